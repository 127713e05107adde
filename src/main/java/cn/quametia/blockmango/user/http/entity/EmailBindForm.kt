package cn.quametia.blockmango.user.http.entity

/**
 * Body of the email binding: the address and the code mailed to it.
 */
class EmailBindForm {
    var email: String = ""
    var verifyCode: String = ""
}
