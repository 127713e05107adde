/*
 * Connects the Unity game layer to the Android host app. onUnityCallLogic receives integer codes
 * from UnityCallType and, on the main thread, turns them into account, reporting, payment,
 * language or restart actions, replying through Callback.SetAppCall where a value is expected.
 * getGameUpdateRes asks GameApiRepository for resource info in a coroutine tied to the activity
 * and reports the result through one of two callbacks. Restarts go through
 * startMainActivityAndFinish, which builds a launcher intent for the host's main activity. The
 * notify methods push battery and Wi-Fi changes to the game using the same callback codes.
 */
package cn.quametia.blockmango.game.utils

import android.content.ComponentName
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cn.quametia.blockmango.game.ServiceManager
import cn.quametia.blockmango.game.http.GameApiRepository
import cn.quametia.blockmango.game.http.entity.GameResInfo
import cn.quametia.blockmango.user_bridge.event.EventKey
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.utils.BatteryUtil
import cn.quametia.u3dbedwars.framework.utils.JumpThirdAppUtils
import cn.quametia.u3dbedwars.framework.utils.ProcessPhoenixUtils
import cn.quametia.u3dbedwars.framework.utils.SharedUtils
import cn.quametia.u3dbedwars.game.R
import com.google.gson.Gson
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import com.lanlalin.blockunity.listener.Callback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Description: 游戏处理业务逻辑静态方法
 */
object GameLogicHelper {
    /**
     * @Description:  unity call types
     */
    enum class UnityCallType(val type: Int) {
        /**
         * Codes are grouped by thousands per feature; the battery and Wi-Fi codes are also used
         * for pushes from the app to the game.
         */
        GO_TO_BLOCKMAN_GO_APP(1001),
        CHANGE_LANGUAGE(2001),
        DISPLAY_PROFILE_MANAGER_PAGE(3001),
        GET_PROFILE_MANAGER_RED_POINT(3002),
        LOG_OUT(4001),
        GO_TO_MAIN_ACTIVITY(4002),
        GET_REPORT_DISTINCT_ID(5001),
        GET_REPORT_SET_SUPER_PROPERTIES(5002),
        GET_REPORT_SET_USER(5003),
        DISPLAY_TO_HALL_SUCCESS(7001),
        GAME_INIT_PAY_MODULE_SUCCESS(8001),
        GET_DEVICE_BATTERY_LEVEL(9001),
        GET_DEVICE_WIFI_STATE(9002),
        DO_FORCE_GAME_RES_UPGRADE(10001),
        ON_RECHARGE_RESULT(11001),
    }

    /**
     * 检测游戏更新
     */
    fun getGameUpdateRes(
        activity: AppCompatActivity,
        engineVersion: Long,
        gameResVersion: Long = 0,
        gameType: String,
        host: String,
        successCallback: (
        Boolean,
        downloadUrl: String,
        versionCode: Long,
        fileSize: Long,
        md5: String,
    ) -> Unit,
        errorCallback: (code: Int, msg: String) -> Unit
    ) {
        // Runs on the main thread in the activity's lifecycle scope, so both callbacks run on the
        // main thread and the request is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Long versions are narrowed with toInt, so values above Int range wrap before they
            // are sent.
            val response = GameApiRepository.getResInfo(
                host,
                gameType,
                engineVersion.toInt(),
                gameResVersion.toInt()
            )

            when (response) {
                is NetworkResponse.Success -> {
                    // The serialized body is only printed to standard output and used nowhere
                    // else.
                    val json = Gson().toJson(response.body)
                    println(json)
                    // A body without data reaches the caller as an unknown error.
                    var result = response.body.data as GameResInfo?
                    result?.let {
                        // The flag is true only when the server version is strictly newer: local
                        // 12 with server 12 gives false, server 13 gives true. A null md5 becomes
                        // an empty string.
                        successCallback(
                            it.resVersion > gameResVersion.toInt(),
                            it.durl,
                            it.resVersion.toLong(),
                            it.size,
                            it.md5 ?: ""
                        )
                    } ?: errorCallback(400, "Unknown error")
                }
                is NetworkResponse.ApiError -> {
                    // API errors pass the server's own code and message through, with a null
                    // message sent as an empty string.
                    errorCallback(
                        response.body.code,
                        response.body.message ?: ""
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // Transport failures always report code 500 with the exception message.
                    errorCallback(
                        500,
                        response.error.message ?: ""
                    )
                }
                else -> {
                    // Any other response type falls back to code 400.
                    errorCallback(
                        400,
                        "Unknown error"
                    )
                }
            }
        }
    }

