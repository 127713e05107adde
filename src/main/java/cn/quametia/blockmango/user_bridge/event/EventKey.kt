/*
 * Names of the two events, as plain strings, not compile-time constants.
 */
package cn.quametia.blockmango.user_bridge.event

object EventKey {

    /**登录完成事件 */
    val EVENT_FINISH_LOGIN = "event_finish_login"

    /**游戏大厅已显示 */
    val EVENT_GAME_DISPLAYED_GAME_HALL = "event_game_displayed_game_hall"
}
