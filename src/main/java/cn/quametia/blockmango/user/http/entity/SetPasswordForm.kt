package cn.quametia.blockmango.user.http.entity

/**
 * Body of set-password and renew: account, password twice and the user id.
 */
class SetPasswordForm() {
    var account: String = ""
    var password: String? = null
    var confirmPassword: String? = null
    var userId: Long = 0

    constructor(other: SetPasswordForm) : this() {
        account = other.account
        password = other.password
        confirmPassword = other.confirmPassword
        userId = other.userId
    }
}
