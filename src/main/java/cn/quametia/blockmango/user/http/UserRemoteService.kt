/*
 * Declares the user-account HTTP endpoints as a Retrofit interface: each suspend method is one
 * request, and its annotations place every argument into the URL path, the query string, a header,
 * or the request body. Because every path starts with "/", Retrofit resolves it against the host
 * root of the base URL and drops any path in that URL. The interface holds no state and builds no
 * values itself: callers must supply device ids, signatures, auth codes and versions. Every method
 * except getFriends returns a NetworkResponse typed with an HttpResponse of the payload and
 * ErrorResponse.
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
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserRemoteService {
    /**
     * The email is put into the URL path, and the request has no body or query.
     */
    @POST("/user/api/v1/emails/{email}")
    suspend fun sendEmailCode(@Path("email") email: String): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    /**
     * The version fills the path, so "v2" gives /user/api/v2/users/bind/email. Retrofit sends one
     * answer parameter per list element and leaves it out when the list is null.
     */
    @POST("/user/api/{version}/users/bind/email")
    suspend fun bindEmail(
        @Path("version") version:String,
        @Body form: EmailBindForm,
        @Query("answer") answer: List<String>?,
        @Query("authCode") authCode: String
    ): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    /**
     * The caller supplies the device id for the bmg-device-id header, and the payload is the
     * created User.
     */
    @POST("/user/api/v1/user/register")
    suspend fun userRegister(
        @Header("bmg-device-id") deviceId: String,
        @Body registerUserForm: RegisterInfo
    ): NetworkResponse<HttpResponse<User>, ErrorResponse>

    /**
     * Unlike the other methods, this returns the decoded list directly, so a failed call surfaces
     * as an exception thrown from the suspend call rather than as an ErrorResponse.
     */
    @GET("/api/zhihu-news/index.php")
    suspend fun getFriends(): List<User>

    /**
     * This only reads data: it is a GET with two headers and no body, and it returns the User
     * payload.
     */
    @GET("/user/api/v2/user/details/info")
    suspend fun updateUserInfo(
        @Header("appType") appType: String,
        @Header("package-name") packageName: String
    ): NetworkResponse<HttpResponse<User>, ErrorResponse>

    /**
     * All three values travel in the query string, and each one is required.
     */
    @POST("/user/api/v1/users/question/reset/password")
    suspend fun resetPasswordBySecretQuestion(
        @Query("userId") userId: Long,
        @Query("newPwd") newPwd: String,
        @Query("authCode") authCode: String
    ): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    /**
     * The bmg-sign value is passed through as given; nothing here computes or checks it.
     */
    @POST("/user/api/v2/app/set-password")
    suspend fun setPassword(
        @Body setPasswordForm: SetPasswordForm,
        @Header("bmg-device-id") deviceId: String,
        @Header("bmg-sign") signature: String
    ): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    /**
     * A DELETE sends no body here, so the email and verification code go in the query string.
     */
    @DELETE("/user/api/v2/users/{userId}/emails")
    suspend fun unbindEmail(
        @Path("userId") userId: Long,
        @Query("email") email: String,
        @Query("verifyCode") verifyCode: String
    ): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    /**
     * The unbindType integer is sent as a query parameter next to the email in the path.
     */
    @POST("/user/api/v1/emails/verify/{email}")
    suspend fun verifyEmailCode(
        @Path("email") email: String,
        @Query("unbindType") unbindType: Int
    ): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    @POST("/user/api/v1/user/account/modify")
    suspend fun accountModify(@Query("account") account: String): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    /**
     * A null userId leaves the parameter out. The question object is serialized as the body, and
     * the UserVerifyInfo payload comes back.
     */
    @POST("/user/api/v1/users/secret/question")
    suspend fun authUserQuestion(
        @Header("language") language: String,
        @Query("userId") userId: Long?,
        @Query("complete") complete: Int,
        @Body question: SecretQuestionInfo
    ): NetworkResponse<HttpResponse<UserVerifyInfo>, ErrorResponse>

    /**
     * The payload is a single String, and a null userId omits the query parameter.
     */
    @GET("/user/api/v1/users/security/bind/email")
    suspend fun getTipsEmail(@Query("userId") userId: Long?): NetworkResponse<HttpResponse<String>, ErrorResponse>

    @POST("/user/api/v1/new/pkg/modify/pwd")
    suspend fun newPkgModifyPwd(
        @Query("password") password: String,
        @Query("retryPassword") retryPassword: String,
        @Query("userId") userId: Long
    ): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    @POST("/user/api/v1/users/security/verify/email/reset")
    suspend fun sendFullEmailToVerify(
        @Query("userId") userId: Long?,
        @Query("email") email: String,
        @Query("type") type: String
    ): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    //修改密码
    @POST("/user/api/v2/user/password/modify")
    suspend fun modifyPassword(@Body form: ModifyPasswordForm): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    /**
     * This is a PUT with no body, parameters or headers, so the session is identified only by
     * whatever the client adds.
     */
    @PUT("/user/api/v1/user/login-out")
    suspend fun logout(): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    /**
     * It takes the same caller-supplied device and signature headers as setPassword.
     */
    @GET("/user/api/v1/user/login/change/record")
    suspend fun getLoginChangeRecord(
        @Header("bmg-device-id") deviceId: String,
        @Header("bmg-sign") signature: String
    ): NetworkResponse<HttpResponse<AccountRecordResult>, ErrorResponse>

    /**
     * The path is rooted under /process rather than /user, but the base URL is the same.
     */
    @POST("/process/api/v1/user/deviceId/report")
    suspend fun safeCtrlReport(@Body userDeviceReport: UserDeviceReport): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    @POST("/user/api/v1/user/password/check")
    suspend fun passwordCheck(@Query("password") password: String): NetworkResponse<HttpResponse<Boolean>, ErrorResponse>

    @GET("/user/api/v1/sensitive/word/region/list")
    suspend fun loadSensitiveWordNewConfig(): NetworkResponse<HttpResponse<MutableList<String>>, ErrorResponse>

    @POST("/user/api/v1/user/nickname/exist")
    suspend fun checkNickNameTimely(@Query("nickName") nickName: String): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    @GET("/config/files/nickname-valid-char")
    suspend fun getNicknameValidChar(): NetworkResponse<HttpResponse<List<String>>, ErrorResponse>
}
