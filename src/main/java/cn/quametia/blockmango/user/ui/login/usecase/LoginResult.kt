/*
 * Closed set of outcomes a login can produce, so a when expression can cover every case.
 */
package cn.quametia.blockmango.user.ui.login.usecase

import cn.quametia.blockmango.user.http.entity.LoginRegisterAccountForm
import cn.quametia.blockmango.user.http.entity.User
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse

sealed class LoginResult {

    class Success(val data: User?): LoginResult()

    /**
     * Keeps the submitted form next to the network response, which may be null.
     */
    class Error(val data: NetworkResponse<Any, ErrorResponse>?, val form: LoginRegisterAccountForm): LoginResult()

    object ResetPassword : LoginResult()

    object ForceLogin : LoginResult()
}