    /**
     * Checks the code against each handled type in turn; the first match runs and returns, and a
     * null call means replies are dropped.
     */
    fun onUnityCallLogic(
        activity: AppCompatActivity,
        type: Int,
        param: String?,
        call: Callback?,
    ) {
        Power.logger.d("onUnityCall", "type $type , $param ")
        // The Runnable label lets each branch leave early with return@Runnable instead of an
        // else-if chain.
        Power.threadPool.postMainThread Runnable@{

            if (type == UnityCallType.GO_TO_BLOCKMAN_GO_APP.type) {
                Power.safe.safeRun {
                    JumpThirdAppUtils.openAppByPackageName(activity, "com.lanlalin.blockymods")
                }
                return@Runnable
            }

            if (type == UnityCallType.CHANGE_LANGUAGE.type) {
                // A null param does nothing; the string is parsed in updateLanguage.
                param?.let { updateLanguage(activity, it) }
                return@Runnable
            }

            if (type == UnityCallType.DISPLAY_PROFILE_MANAGER_PAGE.type) {
                // Does nothing when no account service is registered.
                ServiceManager.accountService?.run {
                    showProfileManagerPage(activity)
                }
                return@Runnable
            }

            if (type == UnityCallType.GET_PROFILE_MANAGER_RED_POINT.type) {
                //有邮箱且绑定过密码（账号）时不显示红点，0表示没有红点，1表示有红点
                val isHasEmail = CurUserInfo.email.isNotEmpty()
                // An account counts only if a password is set and the account is not the
                // placeholder string resource. With an email and a real account the reply is "0";
                // a missing email or password gives "1".
                val isHasAccount =
                    CurUserInfo.hasPassword && CurUserInfo.account != Power.res.getString(R.string.user_base_more_user_no_account)

                call?.SetAppCall(
                    UnityCallType.GET_PROFILE_MANAGER_RED_POINT.type,
                    if (isHasEmail && isHasAccount) "0" else "1"
                )
                return@Runnable
            }

            if (type == UnityCallType.LOG_OUT.type) {
                // The hall-displayed event is posted before logging out, the same event that
                // DISPLAY_TO_HALL_SUCCESS sends.
                Power.eventbus.postAcrossProcess(EventKey.EVENT_GAME_DISPLAYED_GAME_HALL)
                ServiceManager.accountService?.logoutAccount(false, true)
                ReportServiceManager.report("game_call_logout")
                return@Runnable
            }

            if (type == UnityCallType.GO_TO_MAIN_ACTIVITY.type) {
                startMainActivityAndFinish(activity)
                ReportServiceManager.report("game_call_display_host_activity")
                return@Runnable
            }

            if (type == UnityCallType.GET_REPORT_DISTINCT_ID.type) {
                // The distinct id is sent back under the same code that requested it.
                val distinctId = ReportServiceManager.getShushuReportDistinctId()
                call?.SetAppCall(UnityCallType.GET_REPORT_DISTINCT_ID.type, distinctId)
                return@Runnable
            }

            if (type == UnityCallType.GET_REPORT_SET_SUPER_PROPERTIES.type) {
                // Null or empty params are ignored rather than passed to the report manager.
                if (param != null && param.isNotEmpty()) {
                    ReportServiceManager.setShushuReportSuperPro(param)
                }
                return@Runnable
            }

            if (type == UnityCallType.GET_REPORT_SET_USER.type) {
                if (param != null && param.isNotEmpty()) {
                    ReportServiceManager.setShushuReportUser(param)
                }
                return@Runnable
            }

            if (type == UnityCallType.DISPLAY_TO_HALL_SUCCESS.type) {
                //unity返回大厅界面成功后通知android，并回传当前电量
                Power.eventbus.postAcrossProcess(EventKey.EVENT_GAME_DISPLAYED_GAME_HALL)
                // The reply uses the battery-level code, not the request code, so the game handles
                // it like a normal battery update.
                call?.SetAppCall(
                    UnityCallType.GET_DEVICE_BATTERY_LEVEL.type,
                    BatteryUtil.getBatteryLevel(activity).toString()
                )
                return@Runnable
            }

            if (type == UnityCallType.GAME_INIT_PAY_MODULE_SUCCESS.type) {
                /**
                 * 支付SDK初始化成功，检查订单
                 */
                ServiceManager.googlePayService?.checkPurchasesOrder()
                return@Runnable
            }

            if (type == UnityCallType.DO_FORCE_GAME_RES_UPGRADE.type) {
                // Handled the same way as GO_TO_MAIN_ACTIVITY, by restarting into the main
                // activity, but without a report event.
                startMainActivityAndFinish(activity)
                return@Runnable
            }

            // Reached only when no branch above matched, including defined codes that have no
            // branch here.
            Power.logger.e("onUnityCall", "unknown type $type , $param")
        }
    }

