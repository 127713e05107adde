/*
 * Declares the Retrofit suspend GETs for the server notice and the version check, each typed as an
 * HttpResponse inside NetworkResponse with ErrorResponse as the error type.
 */
package cn.quametia.u3dbedwars.http

import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.http.entity.LatestVersion
import cn.quametia.u3dbedwars.http.entity.ServerNoticeResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface SystemRemoteService {
    /**
     * The language argument is sent as a request header, and Retrofit leaves that header off when
     * the value is null.
     */
    @GET("/notice/api/v1/server-notice/config")
    suspend fun getSystemNotice(@Header("language") language: String?): NetworkResponse<HttpResponse<ServerNoticeResponse>, ErrorResponse>?

    @GET("/config/files/indiegame-new-bed-war-check-version")
    suspend fun checkBedWarAppVersion(): NetworkResponse<HttpResponse<LatestVersion>, ErrorResponse>?
}
