package cn.quametia.blockmango.user.http.entity

/**
 * Answer of the auth-token and renew calls: the login fields of a saved account.
 */
class AuthTokenResponse : DomainResponse() {
    var userId: Long = 0
    var accessToken: String? = null
    var registerTime: Long = 0
    var deviceRegisterTime: Long = 0
    var country: String? = null
    var needSetPwdFlag: Boolean = false
    var hasPassword: Boolean = false
    var isNewUser: Int = 0
    var openId: String? = null
    var clientIp: String? = null
}
