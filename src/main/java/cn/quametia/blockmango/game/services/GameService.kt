/*
 * Reads the bundled game version data and uses it to start the game or check for resource updates.
 * getGameInfo reads game_version.json from the app assets on an I/O thread and derives a cache
 * folder name from it. It prefers a version number saved in that folder over the bundled one.
 * startGameActivity packs account fields and this version data into an Intent for GameActivity.
 * checkGameResUpdate sends the same data to the game auth API for a dispatch URL and token, then
 * lets GameLogicHelper compare resource versions, posting results and errors to the main thread.
 * init must run before initUnityHelper, because context is only set there.
 */
package cn.quametia.blockmango.game.services

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cn.quametia.blockmango.game.http.GameApiRepository
import cn.quametia.blockmango.game.http.entity.GameAuthForm
import cn.quametia.blockmango.game.http.entity.MiniGameToken
import cn.quametia.blockmango.game.ui.GameActivity
import cn.quametia.blockmango.game.utils.GameLogicHelper
import cn.quametia.blockmango.game_bridge.Constant
import cn.quametia.blockmango.game_bridge.other.GetGameInfoCallback
import cn.quametia.blockmango.game_bridge.other.InitUnityHelperCallback
import cn.quametia.blockmango.game_bridge.services.IGameService
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.base.BaseActivity
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.power.remote.tempApiTransform
import cn.quametia.u3dbedwars.framework.utils.SharedUtils
import cn.quametia.u3dbedwars.framework.utils.SystemHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import com.lanlalin.blockunity.UnityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils
import org.json.JSONObject
import java.io.File
import java.io.InputStream

/**
 * Registered with ARouter under Constant.GAME_SERVICE, so callers get it through the router rather
 * than constructing it directly.
 */
@Route(path = Constant.GAME_SERVICE)
class GameService() : IGameService {

    /**
     * Stays null until init runs; initUnityHelper passes whatever is stored here straight to
     * UnityHelper.
     */
    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun initUnityHelper(androidId: String, callback: InitUnityHelperCallback) {
        Power.logger.d("androidId--->$androidId")
        // Bridges UnityHelper's two-string callback to the caller's onSetStringForKey, passing
        // user and pwd through unchanged.
        UnityHelper.init(context, androidId) { user, pwd ->
            callback.onSetStringForKey(user, pwd)
        }
    }

