/*
 * Wraps a lazily built remote API client with suspend calls for login, token auth, tourist login,
 * region lock, recommendations, password renewal, account checks, nicknames, verification and
 * appeals. Each method moves to the IO dispatcher, adds identity values such as device ID,
 * signature, platform string or package name where the endpoint takes them, and calls the matching
 * remote method. The reply then goes through tempApiTransform. Every method returns null when the
 * client is null or the remote call itself returns null, so callers must handle null as well as an
 * error response. All methods share the one client, which is built on first use.
 */
package cn.quametia.blockmango.user.http

import android.content.Context

import cn.quametia.blockmango.user.http.entity.AuthTokenResponse
import cn.quametia.blockmango.user.http.entity.LoginRegisterAccountForm
import cn.quametia.blockmango.user.http.entity.SetPasswordForm
import cn.quametia.blockmango.user.http.entity.User
import cn.quametia.blockmango.user.http.entity.UserVerifySettingsInfo
import cn.quametia.blockmango.user.http.entity.ValidateFrozenResponse
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.entity.DeviceInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.tempApiTransform
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.utils.CommonHelper

import com.lanlalin.center.entity.NewUserAppealStatusResponse
import com.lanlalin.center.entity.UserNewAppealRequest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TempApiService {
    /**
     * Every call runs its blocking network work here, so callers may invoke these methods from the
     * main thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The lazy block runs once, on first access from any method. If instanceOfApi returns null,
     * that null is cached, so every later call returns null and creation is never retried.
     */
    private val api: TempRemoteService? by lazy {
        Power.storage.getHttpService(AppInfo.tempUrl, AppInfo.tempBackupUrl, false).instanceOfApi(TempRemoteService::class.java)
    }

    /**
     * Unlike the other calls, login sends the form's own appType as the platform value rather than
     * the literal "android".
     */
    suspend fun login(loginAccountForm: LoginRegisterAccountForm): NetworkResponse<HttpResponse<User>, ErrorResponse>? =
        withContext(dispatcher) {
            // let returns the remote result straight out of withContext. Control falls through to
            // the null return only when the client is null.
            api?.let {
                return@withContext it.login(
                    loginAccountForm, DeviceInfo.deviceId, CommonHelper.getSignature(), loginAccountForm.appType,
                    AppInfo.packageName
                )?.tempApiTransform()
            }
            return@withContext null
        }

    /**
     * This call takes a Context because it reads the Android ID and package name through
     * CommonHelper. The other calls use DeviceInfo.deviceId and AppInfo.packageName instead.
     */
    suspend fun authToken(context: Context, userId: Long):NetworkResponse<HttpResponse<AuthTokenResponse>, ErrorResponse>? =
        withContext(dispatcher){
            api?.let {
                return@withContext it.authToken(
                    userId, CommonHelper.getAndroidId(context), CommonHelper.getSignature(),"android",CommonHelper.getPackageName(context))?.tempApiTransform()
            }
            return@withContext null
        }


    /**
     * Sends the tourist ID after the platform string. The order must match the parameter order of
     * TempRemoteService.touristLogin.
     */
    suspend fun touristLogin(touristId:String): NetworkResponse<HttpResponse<User>, ErrorResponse>? =
        withContext(dispatcher) {
            api?.let {
                return@withContext it.touristLogin(
                    DeviceInfo.deviceId, CommonHelper.getSignature(),"android",touristId,
                    AppInfo.packageName
                )?.tempApiTransform()
            }
            return@withContext null
        }

    /**
     * Sends no device ID or signature, only the message, platform and package name.
     */
    suspend fun lockRegion(msg:String): NetworkResponse<HttpResponse<Any>, ErrorResponse>? =
        withContext(dispatcher) {
            api?.let {
                return@withContext it.lockRegion(
                    msg,"android",
                    AppInfo.packageName
                )?.tempApiTransform()
            }
            return@withContext null
        }
    /**
     * The language is passed in by the caller here, unlike getUserVerifySettingsInfo and
     * getRandomNickName, which read AppInfo.userLanguage.
     */
    suspend fun recommendList(msg:String,language:String): NetworkResponse<HttpResponse<List<String>>, ErrorResponse>? =
        withContext(dispatcher) {
            api?.let {
                return@withContext it.recommendList(
                    msg,language,"android",
                    AppInfo.packageName
                )?.tempApiTransform()
            }
            return@withContext null
        }

    /**
     * The account goes separately from the password form, and a success carries a fresh
     * AuthTokenResponse.
     */
    suspend fun renew(account: String, form: SetPasswordForm): NetworkResponse<HttpResponse<AuthTokenResponse>, ErrorResponse>? =
        withContext(dispatcher) {
            api?.let {
                return@withContext it.renew(DeviceInfo.deviceId, CommonHelper.getSignature(), account, form,"android",
                    AppInfo.packageName
                )?.tempApiTransform()
            }
            return@withContext null
        }

    suspend fun getUserVerifySettingsInfo(userId:String): NetworkResponse<HttpResponse<UserVerifySettingsInfo>, ErrorResponse>? =
        withContext(dispatcher) {
            api?.let {
                // The language comes from AppInfo.userLanguage, so the result follows the
                // user's current setting.
                return@withContext it.getUserVerifySettingsInfo(userId,AppInfo.userLanguage)?.tempApiTransform()
            }
            return@withContext null
        }
    /**
     * The type string is forwarded unchanged. The Boolean payload is the server's answer for that
     * account and user ID.
     */
    suspend fun accountCheck(account:String,userId:Long,type:String): NetworkResponse<HttpResponse<Boolean>, ErrorResponse>? =
        withContext(dispatcher) {
            api?.let {
                return@withContext it.accountCheck(DeviceInfo.deviceId,CommonHelper.getSignature(), account, userId , type)?.tempApiTransform()
            }
            return@withContext null
        }
    /**
     * The payload type is String?, so a successful response may still carry no nickname.
     */
    suspend fun getRandomNickName(): NetworkResponse<HttpResponse<String?>, ErrorResponse>? =
        withContext(dispatcher) {
            api?.let {
                return@withContext it.getRandomNickName(AppInfo.userLanguage)?.tempApiTransform()
            }
            return@withContext null
        }
    /**
     * verifyCode and getVerifyStatus both attach the device ID and signature along with the uid.
     */
    suspend fun verifyCode(uid: Long, code :String): NetworkResponse<HttpResponse<Any>, ErrorResponse>? =
        withContext(dispatcher) {
            api?.let {
                return@withContext it.verifyCode(uid,code,DeviceInfo.deviceId, CommonHelper.getSignature())?.tempApiTransform()
            }
            return@withContext null
        }
    suspend fun getVerifyStatus(uid: Long): NetworkResponse<HttpResponse<ValidateFrozenResponse>, ErrorResponse>? =
        withContext(dispatcher) {
            api?.let {
                return@withContext it.getVerifyStatus(uid,DeviceInfo.deviceId,CommonHelper.getSignature())?.tempApiTransform()
            }
            return@withContext null
        }
    /**
     * The appeal calls send only the user ID or the request body, with no device or signature
     * values.
     */
    suspend fun getAppealStatus(userId: Long): NetworkResponse<HttpResponse<NewUserAppealStatusResponse>, ErrorResponse>? =
        withContext(dispatcher) {
            api?.let {
                return@withContext it.getAppealStatus(userId)?.tempApiTransform()
            }
            return@withContext null
        }
    /**
     * The payload type is Any, so only success or failure of the transformed response is
     * meaningful to callers.
     */
    suspend fun postAppealInfo(data: UserNewAppealRequest): NetworkResponse<HttpResponse<Any>, ErrorResponse>? =
        withContext(dispatcher) {
            api?.let {
                return@withContext it.postAppealInfo(data)?.tempApiTransform()
            }
            return@withContext null
        }


}
