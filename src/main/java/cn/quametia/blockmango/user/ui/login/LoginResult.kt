/*
 * Login outcomes: success, error or action, each with a code; error and action also carry a
 * message.
 */
package cn.quametia.blockmango.user.ui.login

sealed class LoginResult {
    data class LoginSuccess(val code: Int) : LoginResult()
    data class Error(val code: Int, val msg: String) : LoginResult()
    data class Action(val code: Int, val msg: String) : LoginResult()
}
