/*
 * Retrofit declaration for posting event data: a suspend POST to a fixed relative path that sends
 * the given headers and raw body and returns the response wrapped with success and error types.
 */
package cn.quametia.u3dbedwars.report.platform.huawei.web

import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface IReportInfoApi {

    @POST("/api/data/app/events")
    suspend fun report(
        @HeaderMap headerMap: Map<String, String>?,
        @Body body: RequestBody?
    ): NetworkResponse<HttpResponse<String>, ErrorResponse>?

}
