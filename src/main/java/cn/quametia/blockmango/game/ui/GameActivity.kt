/*
 * Runs the Unity game screen: it reads login and game parameters from the launching intent, hands
 * them to the engine when it reports init done, then answers the engine's requests through the
 * UnityListener methods. The Callback that onInitDone stores is the only route back to the game,
 * used by the battery and Wi-Fi receivers, pay results and recorder status. Anything sent before
 * onInitDone goes with a null callback. Google Pay is set up in onCreate, resumed in onResume and
 * launched from onRecharge, and its outcome arrives later as a PayResultEvent. Receivers and the
 * recorder hook are registered in onCreate and released in onDestroy.
 */
package cn.quametia.blockmango.game.ui

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Process

import cn.quametia.blockmango.game.ServiceManager
import cn.quametia.blockmango.game.http.entity.GameGoogleProductInfo
import cn.quametia.blockmango.game.utils.ClientInfoUtils
import cn.quametia.blockmango.game.utils.GameLogicHelper
import cn.quametia.blockmango.game.utils.RecorderHelper
import cn.quametia.blockmango.user_bridge.event.EventKey
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.event.NetworkErrorEvent
import cn.quametia.u3dbedwars.framework.event.PayLoadingEvent
import cn.quametia.u3dbedwars.framework.event.PayResultEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.receiver.BatteryReceiver
import cn.quametia.u3dbedwars.framework.receiver.WifiReceiver
import cn.quametia.u3dbedwars.framework.utils.DialogUtils
import cn.quametia.u3dbedwars.framework.utils.SharedUtils
import cn.quametia.u3dbedwars.framework.utils.SystemHelper
import cn.quametia.u3dbedwars.game.R
import cn.lanlalin.blockmango.googlepay_bridge.Constant

import com.example.hbrecorder_bridge.RecordStatus
import com.example.hbrecorder_bridge.ScreenRecorderEventType
import com.example.hbrecorder_bridge.ScreenRecorderManager
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import com.lanlalin.blockunity.GameHelper
import com.lanlalin.blockunity.listener.Callback
import com.lanlalin.blockunity.listener.UnityListener
import com.lanlalin.blockunity.ui.UnityActivity

import java.io.File

/**
 * Listens for the engine's requests as a UnityListener and keeps the parameters it was launched
 * with, so later requests can answer from them.
 */
class GameActivity : UnityActivity(), UnityListener {
    /**
     * Filled from the launch intent in onCreate. userId, token, signature, baseUrl and timestamp
     * must all be present, or the activity ends the process.
     */
    private var userId: Long = 0
    private var nickName: String = ""
    private var token: String = ""
    private var timestamp: Long = 0
    private var signature: String = ""
    private var baseUrl: String = ""
    private var gameId: String = ""
    private var engineVersion: Long = 0
    private var gameResVersion: Long = 0
    /**
     * Unlike the fields above, this comes from shared preferences, keyed by CurUserInfo.userId
     * rather than by the userId passed in the intent.
     */
    private var resHost: String = ""
    /**
     * Stays null until the engine calls onInitDone, so receiver and event forwarding before then
     * passes null to GameLogicHelper.
     */
    var callback: Callback? = null
    private val gson = Gson()
    /**
     * Forwards each battery level change to the game through the current callback.
     */
    private val batteryReceiver = BatteryReceiver(object : BatteryReceiver.BatteryChangeListener {
        override fun onBatteryLevelChanged(batteryLevel: Int) {
            GameLogicHelper.notifyGameDeviceBattery(callback, batteryLevel)
        }
    })
    private val wifiReceiver = WifiReceiver(object : WifiReceiver.WifiStateListener {
        // Turning Wi-Fi on sends nothing. The game only hears true once a network is connected.
        override fun onWifiEnabled() {
        }

        override fun onWifiDisabled() {
            GameLogicHelper.notifyGameDeviceWifiState(callback, false)
        }

        override fun onWifiConnected(ssid: String) {
            GameLogicHelper.notifyGameDeviceWifiState(callback, true)
        }

        override fun onWifiDisconnected() {
            GameLogicHelper.notifyGameDeviceWifiState(callback, false)
        }
    })