    /**
     * 通过字符串更新语言配置
     */
    private fun updateLanguage(activity: AppCompatActivity, info: String) {
        Power.safe.safeRun {
            // "en_US" stores language "en" and country "US"; extra parts such as "_x" are ignored,
            // and a string without "_" stores nothing.
            if (info.split("_").size >= 2) {
                val language = info.split("_")[0]
                val country = info.split("_")[1]
                SharedUtils.putString("switchDefaultLanguage", language)
                SharedUtils.putString("countryShorthand", country)
                // Once a language has been chosen, the first-start flag is cleared as well.
                SharedUtils.putBoolean("isFirstStart", false)
                ReportServiceManager.report("language_switch_successful")
            }
        }
    }


    /**
     * 获取MainActivity的启动Intent
     */
    private fun getMainActivityIntent(): Intent? {
        // Returns null when the app, its context or its package name is missing, and the caller
        // then does nothing.
        return BaseApp.app?.applicationContext?.packageName?.let {
            var intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The target class is named by string inside the host package, so renaming that
            // activity will not show up as a compile error here.
            intent.component = ComponentName(it, "cn.quametia.u3dbedwars.ui.MainActivity")
            return@let intent
        }
    }

    /**
     * 重启应用并进入MainActivity
     */
    fun startMainActivityAndFinish(activity: AppCompatActivity) {
        getMainActivityIntent()?.let {
            // The activity and the launcher intent are passed to
            // ProcessPhoenixUtils.triggerRebirth to restart into the main activity.
            ProcessPhoenixUtils.triggerRebirth(activity, it)
        }
    }

    /**
     * 本地设备电量变化
     */
    fun notifyGameDeviceBattery(call: Callback?, batteryLevel: Int) {
        Power.logger.d("notifyGameDeviceBattery", "batteryLevel: $batteryLevel")
        // The level is sent as a decimal string under the battery code.
        call?.SetAppCall(UnityCallType.GET_DEVICE_BATTERY_LEVEL.type, batteryLevel.toString())
    }

    /**
     * AppCall：本地设备网络发生变化
     */
    fun notifyGameDeviceWifiState(call: Callback?, isLinkWifi: Boolean) {
        Power.logger.d("notifyGameDeviceWifiState", "isLinkWifi: $isLinkWifi")
        // Wi-Fi state is encoded as "1" for connected and "0" otherwise.
        call?.SetAppCall(
            UnityCallType.GET_DEVICE_WIFI_STATE.type,
            if (isLinkWifi) "1" else "0"
        )
    }
}
