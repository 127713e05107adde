/*
 * Declares a suspending login by account form and a tourist login by uid, each returning a
 * LoginResult.
 */
package cn.quametia.blockmango.user.ui.login.usecase

import cn.quametia.blockmango.user.http.entity.LoginRegisterAccountForm

interface ILoginUseCase {
    suspend fun login(form: LoginRegisterAccountForm): LoginResult

    suspend fun touristLogin(uid: String) : LoginResult
}