    override fun onStart() {
        super.onStart()
        // Registers the listener again on every start, so the engine's GameHelper always points at
        // this activity.
        val helper = GameHelper.instance()
        helper.setUnityListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the transparent window background before super.onCreate, on every API level except
        // 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Not applied on Android 8.0 (API 26)
            window.decorView.setBackgroundResource(android.R.color.transparent)
        }
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        userId = intent.getLongExtra(KEY_USER_ID, 0)
        token = intent.getStringExtra(KEY_TOKEN) ?: ""
        nickName = intent.getStringExtra(KEY_NICKNAME) ?: ""
        timestamp = intent.getLongExtra(KEY_TIMESTAMP, 0)
        signature = intent.getStringExtra(KEY_SIGNATURE) ?: ""
        baseUrl = intent.getStringExtra(KEY_BASE_URL) ?: ""
        gameId = intent.getStringExtra(KEY_GAME_ID) ?: ""
        engineVersion = intent.getLongExtra(KEY_ENGINE_VERSION, 0)
        gameResVersion = intent.getLongExtra(KEY_GAME_RES_VERSION, 0)
        // An absent preference and a stored null both become the empty string.
        resHost = SharedUtils.getString("game.check.res.update.host.prefix.${CurUserInfo.userId}", "") ?: ""
        Power.logger.d(TAG, "userId--->$userId")
        Power.logger.d(TAG, "nickName--->$nickName")
        // Token and signature are logged only as "***" or empty, so they never appear in the log.
        Power.logger.d(TAG, "token--->${if (token.isEmpty()) "" else "***"}")
        Power.logger.d(TAG, "timestamp --->$timestamp")
        Power.logger.d(TAG, "signature --->${if (signature.isEmpty()) "" else "***"}")
        Power.logger.d(TAG, "baseUrl --->$baseUrl")
        Power.logger.d(TAG, "gameId --->$gameId")
        Power.logger.d(TAG, "engineVersion --->$engineVersion")

        // Zero defaults and empty strings fail this check. For example, a launch without a
        // timestamp extra reads 0 here and kills the process before any receiver or event handler
        // is registered.
        if(!(userId > 0 && token.isNotEmpty() && signature.isNotEmpty() && baseUrl.isNotEmpty() && timestamp > 0 )){
            finish()
            Process.killProcess(Process.myPid())
            return
        }

        ScreenRecorderManager.registerActivityResult(this)
        // Relays each screen-recorder status to the game. Nothing happens while callback is still
        // null.
        Power.eventbus.register(ScreenRecorderEventType::class.java) { callback?.SetRecordVideoResult(it.status) }

        val service= ServiceManager.googlePayService
        service?.initGooglePay(this);

        // Registers the pay handlers before registerReceiver and before any purchase can start.
        initEventBus()

        ReportServiceManager.report("ubw_show_lobbypage")

