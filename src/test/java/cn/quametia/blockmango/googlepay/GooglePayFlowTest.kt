/*
 * Drives the Google Play pay service end to end under Robolectric. Each test sets the test
 * BillingClient's products, purchases and result codes, then calls startGooglePay or
 * checkPurchasesOrder and polls with settle while HTTP work on pool threads and main-looper
 * callbacks finish. One in-process HttpServer records every request into the shared seen list and
 * answers the order and recharge endpoints, so tests can assert on the method, path, query,
 * headers and body that reached the backend. Outcomes come from PayResultEvents collected by an
 * event-bus observer, plus the launched counter and errors list fed by the callbacks given to
 * startGooglePay.
 */
package cn.quametia.blockmango.googlepay

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.lanlalin.blockmango.googlepay_bridge.services.IGooglePayService
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.event.PayResultEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.HttpService
import cn.quametia.u3dbedwars.framework.power.storage.kv.KeyValueStorage
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import androidx.lifecycle.Observer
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
import org.robolectric.shadows.ShadowToast

/**
 * The pay flow from the pay service to the PayResultEvent the game screen turns into the engine's
 * result, against the billing stand-in and a local backend.
 */
@RunWith(RobolectricTestRunner::class)
class GooglePayFlowTest {

    /**
     * One recorded request: query is the URL-decoded raw query, and a header with several values
     * is flattened into one comma-joined string.
     */
    class Seen(val method: String, val path: String, val query: String, val headers: Map<String, String>, val body: String)

