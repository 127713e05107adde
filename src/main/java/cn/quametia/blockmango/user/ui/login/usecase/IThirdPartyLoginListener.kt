/*
 * Receives third-party login outcomes: success with user data and login type, failure, or a
 * request to close.
 */
package cn.quametia.blockmango.user.ui.login.usecase

interface IThirdPartyLoginListener {
    ///登录成功
    fun loginSuccessful(userId: String, userName: String, token:String, loginType:String ,picUrl:String = "")
    ///登录失败
    fun loginFailure()
    ///关闭ResultActivity
    fun closeActivity()
}
