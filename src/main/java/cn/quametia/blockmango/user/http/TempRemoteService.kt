/*
 * Declares the Retrofit endpoints for login, token renewal, guest login, region choice, nicknames,
 * security settings, appeals, account checks and auth tokens. Every method suspends and returns a
 * NetworkResponse that carries either an HttpResponse payload or an ErrorResponse. Device-bound
 * calls send the device id and signature as bmg-device-id and bmg-sign, and app-bound calls send
 * appType and package-name. Retrofit leaves a header or query out of the request when its argument
 * is null.
 */
package cn.quametia.blockmango.user.http

import cn.quametia.blockmango.user.http.entity.AuthTokenResponse
import cn.quametia.blockmango.user.http.entity.LoginRegisterAccountForm
import cn.quametia.blockmango.user.http.entity.SetPasswordForm
import cn.quametia.blockmango.user.http.entity.User
import cn.quametia.blockmango.user.http.entity.UserVerifySettingsInfo
import cn.quametia.blockmango.user.http.entity.ValidateFrozenResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import com.lanlalin.center.entity.NewUserAppealStatusResponse
import com.lanlalin.center.entity.UserNewAppealRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Covers accountCheck, which takes the account and type as queries and returns a Boolean payload.
 * Also covers authToken, which sends the user id only as the bmg-user-id header.
 */
interface TempRemoteService {
    /**
     * The form goes in the request body, and app identity goes in headers.
     */
    @POST("/user/api/v3/app/login")
    suspend fun login(
        @Body loginAccountForm: LoginRegisterAccountForm?,
        @Header("bmg-device-id") deviceId: String?,
        @Header("bmg-sign") signature: String?,
        @Header("appType") playerApp: String?,
        @Header("package-name") packageName: String?,
    ): NetworkResponse<HttpResponse<User>, ErrorResponse>


    /**
     * The account travels as a query, while the new password form is the body. The reply carries
     * an AuthTokenResponse rather than a User.
     */
    @POST("/user/api/v3/app/renew")
    suspend fun renew(
        @Header("bmg-device-id") deviceId: String?,
        @Header("bmg-sign") signature: String?,
        @Query("account") account: String?,
        @Body form: SetPasswordForm?,
        @Header("appType") playerApp: String?,
        @Header("package-name") packageName: String?,
    ): NetworkResponse<HttpResponse<AuthTokenResponse>, ErrorResponse>

    /**
     * Matches TempRemoteVerifyService.verifyCode in path, parameters and reply type. Sign is
     * non-null here, unlike in the login calls.
     */
    @POST("/user/api/v1/vc/validate")
    suspend fun verifyCode(
        @Query("uid") uid: Long?,
        @Query("code") code: String,
        @Header("bmg-device-id") deviceId: String?,
        @Header("bmg-sign") sign: String
    ): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    /**
     * Shares the verify prefix with verifyCode and reads the frozen state as a
     * ValidateFrozenResponse.
     */
    @GET("/user/api/v1/vc/is-frozen")
    suspend fun getVerifyStatus(
        @Query("uid") uid: Long?,
        @Header("bmg-device-id") deviceId: String?,
        @Header("bmg-sign") sign: String
    ): NetworkResponse<HttpResponse<ValidateFrozenResponse>, ErrorResponse>

    /**
     * The region calls send only an opaque msg header plus app identity, with no device id or
     * signature.
     */
    @POST("/user/api/v1/lock/region")
    suspend fun lockRegion(
        @Header("msg") msg: String,
        @Header("appType") playerApp: String?,
        @Header("package-name") packageName: String?,
    ): NetworkResponse<HttpResponse<Any>, ErrorResponse>


    /**
     * 获取推荐区域列表
     */
    @GET("/user/api/v1/region/recommend/list")
    suspend fun recommendList(
        @Header("msg") msg: String,
        @Header("language") appLanguage: String?,
        @Header("appType") playerApp: String?,
        @Header("package-name") packageName: String?
    ): NetworkResponse<HttpResponse<List<String>>, ErrorResponse>

    /**
     * 游客登录
     */
    @POST("/user/api/v3/app/user/tourist/login")
    suspend fun touristLogin(
        @Header("bmg-device-id") deviceId: String?,
        @Header("bmg-sign") signature: String?,
        @Query("appType") appType: String?,
        @Query("touristId") touristId: String?,
        @Header("package-name") packageName: String?,
    ): NetworkResponse<HttpResponse<User>, ErrorResponse>

    /**
     * The payload type is nullable, so a success response may carry no nickname.
     */
    @GET("/user/api/v1/user/random/nickname")
    suspend fun getRandomNickName(
        @Header("language") language: String?
    ): NetworkResponse<HttpResponse<String?>, ErrorResponse>

    //获取验证设置
    @GET("/user/api/v2/users/verify/user/security/settings")
    suspend fun getUserVerifySettingsInfo(
        @Query("userId") userId: String?,
        @Header("language") language: String,
    ): NetworkResponse<HttpResponse<UserVerifySettingsInfo>, ErrorResponse>

    /**
     * The user id is a non-null Long here, while the security-settings call takes it as a String.
     */
    @GET("/user/api/v1/new/appeal/status")
    suspend fun getAppealStatus(
        @Query("userId") userId: Long,
    ): NetworkResponse<HttpResponse<NewUserAppealStatusResponse>, ErrorResponse>

    /**
     * The appeal request is sent as the body, and only success or error matters in the reply.
     */
    @POST("/user/api/v1/new/appeal/info/handle")
    suspend fun postAppealInfo(
        @Body data: UserNewAppealRequest?,
    ): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    /**
     * 账号校验,输入检查。
     * @param account  要校验的账号
     */
    @POST("/user/api/v1/account/invalid/check")
    suspend fun accountCheck(
        @Header("bmg-device-id") deviceId: String?,
        @Header("bmg-sign") sign: String?,
        @Query("account") account: String?,
        @Query("userId") userId: Long,
        @Query("type") type: String?,
    ): NetworkResponse<HttpResponse<Boolean>, ErrorResponse>

    /**
     * 获取认证令牌
     * @param userId 用户id
     * @param deviceId 设备信息
     * @param sign 签名
     * @param appType 游戏类型
     * @param packageName 包名
     */
    @GET("/user/api/v3/app/auth-token")
    suspend fun authToken(
        @Header("bmg-user-id") userId: Long?,
        @Header("bmg-device-id") deviceId: String?,
        @Header("bmg-sign") sign: String?,
        @Header("appType") appType: String?,
        @Header("package-name") packageName: String?,
    ): NetworkResponse<HttpResponse<AuthTokenResponse>, ErrorResponse>
}
