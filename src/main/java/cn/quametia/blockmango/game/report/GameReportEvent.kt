/*
 * Fixed string event names for game reporting, covering startup, resource, path, client-info,
 * Unity-call and payment or recharge events; being const vals, they are inlined as literals
 * wherever used.
 */
package cn.quametia.blockmango.game.report

object GameReportEvent {
    const val GAME_ON_DATE_REPORT_JSON_FORMAT_ERROR = "game_on_date_report_json_format_error"
    const val GAME_ON_CHECK_RESOURCES = "game_on_check_resources"
    const val GAME_ON_GET_PATH = "game_on_get_path"
    const val GAME_ON_GET_CLIENT_INFO = "game_on_get_client_info"
    /**
     * Unlike every other value here, this one starts with ubw_ rather than game_, so any match on
     * the game_ prefix misses it.
     */
    const val GAME_SHOW_LOBBYPAGE = "ubw_show_lobbypage"
    const val GAME_ON_UNITY_CALL = "game_on_unity_call"
    const val GAME_GOT_PAY_RESULT = "game_got_pay_result"
    const val GAME_ON_INIT_DONE = "game_on_init_done"
    const val GAME_ON_RECHARGE_LAUNCH_SUCCESS = "game_on_recharge_launch_success"
    const val GAME_ON_RECHARGE_LAUNCH_ERROR = "game_on_recharge_launch_error"
    const val GAME_ON_RECHARGE = "game_on_recharge"
}
