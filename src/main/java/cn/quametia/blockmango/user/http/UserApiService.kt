/*
 * Wraps each user-account endpoint of UserRemoteService in a suspend function that switches to the
 * IO dispatcher, calls the remote method and passes its result through tempApiTransform to get a
 * NetworkResponse. All methods share one lazily created api instance, and when that instance is
 * null every method returns null instead of a response. setPassword, modifyPassword and
 * passwordCheck pass passwords through AccountUtils.signaturePassword before sending them. Several
 * calls also attach DeviceInfo values or a CommonHelper signature, and no method needs another to
 * have run first.
 */
package cn.quametia.blockmango.user.http

import cn.quametia.blockmango.user.http.entity.AccountRecordResult
import cn.quametia.blockmango.user.http.entity.EmailBindForm
import cn.quametia.blockmango.user.http.entity.ModifyPasswordForm
import cn.quametia.blockmango.user.http.entity.RegisterInfo
import cn.quametia.blockmango.user.http.entity.SecretQuestionInfo
import cn.quametia.blockmango.user.http.entity.SetPasswordForm
import cn.quametia.blockmango.user.http.entity.User
import cn.quametia.blockmango.user.http.entity.UserDeviceReport
import cn.quametia.blockmango.user.http.entity.UserVerifyInfo
import cn.quametia.blockmango.user.utils.AccountUtils
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.entity.DeviceInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.tempApiTransform
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserApiService {

    /**
     * Every request runs on this dispatcher, so a caller on the main thread is not blocked by
     * network I/O.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * Built on first access from the primary and backup base URLs. The nullable type lets
     * instanceOfApi give no instance, and then each method below yields null. Kotlin's default
     * lazy is synchronized, so concurrent first calls still create one service.
     */
    private val api: UserRemoteService? by lazy {
        Power.storage
                .getHttpService(AppInfo.baseUrl, AppInfo.backupBaseUrl)
                .instanceOfApi(UserRemoteService::class.java)
    }

    suspend fun updateInfo(): NetworkResponse<HttpResponse<User>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            // Sends the fixed platform string "android" and the app package name with the refresh
            // request.
            tempApiTransform(it.updateUserInfo("android", AppInfo.packageName))
        }
    }

    suspend fun registerUserInfo(registerInfo: RegisterInfo): NetworkResponse<HttpResponse<User>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            // The device id from DeviceInfo is sent alongside the registration payload.
            tempApiTransform(it.userRegister(DeviceInfo.deviceId, registerInfo))
        }
    }

    suspend fun logout(): NetworkResponse<HttpResponse<Any>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            tempApiTransform(it.logout())
        }
    }

    suspend fun loadSensitiveWordNewConfig(): NetworkResponse<HttpResponse<MutableList<String>>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            tempApiTransform(it.loadSensitiveWordNewConfig())
        }
    }

    suspend fun getNicknameValidChar(): NetworkResponse<HttpResponse<List<String>>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            tempApiTransform(it.getNicknameValidChar())
        }
    }

    suspend fun checkNickNameTimely(nickname: String): NetworkResponse<HttpResponse<Any>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            tempApiTransform(it.checkNickNameTimely(nickname))
        }
    }

    suspend fun newPkgModifyPwd(password:String, retryPassword:String,userId:Long): NetworkResponse<HttpResponse<Any>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            // password and retryPassword are forwarded as given, without signaturePassword.
            tempApiTransform(it.newPkgModifyPwd(password, retryPassword, userId))
        }
    }

    //-----------
    //密保问题相关
    //-----------
    suspend fun getTipsEmail(userId: Long): NetworkResponse<HttpResponse<String>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            tempApiTransform(it.getTipsEmail(userId))
        }
    }

    suspend fun sendFullEmailToVerify(userId: Long, email: String): NetworkResponse<HttpResponse<Any>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            // The fixed "bg" string is passed as the third argument of the remote call.
            tempApiTransform(it.sendFullEmailToVerify(userId, email, "bg"))
        }
    }

    suspend fun authUserQuestion(userId: Long, complete: Int, question: SecretQuestionInfo): NetworkResponse<HttpResponse<UserVerifyInfo>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            // The current device language goes with the answers, and complete is forwarded
            // unchanged.
            tempApiTransform(it.authUserQuestion(DeviceInfo.language, userId, complete, question))
        }
    }

    suspend fun resetPasswordBySecretQuestion(userId: Long, password: String, authCode:String): NetworkResponse<HttpResponse<Any>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            // The new password and authCode are forwarded exactly as the caller passed them.
            tempApiTransform(it.resetPasswordBySecretQuestion(userId,password,authCode))
        }
    }

    suspend fun setPassword(setPasswordForm: SetPasswordForm): NetworkResponse<HttpResponse<Any>, ErrorResponse>? {
        // Signs the fields of a new SetPasswordForm built from the argument, so the argument
        // itself is not changed here. Signing runs on the caller's dispatcher, before the switch
        // to IO.
        var setPasswordFormTemp = SetPasswordForm(setPasswordForm).apply {
            password = AccountUtils.signaturePassword(password)
            confirmPassword = AccountUtils.signaturePassword(confirmPassword)
        }
        return withContext(dispatcher) {
            api?.let {
                // The device id and a CommonHelper signature travel with the signed form.
                tempApiTransform(it.setPassword(setPasswordFormTemp, DeviceInfo.deviceId, CommonHelper.getSignature()))
            }
        }
    }

    suspend fun accountModify(account: String): NetworkResponse<HttpResponse<Any>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            tempApiTransform(it.accountModify(account))
        }
    }

    suspend fun passwordCheck(password:String): NetworkResponse<HttpResponse<Boolean>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            // If signaturePassword yields null, an empty string is sent in its place rather than
            // failing the call.
            var pwdTemp = AccountUtils.signaturePassword(password)?:""
            tempApiTransform(it.passwordCheck(pwdTemp))
        }
    }

    suspend fun modifyPassword(form: ModifyPasswordForm): NetworkResponse<HttpResponse<Any>, ErrorResponse>? {
        // Same pattern as setPassword: oldPassword, newPassword and confirmPassword are each
        // signed on a new form, not on the caller's.
        var formTemp = ModifyPasswordForm(form).apply {
            oldPassword = AccountUtils.signaturePassword(oldPassword)
            newPassword = AccountUtils.signaturePassword(newPassword)
            confirmPassword = AccountUtils.signaturePassword(confirmPassword)
        }
        return withContext(dispatcher) {
            api?.let {
                tempApiTransform(it.modifyPassword(formTemp))
            }
        }
    }

    suspend fun sendEmailCode(email: String): NetworkResponse<HttpResponse<Any>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            tempApiTransform(it.sendEmailCode(email))
        }
    }

    suspend fun verifyEmailCode(email: String, unbindType: Int): NetworkResponse<HttpResponse<Any>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            // unbindType is passed through untouched, so its meaning is decided by the server.
            tempApiTransform(it.verifyEmailCode(email, unbindType))
        }
    }

    suspend fun unbindEmail(userId: Long, email: String, verifyCode: String): NetworkResponse<HttpResponse<Any>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            tempApiTransform(it.unbindEmail(userId, email, verifyCode))
        }
    }

    /**
     * With only form given, the call uses version "v1", no answers and an empty authCode. version
     * is the first argument of the remote call even though it is second here.
     */
    suspend fun bindEmail(form: EmailBindForm, version: String = "v1", answer: List<String>? = null, authCode: String = ""): NetworkResponse<HttpResponse<Any>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            tempApiTransform(it.bindEmail(version, form, answer, authCode))
        }
    }

    suspend fun safeCtrlReport(userDeviceReport: UserDeviceReport): NetworkResponse<HttpResponse<Any>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            tempApiTransform(it.safeCtrlReport(userDeviceReport))
        }
    }

    suspend fun getLoginChangeRecord(): NetworkResponse<HttpResponse<AccountRecordResult>, ErrorResponse>? = withContext(dispatcher) {
        api?.let {
            // Like setPassword, this request carries the device id and a CommonHelper signature.
            tempApiTransform(it.getLoginChangeRecord(DeviceInfo.deviceId, CommonHelper.getSignature()))
        }
    }


}
