/*
 * Holds the analytics event names for the login, registration, auto-login, profile-update and
 * safety-dialog flows. It forwards events to the report service found through
 * ReportServiceManager. Each of the three report overloads reads that service at call time. When
 * the service is null the event is dropped silently, with no error and no queueing. Callers pass
 * one of these constants as the event name, either alone, with one label, or with a full parameter
 * map.
 */
package cn.quametia.blockmango.user.report

import com.quametia.blockmango.report_bridge.manager.ReportServiceManager

/**
 * The constants are sent as the literal event names. Renaming one changes the name recorded by the
 * report service.
 */
object DataReport {
    const val UBW_DISPLAY_LOGIN_PAGE = "ubw_show_loginpage"
    const val UBW_LOGIN_RESET_PWD = "ubw_login_reset_pwd"
    const val UBW_CLICK_LOGIN_TWITTER = "ubw_click_login_twitter"
    const val UBW_CLICK_LOGIN_GOOGLE = "ubw_click_login_google"
    const val UBW_CLICK_LOGIN_FACEBOOK = "ubw_click_login_facebook"
    const val UBW_GOOGLE_LOGIN_RESULT = "ubw_google_login_result"
    const val UBW_FACEBOOK_LOGIN_RESULT = "ubw_facebook_login_result"
    const val UBW_TWITTER_LOGIN_RESULT = "ubw_twitter_login_result"
    const val UBW_CLICK_LOGIN = "ubw_click_login"
    const val UBW_CLICK_PRIVACY = "ubw_click_privacy"
    const val UBW_CLICK_REPWD = "ubw_click_repwd"
    const val UBW_CLICK_REG = "ubw_click_reg"
    const val UBW_REQUEST_LOGIN = "ubw_request_login"
    const val UBW_LOGIN_SUC = "ubw_login_suc"
    const val UBW_LOGIN_FAIL = "ubw_login_fail"
    const val UBW_GUESTLOGIN_SUC = "ubw_guestlogin_suc"
    const val UBW_GUESTLOGIN_FAIL = "ubw_guestlogin_fail"
    const val UBW_SHOW_REGPAGE = "ubw_show_regpage"
    const val UBW_UPDATE_USER_INFO_START = "ubw_update_user_info_start"
    const val UBW_UPDATE_USER_INFO_SUCCESS = "ubw_update_user_info_success"
    const val UBW_UPDATE_USER_INFO_ERROR = "ubw_update_user_info_error"
    const val UBW_AUTOLOGIN_START = "ubw_autologin_start"
    const val UBW_AUTOLOGIN_REMOTE_CALLBACK = "ubw_autologin_remote_callback"
    const val UBW_AUTOLOGIN_SUC = "ubw_autologin_suc"
    const val UBW_AUTOLOGIN_FAIL = "ubw_autologin_fail"
    const val UBW_AUTOLOGIN_RETRY = "ubw_autologin_retry"
    const val UBW_CLICK_REGPAGE_NEXT = "ubw_click_regpage_next"
    const val UBW_CLICK_NICKNAMEPAGE_CONFIRM = "ubw_click_nicknamepage_confirm"
    const val UBW_SHOW_NICKNAMEPAGE = "ubw_show_nicknamepage"
    const val SAFE_CTRL_DIALOG_SHOW = "safe_ctrl_dialog_show"
    const val SAFE_CTRL_DIALOG_CLICK_REPORT = "safe_ctrl_dialog_click_report"
    const val SAFE_CTRL_DIALOG_CLICK_REPORT_FAIL = "safe_ctrl_dialog_click_report_fail"
    const val SAFE_CTRL_DIALOG_CLICK_REPORT_SUCCESS = "safe_ctrl_dialog_click_report_success"
    const val SAFE_CTRL_DIALOG_CLICK_CLOSE = "safe_ctrl_dialog_click_close"
    const val SAFE_CTRL_DIALOG_CLICK_CANCEL = "safe_ctrl_dialog_click_cancel"

    /**
     * Passes the caller's map through unchanged as the event parameters.
     */
    fun report(event: String, map: Map<String, Any>) {
        ReportServiceManager.reportDataService?.onEvent(event, map)
    }

    /**
     * Wraps the value in a new map under the single key "label". For example,
     * report(UBW_LOGIN_FAIL, "timeout") sends the parameters {"label": "timeout"}.
     */
    fun report(event: String, value: String) {
        ReportServiceManager.reportDataService?.onEvent(event, HashMap<String, Any>().apply {
            put("label", value)
        })
    }

    /**
     * Sends the event with no parameter map at all, not an empty one.
     */
    fun report(event: String) {
        ReportServiceManager.reportDataService?.onEvent(event)
    }
}