    override fun getGameInfo(callback: GetGameInfoCallback) {
        // All asset and file reads run on the I/O pool, so the caller only ever gets the result
        // through callback.
        Power.threadPool.ioPool.execute {
            var inputStream: InputStream? = null
            try {
                inputStream = BaseApp.app?.assets?.open("game_version.json")
                val bytes = IOUtils.toByteArray(inputStream)
                val jsonString = String(bytes, Charsets.UTF_8)

                val json = JSONObject(jsonString)
                // The opt getters return an empty string or 0 for missing keys instead of
                // throwing, so a file lacking these keys still reports success.
                val gameId = json.optString("gameId")
                val engineVersion = json.optLong("engineVersion")
                val resVersion = json.optString("resVersion")
                val resVersionLong = json.optLong("resVersionLong")
                // Writes into the shared device info, not just a local value; for example,
                // engineVersion 3 with appVersion 1.2 yields the name assets_3_1.2.
                SystemHelper.getDeviceInfo(BaseApp.app).gameResFileName = "assets_${engineVersion}_${SystemHelper.getDeviceInfo(BaseApp.app).appVersion}"
                // Starts as the bundled version and is replaced only when res_version.txt holds a
                // number that parses.
                var lastedResVersion = resVersionLong
                val localResFile = File(BaseApp.app?.externalCacheDir, SystemHelper.getDeviceInfo(BaseApp.app).gameResFileName)
                val resFile = File(localResFile, "res_version.txt")
                Power.safe.safeRun {
                    if (resFile.exists()) {
                        // toLongOrNull is applied to the raw file text, so content such as "12a",
                        // an empty file, or a number followed by a newline falls back to
                        // resVersionLong.
                        lastedResVersion = FileUtils.readFileToString(resFile, Charsets.UTF_8).toLongOrNull() ?: resVersionLong
                    }
                }
                // On success, the resVersionLong parameter carries the cached version when one was
                // found, not necessarily the bundled value.
                Power.threadPool.postMainThread {
                    callback.callback(gameId, engineVersion, resVersion, lastedResVersion, true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // This failure call is made directly on the I/O thread rather than posted, with
                // zero and empty values plus the exception message.
                callback.callback("", 0, "", 0, false, e.message ?: "")
            } finally {
                // closeQuietly accepts null, which covers the case where opening the asset itself
                // threw.
                IOUtils.closeQuietly(inputStream)
            }
        }
    }

    /**
     * start game activity
     */
    override fun startGameActivity(activity: BaseActivity, signature: String, timestamp: Long, failedCallback: () -> Unit) {
        ReportServiceManager.report("start_game_flow_start")
        // Missing LiveData values default to 0 and empty strings; a userId of 0 then takes the 302
        // branch below.
        val userId = AccountInfo.userId.value ?: 0L
        val token = AccountInfo.token.value ?: ""
        val nickName = AccountInfo.nickName.value ?: ""
        Power.logger.e("userId===$userId")
        Power.logger.e("nickName===$nickName")
        if (userId > 0) {
            getGameInfo(object : GetGameInfoCallback {
                // Runs on the main thread when isSuccess is true, but on the I/O thread when
                // getGameInfo failed, so failedCallback can be invoked from that thread too.
                override fun callback(gameId: String, engineVersion: Long, resVersion: String, resVersionLong: Long, isSuccess: Boolean, msg: String) {
                    if (isSuccess) {
                        val intent = Intent(BaseApp.app, GameActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("userId", userId)
                        intent.putExtra("nickName", nickName)
                        intent.putExtra("signature", signature)
                        intent.putExtra("token", token)
                        intent.putExtra("timestamp", timestamp)
                        intent.putExtra("baseUrl", AppInfo.baseUrl)
                        intent.putExtra("gameId", gameId)
                        intent.putExtra("engineVersion", engineVersion)
                        // Carries the resolved version: the cached res_version.txt value if
                        // present, otherwise the bundled one.
                        intent.putExtra("gameResVersion", resVersionLong)
                        ReportServiceManager.report("start_game_flow_success")
                        activity.startActivity(intent)
                    }else{
                        // Error 301 covers any getGameInfo failure, with the exception message
                        // forwarded as msg.
                        ReportServiceManager.reportError("start_game_flow_failed", errorCode = 301, errorMsg = msg)
                        failedCallback()
                    }
                }
            })
        } else {
            ReportServiceManager.reportError("start_game_flow_failed", errorCode = 302, errorMsg = "userId less than 0")
            failedCallback()
        }

    }

    override fun checkGameResUpdate(
        activity: BaseActivity,
        callback:(isHasNewResVersion: Boolean, resUrl: String, engineVersion: Long, gameResVersion: Long, signature: String, timestamp: Long, md5: String) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // Read once before the asynchronous file read, so account changes after this point do not
        // alter the auth request.
        var userId = AccountInfo.userId.value ?: 0L
        getGameInfo(object : GetGameInfoCallback {
            override fun callback(gameId: String, engineVersion: Long, resVersion: String, resVersionLong: Long, isSuccess: Boolean, msg: String) {
                if (isSuccess){
                    // Launched in the activity's lifecycleScope, so the auth call is cancelled if
                    // the activity is destroyed first.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        ReportServiceManager.report("check_system_game_update_step2")
                        // If gameAuth returns null, response stays null and falls through to the
                        // else branch, which reports 400.
                        val response  = GameApiRepository.gameAuth(GameAuthForm(
                            gameId,
                            userId,
                            engineVersion
                        ))?.let { tempApiTransform(it) }
                        when (response) {
                            is NetworkResponse.Success -> {
                                if (response.body.data != null) {
                                    ReportServiceManager.report("check_system_game_update_step2_success")
                                    val data = (response.body.data as MiniGameToken)
                                    // The key is suffixed with CurUserInfo.userId, not the userId
                                    // sent in the form, so each current user keeps a separate host
                                    // prefix.
                                    SharedUtils.putString("game.check.res.update.host.prefix." + CurUserInfo.userId, data.dispUrl)
                                    ReportServiceManager.report("check_system_game_update_step2")
                                    // Compares the local resVersionLong with what the dispatch
                                    // host offers; the fourth value of its success callback is
                                    // ignored.
                                    GameLogicHelper.getGameUpdateRes(
                                        activity as AppCompatActivity,
                                        engineVersion,
                                        resVersionLong,
                                        gameId,
                                        data.dispUrl,
                                        { isHasNewResVersion, resUrl, gameResVersion, _, md5 ->
                                            ReportServiceManager.report("check_system_game_update_step2_success")
                                            Power.threadPool.postMainThread {
                                                // engineVersion here comes from the local file,
                                                // while signature and timestamp come from the auth
                                                // token.
                                                callback(isHasNewResVersion, resUrl, engineVersion, gameResVersion, data.signature, data.timestamp, md5)
                                            }
                                        },
                                        { code, message ->
                                            ReportServiceManager.report("check_system_game_update_step2_error", code)
                                            Power.threadPool.postMainThread {
                                                error(code, message)
                                            }
                                        },
                                    )
                                } else {
                                    // A success response without data is treated as an error and
                                    // mapped to 400.
                                    ReportServiceManager.report("check_system_game_update_step2_error", "")
                                    Power.threadPool.postMainThread {
                                        error(400, "Unknown error")
                                    }
                                }
                            }

                            is NetworkResponse.ApiError -> {
                                ReportServiceManager.report("check_system_game_update_step2_error", response.code)
                                //服务端异常
                                Power.threadPool.postMainThread {
                                    // Passes the server body's code and message to the caller,
                                    // while the report above records response.code.
                                    error(response.body.code, response.body.message)
                                }

                            }

                            is NetworkResponse.NetworkError -> {
                                ReportServiceManager.report("check_system_game_update_step2_error", 500)
                                //网络异常
                                Power.threadPool.postMainThread {
                                    // Network failures map to 500, with an empty message when the
                                    // exception has none.
                                    error(500, response.error.message ?: "")
                                }
                            }

                            else -> {
                                ReportServiceManager.report("check_system_game_update_step2_error", 400)
                                Power.threadPool.postMainThread {
                                    error(400, "Unknown error")
                                }
                            }
                        }
                    }
                }else{
                    // Any local info failure reaches the caller as 400 with a fixed message; the
                    // original msg only goes to the report.
                    ReportServiceManager.report("check_system_game_update_get_local_info_error", msg)
                    Power.threadPool.postMainThread {
                        error(400, "no get local version file")
                    }
                }
            }
        })
    }


}