        registerReceiver()
    }

    private fun initEventBus() {
        // Maps result codes to toasts. -1 means pending, 2 means cancelled, 1 and 403 show
        // nothing, and any other code shows failure. Every code is still sent to the game.
        Power.eventbus.register(this,PayResultEvent::class.java){
            when (it.result){
                -1->{ Power.dialog.showLongToast(R.string.pay_pending) }
                // 1 and 403 show no toast
                403,1->{ }
                2->{ Power.dialog.showLongToast(R.string.pay_cancel) }
                else->{ Power.dialog.showLongToast(R.string.pay_failure) }
            }

            DialogUtils.newsInstant().hideLoadingDialog()

            // For result 2 with no response data, this gives productId, code 2, productType 1 and
            // result "". productType is always 1 here, whatever type was bought.
            val resultMapJson = gson.toJson(mutableMapOf("productId" to it.productId,"code" to it.result,"productType" to 1,"result" to (it.responseData?:"")))

            callback?.SetAppCall(GameLogicHelper.UnityCallType.ON_RECHARGE_RESULT.type, resultMapJson)

            val payResultEvent = "payResultEvent"
            val logMsg = payResultEvent+" ---> payResultCode: ${it.result}  " +
                    "productId: ${it.productId}  responseData: ${it.responseData} \n resultMapJson: $resultMapJson"

            Power.logger.d(TAG, logMsg)
            ReportServiceManager.report("game_got_pay_result",logMsg)

        }
        Power.eventbus.register(this,PayLoadingEvent::class.java){
            if (it.isLoading){
                // Only a true flag shows the dialog. A false flag leaves it alone, and the pay
                // result handler hides it.
                DialogUtils.newsInstant().showLoadingDialog(this, false)
            }
        }
        Power.eventbus.register(this,EventKey.EVENT_FINISH_LOGIN){
            // A finished login sends the user on to the main activity and closes this one.
            GameLogicHelper.startMainActivityAndFinish(this)
        }
        Power.eventbus.register(this,NetworkErrorEvent::class.java){
           it?.let {
               var param = mutableMapOf(
                   "url" to it.url
               )
               ReportServiceManager.reportError(
                   "common_network_error",
                   param,
                   it.errorCode,
                   it.errorMsg
               )
           }
        }
    }

    override fun onResume() {
        super.onResume()
        val service= ServiceManager.googlePayService
        service?.resumeGooglePay()

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    override fun onInitDone(callback: Callback?) {
        ReportServiceManager.report("game_on_init_done")
        // Passes the intent parameters to the engine first, then keeps the callback for later
        // requests.
        callback?.SetUserInfo(userId, nickName, token, signature, timestamp, baseUrl)
        callback?.SetGameInfo(engineVersion, gameId)

        this.callback = callback

        ReportServiceManager.adjustReportEvent("bb68ce")
    }

    /**
     * Reports the client info as a data event and then returns it to the engine.
     */
    override fun onGetClientInfo(callback: Callback?) {
        val clientInfo = ClientInfoUtils.getClientInfo(applicationContext)
        onDataReport("game_on_get_client_info", clientInfo)
        callback?.SetClientInfo(clientInfo)
    }

    override fun onDataReport(mainEvent: String, childEvent: String) {
        val map = mutableMapOf<String, Any>()
        try {
            // Parses childEvent into a map. A blank string makes Gson return null, which putAll
            // rejects with an exception, so it ends in the same catch as malformed JSON.
            val childMap = Gson().fromJson(childEvent, map::class.java)
            map.putAll(childMap)
        }catch (e:Exception){
            ReportServiceManager.report("game_on_date_report_json_format_error",mutableMapOf(
                "msg" to (e.message?:""),
                "json" to childEvent,
                "mainEvent" to mainEvent
            ))
            e.printStackTrace()
        }
        // Runs even when parsing failed, sending the event with an empty map.
        ReportServiceManager.reportDataService?.onEventGame(this, mainEvent, map)
    }

    /**
     * value and extra are only reported. The update check uses the version, game and host fields
     * set in onCreate.
     */
    override fun onCheckResources(value: Long, extra: String) {
        ReportServiceManager.report("game_on_check_resources","var: $value  var2: $extra")
        GameLogicHelper.getGameUpdateRes(
            this,
            engineVersion,
            gameResVersion,
            gameId,
            resHost,
            { isNeedUpgrade, url, updateTime, size, md5 ->
                val map = HashMap<String, Any?>() //返回的结果
                // An upgrade is reported only when it is needed and the URL contains "force". For
                // example, a needed upgrade with a URL lacking "force" yields isNeedUpgrade "0"
                // and size "0", with md5 still passed.
                if (isNeedUpgrade && url.contains("force")) {
                    map["isNeedUpgrade"] = "1"
                    map["size"] = size
                    map["md5"] = md5
                } else {
                    map["isNeedUpgrade"] = "0"
                    map["size"] = "0"
                    map["md5"] = md5
                }
                GameHelper.instance().setGameActionTrigger(1, gson.toJson(map))
            },
            { _, _ ->
            })
    }

    override fun onGetPath(callback: Callback?) {
        ReportServiceManager.report("game_on_get_path")
        // The path is the game resource file name inside the app's external cache directory.
        val file = File(BaseApp.app?.externalCacheDir, SystemHelper.getDeviceInfo(BaseApp.app).gameResFileName)
        // Only the fifth argument carries a path. The other slots are sent empty.
        callback?.SetPath("", "", "", "", file.absolutePath, "", "")
    }

    override fun onRecharge(rechargeType: Int, tag: String) {
        ReportServiceManager.report("game_on_recharge","type: $rechargeType tag: $tag")
        // Posts the purchase flow to the main thread, because it shows a dialog and launches the
        // pay UI.
        Power.threadPool.postMainThread {

//            去谷歌支付
            DialogUtils.newsInstant().showLoadingDialog(this, false)

            // Type 1 buys an in-app product, and every other value buys a subscription.
            var productType = if (rechargeType == 1) {
                Constant.GOOGLE_PAY_TYPE_INAPP
            }else{
                Constant.GOOGLE_PAY_TYPE_SUBS
            }

            try {
                // tag must be JSON for GameGoogleProductInfo. A parse failure hides the loading
                // dialog in the catch and returns nothing to the game.
                var productInfo = gson.fromJson(tag, GameGoogleProductInfo::class.java)
                var productId = productInfo.productId
                if (productId.isEmpty()) {
                    Power.dialog.showToast("productId should not be null or empty")
                    DialogUtils.newsInstant().hideLoadingDialog()
                    return@postMainThread
                }
                val service= ServiceManager.googlePayService
                // A missing params value is sent as "". The first lambda runs when the pay dialog
                // opens, and the second runs when launching fails.
                service?.startGooglePay(this, productId,productType,productInfo.params?:"",{
                    DialogUtils.newsInstant().hideLoadingDialog()
                    ReportServiceManager.report("game_on_recharge_launch_success","type: $rechargeType tag: $tag")
                    Power.logger.d(TAG, "onRecharge ---> google pay dialog launched successfully") },
                    { payResultCode, errorMsg ->
                        DialogUtils.newsInstant().hideLoadingDialog()
                        Power.dialog.showToast(errorMsg+payResultCode)
                        // A failed launch reports result 0 to the game for this product, so it
                        // does not wait for a PayResultEvent.
                        callback?.SetRechargeResult(rechargeType, 0, productId)
                        ReportServiceManager.report("game_on_recharge_launch_error","type: $rechargeType tag: $tag  code: $payResultCode  msg: $errorMsg")
                    })
            } catch (e:Exception){
                DialogUtils.newsInstant().hideLoadingDialog()
            }
        }
    }

    override fun onUnityCall(type: Int, data: String?) {
        ReportServiceManager.report("game_on_unity_call","p0: $type p1: $data")
        // Every other engine request goes to GameLogicHelper, together with the stored callback.
        GameLogicHelper.onUnityCallLogic(this, type, data, callback)
    }

    private fun registerReceiver() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level as
        // soon as it registers.
        val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryReceiver, batteryFilter)
        // Listens for both network state and adapter state, which feed the connected and enabled
        // or disabled callbacks above.
        val wifiFilter = IntentFilter().apply {
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        }
        registerReceiver(wifiReceiver, wifiFilter)
    }

    /** The engine asks with the recorder's codes: RECORD_START starts, any other code stops. */
    override fun onVideoRecord(@RecordStatus type: Int) {
        if (type == RecordStatus.RECORD_START) RecorderHelper.startVideoRecord(this) else RecorderHelper.stopVideoRecord(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the recorder and receiver registrations made in onCreate.
        ScreenRecorderManager.unRegisterActivityResult()
        unregisterReceiver(batteryReceiver)
        unregisterReceiver(wifiReceiver)
    }

    companion object {
        private const val TAG = "GameActivity"
        /**
         * Extra names that the launching intent must use. onCreate reads each value under these
         * keys.
         */
        const val KEY_USER_ID = "userId"
        const val KEY_TOKEN = "token"
        const val KEY_NICKNAME = "nickName"
        const val KEY_TIMESTAMP = "timestamp"
        const val KEY_SIGNATURE = "signature"
        const val KEY_BASE_URL = "baseUrl"
        const val KEY_GAME_ID = "gameId"
        const val KEY_ENGINE_VERSION = "engineVersion"
        const val KEY_GAME_RES_VERSION = "gameResVersion"
    }
}
