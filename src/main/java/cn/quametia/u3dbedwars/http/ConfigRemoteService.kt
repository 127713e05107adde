/*
 * Declares the Retrofit GET for the app configuration file as a suspend call, which
 * ConfigApiService wraps and runs on the IO dispatcher.
 */
package cn.quametia.u3dbedwars.http

import cn.quametia.u3dbedwars.framework.entity.AppConfig
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import retrofit2.http.GET

interface ConfigRemoteService {
    
    /**
     * 获取APP配置
     */
    @GET("/config/files/new-bedwar-config")
    suspend fun loadAppConfig(): NetworkResponse<HttpResponse<AppConfig>, ErrorResponse>?

}
