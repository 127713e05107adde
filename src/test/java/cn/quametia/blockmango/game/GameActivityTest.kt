/*
 * Tests GameActivity's start checks and the calls between engine and app, with a plain Application
 * standing in for the program. Each test builds the game screen from a full set of start extras,
 * takes the UnityListener from GameHelper.instance() and calls it as the engine would.
 * EngineCallback records the app's replies as strings in call order. unityCall idles the main
 * looper after each call so that replies posted there arrive before the assertions. Every screen
 * built is kept in started, so tearDown can stop and destroy each screen that did not finish.
 */
package cn.quametia.blockmango.game

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.provider.MediaStore
import android.net.wifi.WifiManager
import android.os.BatteryManager
import cn.quametia.blockmango.game.ui.GameActivity
import cn.quametia.blockmango.game.utils.GameLogicHelper
import cn.quametia.blockmango.user_bridge.event.EventKey
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.entity.DeviceInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.storage.kv.KeyValueStorage
import cn.quametia.u3dbedwars.framework.utils.SharedUtils
import com.example.hbrecorder_bridge.RecordStatus
import com.hbisoft.hbrecorder.ScreenRecordService
import com.hbisoft.hbrecorder.ScreenRecordingTest
import com.lanlalin.blockunity.GameHelper
import com.lanlalin.blockunity.listener.Callback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The game screen's start data and the engine's calls into it. */
// the module on its own: a plain Application, so the program's start (App) does not run first
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class GameActivityTest {
    /** Records the app's calls into the engine. */
    class EngineCallback : Callback {
        /**
         * Each entry starts with the Callback method name, except the client info, which is stored
         * as bare JSON so a test can parse it.
         */
        val calls = ArrayList<String>()
        override fun SetUserInfo(userId: Long, nickName: String, token: String, signature: String, timestamp: Long, baseUrl: String) {
            calls.add("SetUserInfo $userId $nickName $token $signature $timestamp $baseUrl")
        }
        override fun SetGameInfo(engineVersion: Long, gameId: String) { calls.add("SetGameInfo $engineVersion $gameId") }
        override fun SetClientInfo(clientInfo: String) { calls.add(clientInfo) }
        override fun SetPath(p1: String, p2: String, p3: String, p4: String, p5: String, p6: String, p7: String) {
            // Only the fifth path is kept; the paths test expects it to be the resource folder in
            // the external cache directory.
            calls.add("SetPath $p5")
        }
        override fun SetAppCall(type: Int, msg: String) { calls.add("SetAppCall $type $msg") }
        /**
         * Recharge results, action triggers and server addresses are dropped, so they never show
         * in calls.
         */
        override fun SetRechargeResult(code: Int, balance: Int, order: String) {}
        override fun SetGameActionTrigger(actionType: Int, msg: String) {}
        override fun SetRecordVideoResult(code: Int) { calls.add("SetRecordVideoResult $code") }
        override fun SetServerAddressInfo(msg: String) {}
    }

    private val app = RuntimeEnvironment.getApplication()
    private val engine = EngineCallback()
    /**
     * Controllers of every screen built, kept for tearDown.
     */
    private val started = ArrayList<ActivityController<GameActivity>>()

    @Before
    fun setUp() {
        // Framework singletons are pointed at the test Application and initialised before any
        // screen is built in each test.
        BaseApp.app = app
        BaseApp.appContext = app
        KeyValueStorage.init(app)
        Power.router.init(app)
    }

    /**
     * The defaults make a valid user; a test overrides userId or token to make the start data
     * incomplete.
     */
    private fun start(userId: Long = 9, token: String = "tok"): GameActivity {
        val intent = Intent(app, GameActivity::class.java)
            .putExtra(GameActivity.KEY_USER_ID, userId).putExtra(GameActivity.KEY_TOKEN, token)
            .putExtra(GameActivity.KEY_NICKNAME, "alex").putExtra(GameActivity.KEY_SIGNATURE, "sig")
            .putExtra(GameActivity.KEY_TIMESTAMP, 77L).putExtra(GameActivity.KEY_BASE_URL, "http://127.0.0.1:1/")
            .putExtra(GameActivity.KEY_GAME_ID, "bedwars").putExtra(GameActivity.KEY_ENGINE_VERSION, 3L)
        // Only created and started, which is enough for the engine calls and for a refused start
        // to show as isFinishing.
        return Robolectric.buildActivity(GameActivity::class.java, intent).create().start().also { started.add(it) }.get()
    }

    /**
     * Destroyed, the screens drop their event observers, which would outlive the test. A screen
     * refused at start ends its process instead, so it is left alone.
     */
    @After
    fun tearDown() = started.filterNot { it.get().isFinishing }.forEach { it.stop().destroy() }

    /**
     * data defaults to null, so the listener has to accept a call that has no data.
     */
    private fun unityCall(type: Int, data: String? = null) {
        GameHelper.instance().unityListener.onUnityCall(type, data)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun missingUserDataFinishesTheGameScreen() {
        // A user id of 0 and an empty token each finish the screen at once, while the full default
        // data keeps it open.
        assertTrue(start(userId = 0).isFinishing)
        assertTrue(start(token = "").isFinishing)
        assertFalse(start().isFinishing)
    }

    @Test
    fun theEngineGetsTheStartDataThenBatteryAndWifiChanges() {
        start()
        GameHelper.instance().unityListener.onInitDone(engine)
        // The init reply is exactly two calls, user info then game info; later tests skip these
        // two with drop(2).
        assertEquals(listOf("SetUserInfo 9 alex tok sig 77 http://127.0.0.1:1/", "SetGameInfo 3 bedwars"), engine.calls)
        // Level 20 on scale 50 is reported as 40, the percentage 20 * 100 / 50, under type 9001.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 20).putExtra(BatteryManager.EXTRA_SCALE, 50))
        // Wifi being disabled is reported under type 9002 with value 0.
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("SetAppCall 9001 40", "SetAppCall 9002 0"), engine.calls.drop(2))
    }

    @Test
    fun clientInfoAndPathsComeBackToTheEngine() {
        start()
        // Set after the screen started, yet the path still uses it, so the file name is read when
        // onGetPath is called.
        DeviceInfo.gameResFileName = "assets_3_5"
        GameHelper.instance().unityListener.onGetPath(engine)
        GameHelper.instance().unityListener.onGetClientInfo(engine)
        // The path is the external cache directory joined with DeviceInfo.gameResFileName.
        assertEquals("SetPath " + File(app.externalCacheDir, "assets_3_5").absolutePath, engine.calls[0])
        val info = JSONObject(engine.calls[1])
        assertEquals("android", info.getString("os_platform"))
        // The client info sent here has no login_host key.
        assertFalse(info.has("login_host"))
    }

    @Test
    fun profileRedPointIsOffOnlyWithEmailAndARealAccount() {
        start()
        GameHelper.instance().unityListener.onInitDone(engine)
        CurUserInfo.email = "a@example.com"
        CurUserInfo.hasPassword = true
        CurUserInfo.account = "alex"
        // With email, password and a real account the reply is 0: the red point is off.
        unityCall(3002)
        // An account equal to the no-account string counts as no real account, so the reply
        // becomes 1.
        CurUserInfo.account = app.getString(cn.quametia.u3dbedwars.game.R.string.user_base_more_user_no_account)
        unityCall(3002)
        assertEquals(listOf("SetAppCall 3002 0", "SetAppCall 3002 1"), engine.calls.drop(2))
    }

    @Test
    fun hallShownAndLogoutTellTheWelcomeScreenAndHallGetsTheBattery() {
        start()
        GameHelper.instance().unityListener.onInitDone(engine)
        val seen = ArrayList<String>()
        Power.eventbus.register(EventKey.EVENT_GAME_DISPLAYED_GAME_HALL) { seen.add(it) }
        // Both calls post the hall event that the observer registered above receives, so it sees
        // two events.
        unityCall(7001)
        unityCall(4001)
        assertEquals(2, seen.size)
        // The last reply the engine got is a battery level, type 9001.
        assertTrue(engine.calls.last().startsWith("SetAppCall 9001 "))
    }

    @Test
    fun languageOtherAppAndRestartCalls() {
        val activity = start()
        // The tag is split at the underscore: "pt" is stored as the language and "BR" as the
        // country.
        unityCall(2001, "pt_BR")
        assertEquals("pt", SharedUtils.getString("switchDefaultLanguage", ""))
        assertEquals("BR", SharedUtils.getString("countryShorthand", ""))
        // the other app is not installed: nothing opens
        unityCall(1001)
        assertNull(shadowOf(app).nextStartedActivity)
        // Type 4002 starts the program's MainActivity by class name and finishes the game screen.
        unityCall(4002)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals("cn.quametia.u3dbedwars.ui.MainActivity", restart.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unknownAndOutgoingOnlyTypesGetNoReply() {
        start()
        GameHelper.instance().unityListener.onInitDone(engine)
        // GET_DEVICE_BATTERY_LEVEL is a type the app only sends, and 12345 matches no type;
        // neither adds to the two init calls.
        unityCall(GameLogicHelper.UnityCallType.GET_DEVICE_BATTERY_LEVEL.type)
        unityCall(12345)
        assertEquals(2, engine.calls.size)
    }

    @Test
    fun theEngineStartsAndStopsARecordingAndIsToldItIsSaved() {
        // The recording needs the media store, the storage and audio permissions and a capture
        // prompt that resolves; each is set up before the screen starts.
        Robolectric.setupContentProvider(ScreenRecordingTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        val prompt = (app.getSystemService(MediaProjectionManager::class.java)).createScreenCaptureIntent()
        // Makes the system capture prompt resolvable, so the screen can start it for a result.
        shadowOf(app.packageManager).addActivityIfNotPresent(prompt.component!!)
        val activity = start()
        val engineSide = GameHelper.instance().unityListener
        engineSide.onInitDone(engine)
        engineSide.onVideoRecord(RecordStatus.RECORD_START)
        ShadowLooper.idleMainLooper()
        // the system's capture prompt, accepted with its projection token
        val asked = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", Binder()))
        ShadowLooper.idleMainLooper()
        // The recording service is built from the intent the app started and given one start
        // command, as the system would.
        val service = Robolectric.buildService(ScreenRecordService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        ShadowLooper.idleMainLooper()
        engineSide.onVideoRecord(RecordStatus.RECORD_SUCCESS)
        ShadowLooper.idleMainLooper()
        service.destroy()
        ShadowLooper.idleMainLooper()
        // After the init calls the engine gets exactly two results, 100 first and then 0, with
        // nothing in between.
        assertEquals(listOf("SetRecordVideoResult 100", "SetRecordVideoResult 0"), engine.calls.drop(2))
    }
}
