package cn.quametia.blockmango.user.http.entity

/**
 * Where and when the account last logged in elsewhere (shown by the relogin dialog).
 */
class AccountRecordResult {
    var loginTime: String? = null
    var appType: String? = null
}
