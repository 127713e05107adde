/*
 * Logs in with an account form or a guest uid through TempApiService, then saves the returned user
 * and fetches its full details. Both entry points build a form, call the endpoint and pass a
 * successful body to processSuccess, and any other response becomes LoginResult.Error with that
 * form. processSuccess saves login info and either stops at ResetPassword or posts
 * AccountLoginEvent and calls updateUserInfo. updateUserInfo stores the details and user record,
 * marks the account available and broadcasts the finish-login event across processes.
 */
package cn.quametia.blockmango.user.ui.login.usecase

import android.util.Log

import cn.quametia.blockmango.user.account.AccountManager
import cn.quametia.blockmango.user.http.TempApiService
import cn.quametia.blockmango.user.http.UserApiService
import cn.quametia.blockmango.user.http.entity.LoginRegisterAccountForm
import cn.quametia.blockmango.user.http.entity.User
import cn.quametia.blockmango.user.storage.LoginStorage
import cn.quametia.blockmango.user.storage.UserRecordStorage
import cn.quametia.blockmango.user.utils.AccountUtils
import cn.quametia.blockmango.user_bridge.event.EventKey
import cn.quametia.u3dbedwars.framework.event.AccountLoginEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse

class LoginUseCaseImpl : ILoginUseCase {
    val tag = "LoginUseCaseImpl"

    override suspend fun login(form: LoginRegisterAccountForm): LoginResult {
        // A null password is treated as an empty string before it is signed or sent.
        var password = form.password
        if (password == null) {
            password = ""
        }
        // Only loginForm gets the signed password; form itself goes on to processSuccess and
        // Error, so what is stored later comes from form.password.
        val loginForm: LoginRegisterAccountForm = form.clone()

        // 三方登录的 password 没有使用加密
        if (form.platform == "bedwar-facebook") {
            loginForm.password = password
        } else {
            // Every platform except "bedwar-facebook" sends the signaturePassword result instead
            // of the raw text.
            loginForm.password = AccountUtils.signaturePassword(password)
        }
        // A Success body is cast to HttpResponse<User?>, and its possibly null data is passed on.
        return when (val response = TempApiService.login(loginForm)) {
            is NetworkResponse.Success -> {
                processSuccess((response.body as HttpResponse<User?>).data, form)
            }

            is NetworkResponse.ApiError -> {
                LoginResult.Error(response, form)
            }

            else -> {
                LoginResult.Error(response, form)
            }
        }
    }

    override suspend fun touristLogin(uid: String): LoginResult {
        // The guest form holds only uid, so form.password is null and later storage falls back to
        // "".
        val form = LoginRegisterAccountForm().apply {
            this.uid = uid
        }
        return when (val response = TempApiService.touristLogin(uid)) {
            is NetworkResponse.Success -> {
                processSuccess((response.body as HttpResponse<User?>).data, form)
            }
            is NetworkResponse.ApiError -> {
                LoginResult.Error(response, form)
            }
            else -> {
                LoginResult.Error(response, form)
            }
        }
    }

    private suspend fun processSuccess(user: User?, form: LoginRegisterAccountForm): LoginResult {
        // A null user skips saving and events, and ends in Success(null).
        if (user != null) {
            Power.logger.d("LoginVM", "登录成功，保存登录信息")
            // The login info is saved with the form's password rather than whatever the server
            // returned.
            user.password = form.password ?: ""
            LoginStorage.saveLoginInfo(user)

            // If the user needs to set a password, return ResetPassword
            if (user.needSetPwdFlag) {
                // Returns before the login event and the detail fetch, so neither happens until a
                // password is set.
                return LoginResult.ResetPassword
            }
            // Post login event
            Power.eventbus.postEvent(AccountLoginEvent())

            // Proceed to update user information
            // 调用 updateUserInfo 更新并处理后续的返回值
            return updateUserInfo(user, form)
        }
        return LoginResult.Success(user)
    }

    private suspend fun updateUserInfo(user: User, form: LoginRegisterAccountForm): LoginResult {
        val TAG = "LOGIN"
        return when (val response3 = UserApiService.updateInfo()) {
            is NetworkResponse.Success -> {
                val user2 = (response3.body as HttpResponse<User?>).data
                // With null data the result is still Success, but no detail, record,
                // accountAvailable or finish event happens.
                if (user2 != null) {
                    LoginStorage.saveUserDetail(user2)
                    // A null uid or password is recorded as "".
                    UserRecordStorage.insertOrReplace(form.uid ?: "", form.password ?: "", user2)
                    // 登录成功,初始化一些数据
                    AccountManager.accountAvailable()
                    // 登陆成功,关闭登录主界面
                    Power.eventbus.postAcrossProcess(EventKey.EVENT_FINISH_LOGIN)
                    LoginResult.Success(user)
                } else {
                    Power.logger.e(TAG, "==============>>update user Info success")
                    LoginResult.Success(user)
                }
            }
            is NetworkResponse.ApiError -> {
                Power.logger.e(
                    TAG, "NetworkResponse.ApiError  ==============>>code:" + (response3 as NetworkResponse.ApiError).body.code + ", msg:" + response3.body.message
                )
                // Code 1002 maps to ForceLogin. Any other API error still counts as Success with
                // the login user.
                if ((response3 as NetworkResponse.ApiError).body.code == 1002) {
                    Power.logger.e(TAG, "==============>>user not exist")
                    LoginResult.ForceLogin
                } else {
                    LoginResult.Success(user)
                }
            }
            is NetworkResponse.NetworkError -> {
                // Only a transport failure or an unknown response turns a finished login into
                // Error.
                Power.logger.e(TAG, "NetworkResponse.NetworkError  ==============>>msg:" + Log.getStackTraceString((response3 as NetworkResponse.NetworkError).error))
                LoginResult.Error(response3, form)
            }
            else -> {
                Power.logger.e(TAG, "NetworkResponse.ApiError  ==============>>msg:unknown error")
                LoginResult.Error(response3, form)
            }
        }
    }
}
