/*
 * Runs a whole in-app purchase from the engine's side, with GameActivity talking to a local
 * backend. The billing client is reset to one known product with a purchase ready, and onRecharge
 * then asks for that product as the engine would. The test polls the main looper for up to five
 * seconds until a type 11001 reply reaches the recording callback. It then checks that reply, the
 * recharge the backend recorded and the advance order behind it, and that no purchase is left
 * owned.
 */
package cn.quametia.blockmango.game

import android.content.Intent
import android.os.Looper
import backend.LocalBackend
import cn.quametia.blockmango.game.ui.GameActivity
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.HttpService
import cn.quametia.u3dbedwars.framework.power.storage.kv.KeyValueStorage
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.lanlalin.blockunity.GameHelper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** The game screen's recharge: the engine asks to buy and gets the pay result back. */
// the module on its own: a plain Application, so the program's start (App) does not run first
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class GameRechargeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One backend per test instance; tearDown stops it after each test.
     */
    private val backend = LocalBackend().start(0)

    @Before
    fun setUp() {
        BaseApp.app = app
        BaseApp.appContext = app
        KeyValueStorage.init(app)
        // HTTP work runs on this pool, so the purchase's requests finish off the main thread and
        // the test has to wait for their reply.
        HttpService.init(app, Executors.newCachedThreadPool())
        Power.dialog.init(app)
        AppInfo.baseUrl = backend.baseUrl()
        // The backup base URL is the same backend, so either base reaches it.
        AppInfo.backupBaseUrl = AppInfo.baseUrl
        CurUserInfo.userId = 9L
        Power.router.init(app)
        BillingClient.testReset()
        // Each test starts from an empty billing client that knows one in-app product, gold_100.
        BillingClient.testProduct("gold_100", BillingClient.SkuType.INAPP, 4_990_000L, "EUR")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aPurchaseFromTheEngineIsReportedAndTheEngineGetsSuccess() {
        val intent = Intent(app, GameActivity::class.java)
            .putExtra(GameActivity.KEY_USER_ID, 9L).putExtra(GameActivity.KEY_TOKEN, "tok")
            .putExtra(GameActivity.KEY_NICKNAME, "alex").putExtra(GameActivity.KEY_SIGNATURE, "sig")
            .putExtra(GameActivity.KEY_TIMESTAMP, 77L).putExtra(GameActivity.KEY_BASE_URL, backend.baseUrl())
            .putExtra(GameActivity.KEY_GAME_ID, "bedwars").putExtra(GameActivity.KEY_ENGINE_VERSION, 3L)
        val screen = Robolectric.buildActivity(GameActivity::class.java, intent).setup()
        val engine = GameActivityTest.EngineCallback()
        GameHelper.instance().unityListener.onInitDone(engine)
        // A purchased gold_100 is queued before the engine asks to buy it.
        BillingClient.testPurchase("gold_100", Purchase.PurchaseState.PURCHASED, "")

        // The tag's params are empty; productId selects the queued product.
        GameHelper.instance().unityListener.onRecharge(1, """{"productId":"gold_100","params":""}""")
        val end = System.currentTimeMillis() + 5000
        // Idles the main looper and sleeps 10 ms per turn, because the reply depends on HTTP calls
        // on other threads; the loop stops at the first 11001 reply or after 5000 ms.
        while (engine.calls.none { it.startsWith("SetAppCall 11001 ") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One last idle runs anything posted after the reply was seen.
        shadowOf(Looper.getMainLooper()).idle()

        // single requires exactly one 11001 reply; the text after the prefix is JSON holding the
        // product and the code, expected to be 1.
        val result = JSONObject(engine.calls.single { it.startsWith("SetAppCall 11001 ") }.removePrefix("SetAppCall 11001 "))
        assertEquals("gold_100", result.getString("productId"))
        assertEquals(1, result.getInt("code"))
        @Suppress("UNCHECKED_CAST")
        val recharges = backend.state["payRecharges"] as List<Map<String, Any?>>
        assertEquals(listOf("gold_100"), recharges.map { it["productId"] })
        // The reported purchase carries the advance order the backend made for it.
        assertTrue((backend.state["payOrders"] as Map<*, *>).containsKey(recharges[0]["orderNo"]))
        // At the end no owned purchase is left with the billing client.
        assertTrue(BillingClient.testOwnedPurchases().isEmpty())
        // The screen is closed in life cycle order, so its teardown runs inside the test.
        screen.pause().stop().destroy()
    }
}
