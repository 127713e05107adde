/*
 * Routes the game backend calls. A GameRemoteService is built once from the app's base and backup
 * URLs. Each suspend function switches to the IO dispatcher, calls the service and passes the
 * response through tempApiTransform. The result is null when the service or the raw response is
 * null.
 */
package cn.quametia.blockmango.game.http

import cn.quametia.blockmango.game.http.entity.GameAuthForm
import cn.quametia.blockmango.game.http.entity.GameResInfo
import cn.quametia.blockmango.game.http.entity.MiniGameToken
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.power.remote.tempApiTransform
import cn.quametia.u3dbedwars.framework.utils.CommonHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GameApiRepository {

    private val dispatcher = Dispatchers.IO

    /**
     * Created on first use only, and shared by both functions.
     */
    private val api by lazy {
        Power.storage.getHttpService(AppInfo.baseUrl, AppInfo.backupBaseUrl, false).instanceOfApi(GameRemoteService::class.java)
    }

    suspend fun gameAuth(gameAuthForm: GameAuthForm): NetworkResponse<HttpResponse<MiniGameToken>, ErrorResponse>? = withContext(dispatcher) {
        // The form's gameId, userId and engineVersion become the typeId, targetId and gameVersion
        // query values. The country looked up for the application goes into a header.
        api?.gameAuth(gameAuthForm.gameId, gameAuthForm.userId, gameAuthForm.engineVersion, CommonHelper.getCountry(BaseApp.app))?.tempApiTransform()
    }

    suspend fun getResInfo(host: String, gameType: String, egVersion: Int, resVersion: Int): NetworkResponse<HttpResponse<GameResInfo>, ErrorResponse>? = withContext(dispatcher) {
        // The full address is built here and passed as @Url, so an absolute host overrides the
        // base URL for this request.
        api?.getResInfo("$host/v1/game-res", gameType, egVersion, resVersion)?.tempApiTransform()
    }
}
