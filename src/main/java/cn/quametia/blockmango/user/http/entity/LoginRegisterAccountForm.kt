package cn.quametia.blockmango.user.http.entity

/**
 * Login body: account or user id, password (signed before sending), sign-in platform and app type.
 */
class LoginRegisterAccountForm : Cloneable {
    var uid: String? = null
    var password: String? = null
    var platform: String? = null
    var appType: String = "android"

    public override fun clone(): LoginRegisterAccountForm = super.clone() as LoginRegisterAccountForm
}
