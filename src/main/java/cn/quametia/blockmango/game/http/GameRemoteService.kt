/*
 * Declares the Retrofit endpoints for game authorization and resource info. Both are suspend GET
 * calls whose nullable NetworkResponse is typed by an HttpResponse payload and an ErrorResponse.
 */
package cn.quametia.blockmango.game.http

import cn.quametia.blockmango.game.http.entity.GameResInfo
import cn.quametia.blockmango.game.http.entity.MiniGameToken
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface GameRemoteService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL,
     * dropping any path the base URL carries. The country travels as a header, not a query value.
     */
    @GET("/game/api/v2/game/auth")
    suspend fun gameAuth(
        @Query("typeId") typeId: String,
        @Query("targetId") targetId: Long,
        @Query("gameVersion") gameVersion: Long,
        @Header("CloudFront-Viewer-Country") country: String)
        : NetworkResponse<HttpResponse<MiniGameToken>, ErrorResponse>?

    @GET
    suspend fun getResInfo(
        @Url url: String,
        @Query("gameType") gtype: String,
        @Query("engineVersion") egVersion: Int,
        @Query("resVersion") resVersion: Int)
        : NetworkResponse<HttpResponse<GameResInfo>, ErrorResponse>?
}
