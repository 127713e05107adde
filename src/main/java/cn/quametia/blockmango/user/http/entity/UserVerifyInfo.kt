package cn.quametia.blockmango.user.http.entity

/**
 * Answer of the secret-question check: whether the answers are right and the code for the reset.
 */
class UserVerifyInfo {
    var isRight: Boolean = false
    var authCode: String = ""
}