    companion object {
        /**
         * Shared by every test and written from the server's handler thread, so it is a concurrent
         * list; setUp clears it before each test.
         */
        val seen = CopyOnWriteArrayList<Seen>()
        /**
         * Body returned for any /recharge request; a test may swap it, and setUp restores this
         * success answer, so a change lasts one test only.
         */
        @Volatile var rechargeAnswer = """{"code":1,"message":"ok","data":{"sameUser":true,"golds":100}}"""

        /** One server for the JVM: the pay repository keeps the first base URL it is given. */
        val server: HttpServer by lazy {
            // Port 0 lets the OS choose a free port, which setUp reads back through
            // server.address.port to build the base URLs.
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/pay/api") { ex ->
                    val query = URLDecoder.decode(ex.requestURI.rawQuery ?: "", "UTF-8")
                    seen.add(Seen(ex.requestMethod, ex.requestURI.path, query,
                        ex.requestHeaders.mapValues { it.value.joinToString() }, ex.requestBody.reader().readText()))
                    // Every other path, such as the advance-order PUT, answers with data "ord-"
                    // plus the productId. For example, "productId=gold_100&x=1" gives
                    // "ord-gold_100", which the first test then finds in the recharge body.
                    val answer = if (ex.requestURI.path.endsWith("/recharge")) rechargeAnswer
                    else """{"code":1,"message":"ok","data":"ord-${query.substringAfter("productId=").substringBefore("&")}"}"""
                    val bytes = answer.toByteArray()
                    ex.responseHeaders.add("Content-Type", "application/json")
                    // The length sent is the byte count of the encoded answer, not its character
                    // count.
                    ex.sendResponseHeaders(200, bytes.size.toLong())
                    ex.responseBody.use { it.write(bytes) }
                }
                start()
            }
        }
    }

    /**
     * Filled by the observer registered in setUp; settle predicates poll its size.
     */
    private val events = CopyOnWriteArrayList<PayResultEvent>()
    private val observer = Observer<PayResultEvent> { events.add(it) }
    /**
     * Each error callback of startGooglePay adds (code, message); launched counts calls of the
     * launch callback.
     */
    private val errors = ArrayList<Pair<Int, String?>>()
    private var launched = 0
    private lateinit var activity: AppCompatActivity
    private lateinit var service: IGooglePayService

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApp.appContext = app
        BaseApp.app = app
        KeyValueStorage.init(app)
        HttpService.init(app, Executors.newCachedThreadPool())
        Power.dialog.init(app)
        // The backup URL is the same server, so a request retried on the backup still lands in
        // seen.
        AppInfo.baseUrl = "http://127.0.0.1:${server.address.port}/"
        AppInfo.backupBaseUrl = AppInfo.baseUrl
        Power.router.init(app)
        seen.clear()
        rechargeAnswer = """{"code":1,"message":"ok","data":{"sameUser":true,"golds":100}}"""
        // Clears the billing client's products, purchases and forced results from the previous
        // test before gold_100 is defined again.
        BillingClient.testReset()
        BillingClient.testProduct("gold_100", BillingClient.SkuType.INAPP, 4_990_000L, "EUR")
        // Registered before initGooglePay so that no event posted during init or the test is
        // missed; tearDown unregisters it.
        Power.eventbus.register(PayResultEvent::class.java, observer)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Registered through its @Route in the route index.
        service = Power.router.navigation(IGooglePayService::class.java)
        service.initGooglePay(activity)
        // Runs the main-looper tasks that initGooglePay posted before any test calls buy.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        Power.eventbus.unRegister(PayResultEvent::class.java, observer)
        // Resets the default locale to US after every test, whatever it was before, because the
        // first test sets Locale.GERMANY.
        Locale.setDefault(Locale.US)
    }

    /** Runs the main looper until done() or 5 s pass (HTTP calls run on other threads). */
    private fun settle(done: () -> Boolean) {
        // It does not fail on timeout: after 5000 ms it idles once more and returns, and the
        // test's assertions then report what is missing.
        val end = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun buy(productId: String = "gold_100") {
        // Both callbacks return Unit explicitly to fit the service's function types.
        service.startGooglePay(activity, productId, BillingClient.SkuType.INAPP, "", { launched++; Unit }, { code, msg -> errors.add(code to msg); Unit })
    }

    @Test
    fun aPurchaseIsOrderedReportedConsumedAndAnsweredWithSuccess() {
        // A comma-decimal locale: the price report must not break the flow.
        Locale.setDefault(Locale.GERMANY)
        // The third argument becomes the Videostaruserid and Videostarcode headers checked below
        // (42 and abc).
        BillingClient.testPurchase("gold_100", Purchase.PurchaseState.PURCHASED, "starCodeUserId=42&starCode=abc")
        buy()
        // Waits for both the result event and the consume, because the consume can finish after
        // the event.
        settle { events.isNotEmpty() && BillingClient.testOwnedPurchases().isEmpty() }

        assertEquals(1, launched)
        // The advance order is the PUT and the recharge report is the POST; each is the first of
        // its method in seen.
        val order = seen.first { it.method == "PUT" }
        assertEquals("/pay/api/v1/pay/disposable/advance/order", order.path)
        assertTrue(order.query, order.query.contains("productId=gold_100"))
        val recharge = seen.first { it.method == "POST" }
        assertTrue(recharge.query, recharge.query.contains("gameType=bedwars") && recharge.query.contains("type=newBedwar"))
        // The JDK server stores header names with only the first letter upper case, hence these
        // spellings.
        assertEquals("42", recharge.headers["Videostaruserid"])
        assertEquals("abc", recharge.headers["Videostarcode"])
        // The purchase carries the advance order number as its account id.
        assertTrue(recharge.body, recharge.body.contains("ord-gold_100") && recharge.body.contains("\"sku\":[\"gold_100\"]"))
        // Exactly one event is expected, so a second report of the same purchase would fail here.
        assertEquals(listOf("gold_100" to PayResultEvent.PAY_SUCCESS), events.map { it.productId to it.result })
        assertTrue(BillingClient.testOwnedPurchases().isEmpty())
    }

    @Test
    fun purchaseFlowOutcomesMapToTheResultCodes() {
        // No purchase set: the stand-in answers a cancel.
        buy()
        settle { events.size == 1 }
        BillingClient.testPurchase("gold_100", Purchase.PurchaseState.PENDING, "")
        buy()
        settle { events.size == 2 }
        // The pending purchase is still owned, so it is consumed directly and the third buy starts
        // with no owned purchase.
        BillingClient.testOwnedPurchases().forEach { GooglePayManager.consume(it, {}, { _, _ -> }) }
        // The launch itself now answers ITEM_UNAVAILABLE, which is expected to map to PAY_FAILED.
        BillingClient.testLaunchResult(BillingResponseCode.ITEM_UNAVAILABLE)
        buy()
        settle { events.size == 3 }
        assertEquals(
            listOf(PayResultEvent.PAY_CANCEL, PayResultEvent.PAY_PENDING, PayResultEvent.PAY_FAILED),
            events.map { it.result })
        // None of the three outcomes may reach the recharge endpoint.
        assertTrue(seen.none { it.method == "POST" })
    }

    @Test
    fun failedDetailQueriesShowTheirTextAndEndWithAnError() {
        val app = RuntimeEnvironment.getApplication()
        // A failed detail query stops before launch; the toast shows that code's string, and the
        // error callback receives the code.
        BillingClient.testQueryResult(BillingResponseCode.BILLING_UNAVAILABLE)
        buy()
        settle { errors.size == 1 }
        assertEquals(app.getString(R.string.googleplay_game_pay_billing_unavailable), ShadowToast.getTextOfLatestToast())
        BillingClient.testQueryResult(BillingResponseCode.ITEM_UNAVAILABLE)
        buy()
        settle { errors.size == 2 }
        assertEquals(app.getString(R.string.googleplay_game_pay_item_unavailable), ShadowToast.getTextOfLatestToast())
        // A product the store does not know: OK with no details.
        BillingClient.testQueryResult(BillingResponseCode.OK)
        buy("unknown")
        settle { errors.size == 3 }
        // The unknown product is reported as -98, not as a billing response code.
        assertEquals(listOf(BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.ITEM_UNAVAILABLE, -98), errors.map { it.first })
        assertEquals(0, launched)
    }

    @Test
    fun ownedPurchasesAreRestoredFromTheEngineCheckAndBeforeABuy() {
        // testOwned puts the purchase among owned purchases directly, without going through a
        // launch.
        BillingClient.testOwned("gold_100", Purchase.PurchaseState.PURCHASED, "")
        service.checkPurchasesOrder()
        settle { events.isNotEmpty() && BillingClient.testOwnedPurchases().isEmpty() }
        BillingClient.testOwned("gold_100", Purchase.PurchaseState.PURCHASED, "")
        buy()
        settle { events.size == 2 && BillingClient.testOwnedPurchases().isEmpty() }

        assertEquals(listOf(1, 1), events.map { it.result })
        // One recharge POST for each restored purchase: two in all.
        assertEquals(2, seen.count { it.method == "POST" })
        // The owned purchase is handled instead of a new order.
        assertTrue(seen.none { it.method == "PUT" })
        assertEquals(0, launched)
    }

    @Test
    fun aRefusedReportLeavesThePurchaseUnconsumedAndReportsTheServerCode() {
        // Any code other than the success answer's 1 counts as a refusal.
        rechargeAnswer = """{"code":5003,"message":"verify failed","data":null}"""
        BillingClient.testPurchase("gold_100", Purchase.PurchaseState.PURCHASED, "")
        buy()
        settle { events.isNotEmpty() }

        // The event carries the server's code 5003 as its result, and the purchase stays owned
        // (size 1).
        assertEquals(listOf(5003), events.map { it.result })
        assertEquals(1, BillingClient.testOwnedPurchases().size)
    }
}
