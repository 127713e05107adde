package cn.quametia.blockmango.googlepay

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cn.quametia.blockmango.googlepay.report.PayEventReport
import cn.quametia.u3dbedwars.framework.event.PayLoadingEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.lanlalin.blockmango.googlepay_bridge.Constant
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Singleton that owns the one BillingClient and is also its purchase listener and connection
 * listener. Every billing request goes through executeServiceRequest, which runs it only while
 * isServiceConnected is true. Outcomes of purchases go to PayResultManager.
 */
object GooglePayManager : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Null until initClient builds it. executeServiceRequest uses `!!` on it only while
     * isServiceConnected is true. That flag is set only by onBillingSetupFinished, which follows
     * startConnection on a non-null client.
     */
    internal var billingClient: BillingClient? = null
    /**
     * Guards startBillingServiceConnection against a second startConnection while one is in
     * flight. It is set there and cleared by both connection callbacks and by service-level errors
     * in onPurchasesUpdated.
     */
    private var isServiceConnecting = false
    /**
     * True only after setup finished with OK. Disconnects and service-level purchase errors set it
     * back to false, and from then on every executeServiceRequest takes its error path.
     */
    private var isServiceConnected = false

    /**
     * Setup result that executeServiceRequest reports while not connected. When it is null, that
     * path falls back to code -99 with the service-unavailable string.
     */
    private var lastBillingResult: BillingResult? = null

    /**
     * 1000 * 90 = 90,000 ms, or 90 s. Only queryPurchases uses it, as its throttle window.
     */
    private const val CONNECT_PAY_SERVICE_TIMEOUT = 1000 * 90 //单位：毫秒

    /**
     * 最后一次调用queryPurchases的时间点
     */
    private var lastQueryPurchasesTime = 0L

    private val singleThreadExecutor = Executors.newSingleThreadExecutor()

    /**
     * Builds the client with this object as purchase listener and turns on pending purchases.
     * Within this object, this is the only caller that starts the connection.
     */
    fun initClient(context: Context) {
        Constant.GOOGLE_PAY_TYPE_INAPP = BillingClient.SkuType.INAPP
        Constant.GOOGLE_PAY_TYPE_SUBS = BillingClient.SkuType.SUBS
        billingClient = BillingClient.newBuilder(context)
            .setListener(GooglePayManager)
            .enablePendingPurchases()
            .build()
        startBillingServiceConnection()
        // startConnection finishes asynchronously, so this call often finds the service not yet
        // connected. In that case the main-thread error handler calls checkPurchasesOrder, which
        // passes through the same gate again. If the service is already connected, cmd is null, so
        // executeServiceRequest posts a forced queryPurchases instead.
        executeServiceRequest { _, _ ->
            //服务不可用时，再检查一次待处理订单
            this.checkPurchasesOrder()
        }
    }

    fun resumeClient() {}

    /**
     * @param productId 商品标识
     * @param type 商品类型，可以是消耗品（BillingClient.SkuType.INAPP）或非消耗品和订阅制（BillingClient.SkuType.SUBS）
     * 如果type为空时，为INAPP类型
     */
    fun startPay(
        activity: AppCompatActivity,
        productId: String,
        type: String,
        extras: String,
        complete: CompleteHandler,
        error: ErrorHandler
    ) {
        // Entry point for a purchase: it reports the start, resolves the product type, then checks
        // existing purchases before any detail query or order.
        PayEventReport.reportPay("bed_war_google_pay_start_pay", productId)
        ReportServiceManager.adjustReportEvent("9e2j3v")//adjust统计
        // TextUtils.isEmpty is true for "", so a type of "" becomes INAPP; "subs" is passed
        // through unchanged.
        val paymentType = if (TextUtils.isEmpty(type)) {
            BillingClient.SkuType.INAPP
        } else {
            type
        }
        // If an INAPP purchase already in PURCHASED state contains this productId, it goes to
        // paySuccess and this lambda never runs, so no new order is placed. If the service is not
        // connected, `error` receives the code instead.
        queryPurchasesFromProductId(productId, { client ->
            //支持新版商品详情接口时走新接口，否则走旧的sku接口
            if (client.isFeatureSupported("fff").responseCode == BillingClient.BillingResponseCode.OK) {
                queryProductDetailsAsync(activity, client, productId, paymentType, extras, complete, error)
            } else {
                querySkuDetailsAsync(activity, client, productId, paymentType, extras, complete, error)
            }
        }, error)
    }

    /**
     * 消耗一个消耗品
     */
    fun consume(purchase: Purchase, complete: CompleteHandler, error: ErrorHandler) {
        // Thin public wrapper; see consumeInternal for the result rules.
        consumeInternal(purchase, complete, error)
    }

    /**
     * GooglePlay结算SDK旧版接口，通过sku来查询该商品对应的sku详细信息
     */
    internal fun querySkuDetailsAsync(
        activity: AppCompatActivity,
        client: BillingClient,
        productId: String,
        type: String,
        extras: String?,
        complete: CompleteHandler,
        error: ErrorHandler
    ) {
        // Old-API path. Each SkuDetails is wrapped in a ProductDetailsCompact with only skuDetails
        // set, and false is passed so putOrder and launchBillingFlow read that field.
        PayEventReport.reportPay("bed_war_google_pay_search_product_old", productId)
        executeServiceRequest({
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(listOf(productId))
                .setType(type)
                .build()
            // A null skuDetailsList becomes an empty list through orEmpty, and then takes the -98
            // branch in queryProductDetailsOrSkuAsyncResult when the code is OK.
            client.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                val productDetailsCompactList = skuDetailsList.orEmpty().map { skuDetails ->
                    ProductDetailsCompact().apply { this.skuDetails = skuDetails }
                }.toMutableList()
                queryProductDetailsOrSkuAsyncResult(activity, extras, productDetailsCompactList, billingResult, false, complete, error)
            }
        }, error)
    }

    /**
     * GooglePlay结算SDK新版接口，通过productId来查询该商品对应的productId详细信息
     */
    internal fun queryProductDetailsAsync(
        activity: AppCompatActivity,
        client: BillingClient,
        productId: String,
        type: String,
        extras: String?,
        complete: CompleteHandler,
        error: ErrorHandler
    ) {
        // New-API path. It mirrors querySkuDetailsAsync but fills productDetails and passes true,
        // so later steps use ProductDetails and offer tokens.
        PayEventReport.reportPay("bed_war_google_pay_search_product_new", productId)
        executeServiceRequest({
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(type)
                            .build()
                    )
                )
                .build()
            client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                val productDetailsCompactList = productDetailsList.map { productDetails ->
                    ProductDetailsCompact().apply { this.productDetails = productDetails }
                }.toMutableList()
                queryProductDetailsOrSkuAsyncResult(activity, extras, productDetailsCompactList, billingResult, true, complete, error)
            }
        }, error)
    }

    /**
     * GooglePlay结算SDK新老接口查询商品详情完成后的回调处理逻辑
     */
    internal fun queryProductDetailsOrSkuAsyncResult(
        activity: AppCompatActivity,
        extras: String?,
        productDetailsCompactList: MutableList<ProductDetailsCompact>,
        billingResult: BillingResult?,
        isFeatureSupported: Boolean,
        complete: CompleteHandler,
        error: ErrorHandler
    ) {
        // A null result ends with -97 and an empty message, with no toast and no report.
        if (billingResult == null) {
            error(-97, "")
            return
        }
        // Only OK goes on to putOrder. Every other code shows a toast, sends a report and ends in
        // error with the code (see after the when).
        when (billingResult.responseCode) {
            // Timeout and generic ERROR share the timeout toast and report text.
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            BillingClient.BillingResponseCode.ERROR -> {
                Power.dialog.showToast(R.string.googleplay_game_pay_service_timeout)
                PayEventReport.reportPay(
                    "bed_war_google_pay_search_product_error",
                    null,
                    Power.res.getString(R.string.googleplay_game_pay_service_timeout)
                )
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                Power.dialog.showToast(R.string.googleplay_game_pay_service_unavailable)
                PayEventReport.reportPay(
                    "bed_war_google_pay_search_product_error",
                    null,
                    Power.res.getString(R.string.googleplay_game_pay_service_unavailable)
                )
            }
            BillingClient.BillingResponseCode.OK -> {
                // The reported id is read from productDetails, so on the old path it is always
                // null.
                PayEventReport.reportPay(
                    "bed_war_google_pay_search_product_ok",
                    productDetailsCompactList.getOrNull(0)?.productDetails?.productId
                )
                // No details for the product: -98, as in ProductDetailsQuery.
                if (productDetailsCompactList.isEmpty()) error(-98, "")
                // With an empty list, putOrder finds no entries, so only the -98 error reaches the
                // caller.
                putOrder(
                    activity,
                    productDetailsCompactList,
                    extras,
                    isFeatureSupported,
                    complete,
                    error
                )
            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                Power.dialog.showToast(R.string.googleplay_game_pay_service_unavailable)
                PayEventReport.reportPay(
                    "bed_war_google_pay_search_product_error",
                    null,
                    Power.res.getString(R.string.googleplay_game_pay_service_unavailable)
                )
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Power.dialog.showToast(R.string.googleplay_game_pay_billing_unavailable)
                PayEventReport.reportPay(
                    "bed_war_google_pay_search_product_error",
                    null,
                    Power.res.getString(R.string.googleplay_game_pay_billing_unavailable)
                )
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                Power.dialog.showToast(R.string.googleplay_game_pay_item_unavailable)
                PayEventReport.reportPay(
                    "bed_war_google_pay_search_product_error",
                    null,
                    Power.res.getString(R.string.googleplay_game_pay_item_unavailable)
                )
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Power.dialog.showToast(R.string.googleplay_game_pay_developer_error)
                PayEventReport.reportPay(
                    "bed_war_google_pay_search_product_error",
                    null,
                    Power.res.getString(R.string.googleplay_game_pay_developer_error)
                )
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Power.dialog.showToast(R.string.googleplay_game_pay_item_already_owned)
                PayEventReport.reportPay(
                    "bed_war_google_pay_search_product_error",
                    null,
                    Power.res.getString(R.string.googleplay_game_pay_item_already_owned)
                )
            }
            else -> {
                // The generic text has the raw code appended; for example, responseCode 12 shows
                // the failure string followed by "(code:12)".
                Power.dialog.showToast(Power.res.getString(R.string.googleplay_requery_billing_failed) + "(code:${billingResult.responseCode})")
                PayEventReport.reportPay(
                    "bed_war_google_pay_search_product_error",
                    null,
                    Power.res.getString(R.string.googleplay_requery_billing_failed) + "(code:${billingResult.responseCode})"
                )
            }
        }
        // Runs after the toast and report, so the caller's error handler gets the raw library code
        // and debug message for every non-OK result.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            error(billingResult.responseCode, billingResult.debugMessage)
        }
    }

    /**
     * 查询到商品对应的详情后，按商品类型下单
     */
    private fun putOrder(
        activity: AppCompatActivity,
        productDetailsCompactList: MutableList<ProductDetailsCompact>,
        extras: String?,
        isFeatureSupported: Boolean,
        complete: CompleteHandler,
        error: ErrorHandler
    ) {
        // Two passes with opposite guards: `return@map` skips every element in the pass that does
        // not match isFeatureSupported, so only one pass places orders. Entries whose type is
        // neither SUBS nor INAPP are skipped too.
        productDetailsCompactList.map {
            if (!isFeatureSupported) return@map
            if (it.productDetails == null || TextUtils.isEmpty(it.productDetails!!.productId)) {
                //没有商品ID的条目跳过
            } else if (it.productDetails?.productType == BillingClient.SkuType.SUBS) {
                // isRetry is false for orders started from a detail query; the id passed on is the
                // one the detail itself carries.
                putSubOrder(activity, it, extras, it.productDetails?.productId ?: "", true, false, complete, error)
            } else if (it.productDetails?.productType == BillingClient.SkuType.INAPP) {
                putDisposableOrder(activity, it, extras, it.productDetails?.productId ?: "", true, false, complete, error)
            }
        }

        productDetailsCompactList.map {
            if (isFeatureSupported) return@map
            if (it.skuDetails == null || TextUtils.isEmpty(it.skuDetails?.sku)) {
                //没有sku的条目跳过
            } else if (it.skuDetails?.type == BillingClient.SkuType.SUBS) {
                putSubOrder(activity, it, extras, it.skuDetails?.sku ?: "", false, false, complete, error)
            } else if (it.skuDetails?.type == BillingClient.SkuType.INAPP) {
                putDisposableOrder(activity, it, extras, it.skuDetails?.sku ?: "", false, false, complete, error)
            }
        }
    }

    /**
     * Reports the order start and then hands off to handlePutDisposableOrder. A null extras
     * becomes "" before the handoff, and isRetry is only forwarded to the report and the handler.
     */
    internal fun putDisposableOrder(
        activity: AppCompatActivity,
        productDetailsCompact: ProductDetailsCompact,
        extras: String?,
        productId: String,
        isFeatureSupported: Boolean,
        isRetry: Boolean,
        complete: CompleteHandler,
        error: ErrorHandler
    ) {
        PayEventReport.reportPutOrder(
            "bed_war_google_pay_start_put_order",
            productId,
            isFeatureSupported,
            isRetry,
            extras
        )
        // The advance order and then launchBillingFlow (with the order number) run in the
        // activity's lifecycle scope, so they are dropped if the activity is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            handlePutDisposableOrder(
                activity, productId, extras ?: "", isRetry, error, productDetailsCompact, isFeatureSupported, complete
            )
        }
    }

    /**
     * Same shape as putDisposableOrder, but for subscriptions, handing off to handlePutSubOrder.
     */
    internal fun putSubOrder(
        activity: AppCompatActivity,
        productDetailsCompact: ProductDetailsCompact,
        extras: String?,
        productId: String,
        isFeatureSupported: Boolean,
        isRetry: Boolean,
        complete: CompleteHandler,
        error: ErrorHandler
    ) {
        PayEventReport.reportPutOrder(
            "bed_war_google_pay_start_put_order",
            productId,
            isFeatureSupported,
            isRetry,
            extras
        )
        // Launched on Main in the activity's lifecycleScope, as for one-time products, so it is
        // also dropped if the activity is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            handlePutSubOrder(
                activity, productId, extras ?: "", isRetry, error, productDetailsCompact, isFeatureSupported, complete
            )
        }
    }

    /**
     * 拉起GooglePlay支付界面
     */
    internal fun launchBillingFlow(
        activity: Activity,
        productDetailsCompact: ProductDetailsCompact,
        orderId: String,
        isFeatureSupported: Boolean,
        complete: CompleteHandler,
        error: ErrorHandler
    ) {
        // Precondition: productDetails must be set when isFeatureSupported is true, and skuDetails
        // when it is false, or the `!!` throws. putOrder only sends entries that meet this.
        executeServiceRequest({ client ->
            val billingFlowParams = if (isFeatureSupported) {
                val productDetails = productDetailsCompact.productDetails!!
                val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                //订阅商品需要带上优惠的token
                productDetails.subscriptionOfferDetails?.firstOrNull()?.let {
                    productDetailsParamsBuilder.setOfferToken(it.offerToken)
                }
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParamsBuilder.build()))
                    .setObfuscatedAccountId(orderId)
                    .build()
            } else {
                BillingFlowParams.newBuilder()
                    .setSkuDetails(productDetailsCompact.skuDetails!!)
                    .setObfuscatedAccountId(orderId)
                    .build()
            }
            // The result only says whether the purchase UI opened. The purchase outcome arrives
            // later in onPurchasesUpdated, so complete() here means "flow launched".
            val billingResult = client.launchBillingFlow(activity, billingFlowParams)
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                complete()
            } else {
                error(billingResult.responseCode, billingResult.debugMessage)
            }
        }, error)
    }

    /**
     * Nothing here reconnects. With lastBillingResult cleared, later requests fail with -99 and
     * the service-unavailable string.
     */
    override fun onBillingServiceDisconnected() {
        isServiceConnected = false
        isServiceConnecting = false
        lastBillingResult = null
    }

    /**
     * Only OK marks the service connected. After any other result, requests fail with that
     * result's code and debug message through executeServiceRequest.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        lastBillingResult = billingResult
        isServiceConnected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        isServiceConnecting = false
    }

    /**
     * Routes each purchase update to PayResultManager. Trace: code OK with a null list fails the
     * first branch, skips the second, and ends in payFail(null, billingResult).
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when {
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                //支付成功
                purchases.map {
                    handlePurchase(it)
                }
            }
            // These codes are treated as a lost service: the flags and the last result are reset,
            // so every later request fails with -99 until setup finishes again.
            billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ||
               billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT ||
               billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ||
               billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE ||
               billingResult.responseCode == BillingClient.BillingResponseCode.ERROR -> {
                isServiceConnected = false
                isServiceConnecting = false
                lastBillingResult = null
                PayResultManager.payFail(null, billingResult)
            }
            else-> {
                //这里就处理以下几点：
                //1. 如果用户取消了支付，需要退出当前支付流程
                //2. 如果用户已经支付过，需要重新查询一下
                //   BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED --已经购买过该商品，不可再次购买
                //3. 如果状态码是支付失败，需要提示，并退出当前支付流程
                if (purchases == null) {
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                            // Forced, so the 90 s throttle is bypassed; owned purchases then reach
                            // paySuccess or payPending. The error handler is empty, so a failed
                            // query is silent.
                            queryPurchases(true) { _, _ ->

                            }
                        }
                        BillingClient.BillingResponseCode.USER_CANCELED -> {
                            //取消支付
                            PayResultManager.payCancel()
                        }
                        else -> PayResultManager.payFail(null, billingResult)
                    }
                } else {
                    // A non-null list with a non-OK code fails each purchase one by one.
                    purchases.map {
                        PayResultManager.payFail(it, billingResult)
                    }
                }
            }
        }
    }

    /**
     * For a PURCHASED purchase, each product is priced by two queries, as INAPP and as SUBS. Only
     * a query that returns a usable first entry leads to a report, because sendToAdjustReport
     * ignores empty lists.
     */
    private fun handlePurchase(purchase: Purchase?) {
        if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            PayResultManager.paySuccess(purchase)
            Power.eventbus.postEvent(PayLoadingEvent(true))
            purchase.products.map { productId ->
                if(billingClient?.isFeatureSupported("fff")?.responseCode == BillingClient.BillingResponseCode.OK) {
                    getLocalPriceByGooglePlayNew(productId, BillingClient.SkuType.INAPP) { _, productDetailList ->
                        sendToAdjustReport(productDetailList, purchase.orderId, null)
                    }
                    getLocalPriceByGooglePlayNew(productId, BillingClient.SkuType.SUBS) { _, productDetailList ->
                        sendToAdjustReport(productDetailList, purchase.orderId, null)
                    }
                } else {
                    getLocalPriceByGooglePlayOld(productId, BillingClient.SkuType.INAPP) { _, skuDetailList ->
                        sendToAdjustReport(null, purchase.orderId!!, skuDetailList)
                    }
                    getLocalPriceByGooglePlayOld(productId, BillingClient.SkuType.SUBS) { _, skuDetailList ->
                        sendToAdjustReport(null, purchase.orderId!!, skuDetailList)
                    }
                }
            }
        } else if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            // PENDING goes to payPending; a null purchase or any other state goes to payUnknow.
            PayResultManager.payPending(purchase)
        } else {
            PayResultManager.payUnknow()
        }
    }

    /**
     * 内部方法
     * 消耗商品购买
     */
    internal fun consumeInternal(
        purchases: Purchase,
        complete: CompleteHandler,
        error: ErrorHandler
    ) {
        // Consumes by purchaseToken. complete runs only on OK, and other codes go to error with
        // the library's message. If the client reports not ready, the result is -99 with the
        // service-unavailable string.
        executeServiceRequest({
            if (it.isReady) {
                val params =
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(purchases.purchaseToken)
                        .build()

                it.consumeAsync(params) { billingResult, _ ->
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            complete()
                        }
                        else->{
                            error(billingResult.responseCode,billingResult.debugMessage)
                        }
                    }
                }
            } else {
                error(-99,Power.res.getString(R.string.googleplay_game_pay_service_unavailable))
            }
        }, error)
    }


    /**
     * 检查订单，是否有需要消耗的订单，是否有需要确认的订单
     * 如果有，进行消耗和确认
     */
    fun checkPurchasesOrder() {
        // Passes every PURCHASED INAPP purchase to paySuccess. Pending ones are ignored, and the
        // error handler is empty, so a missing connection is silent.
        executeServiceRequest({ client ->
            client.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases ->
                purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    .forEach { PayResultManager.paySuccess(it) }
            }
        }, { _, _ -> })
    }

    private fun queryPurchasesFromProductId(productId: String, cmd: ((BillingClient) -> Unit)? = null, error: ErrorHandler) {
        executeServiceRequest({ client ->
            client.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases ->
                //该商品已有支付成功但未处理的订单时，先处理该订单
                val ownedPurchase = purchases.firstOrNull {
                    // Only INAPP purchases are searched, and the first match is taken, so an owned
                    // subscription does not stop a new order.
                    it.products.contains(productId) && it.purchaseState == Purchase.PurchaseState.PURCHASED
                }
                if (ownedPurchase != null) {
                    PayResultManager.paySuccess(ownedPurchase)
                } else {
                    cmd?.invoke(client)
                }
            }
        }, error)
    }

    /**
     * 查询历史订单
     */
    private fun queryPurchases(force:Boolean,error: ErrorHandler) {
        // Throttle for non-forced calls. Example: last query at t=0; a call at t=60,000 ms
        // returns, while one at t=90,000 ms runs. The timestamp is stored before the request, so a
        // failed request still starts a new window.
        if (!force && (System.currentTimeMillis() - lastQueryPurchasesTime < CONNECT_PAY_SERVICE_TIMEOUT)) return
        lastQueryPurchasesTime = System.currentTimeMillis()
        executeServiceRequest({ client ->
            client.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases ->
                purchases.forEach {
                    when (it.purchaseState) {
                        Purchase.PurchaseState.PURCHASED -> PayResultManager.paySuccess(it)
                        Purchase.PurchaseState.PENDING -> PayResultManager.payPending(it)
                    }
                }
            }
        },error)
    }
    /**
     * 回调之前先确保服务可用
     * 将回调丢入Android主线程执行，保证获取服务连接的状态是实时的
     */
    private fun executeServiceRequest(
        cmd: ((BillingClient) -> Unit)? = null,
        error: ErrorHandler
    ) {
        // Both the command and the error are posted to the main thread, so callers always get
        // their callback asynchronously. A null cmd means a forced queryPurchases with the given
        // error handler.
        if (isServiceConnected) {
            if (cmd != null) {
                Power.threadPool.postMainThread {
                    cmd(billingClient!!)
                }
            } else {
                Power.threadPool.postMainThread {
                    queryPurchases(true,error)
                }
            }
        } else {
            val billingResult = lastBillingResult
            var responseCode = -99
            var content = Power.res.getString(R.string.googleplay_game_pay_service_unavailable)
            if (billingResult != null) {
                responseCode = billingResult.responseCode
                content = billingResult.debugMessage
            }
            Power.threadPool.postMainThread {
                error(responseCode, content)
            }
        }
    }

    /**
     * 启动GooglePlay订阅SDK
     */
    private fun startBillingServiceConnection() {
        // Skips the call when no client exists or a connection is already starting. It clears
        // isServiceConnected so no request runs until setup reports OK.
        if (billingClient != null && !isServiceConnecting) {
            isServiceConnecting = true
            isServiceConnected = false
            billingClient?.startConnection(this)
        }
    }

    /**
     * 商品详情的兼容封装：新版接口的ProductDetails或旧版接口的SkuDetails
     */
    class ProductDetailsCompact {
        /**
         * The query methods set only one of these two fields, and the isFeatureSupported flag
         * passed alongside tells later steps which one to read.
         */
        var productDetails: ProductDetails? = null
        var skuDetails: SkuDetails? = null
    }

    /**
     * GooglePlay订阅，支付成功后获取订单在本地的价格和code
     */
    private fun sendToAdjustReport(
        productDetailsList: MutableList<ProductDetails?>?,
        orderId: String? = "",
        skuDetailsList: MutableList<SkuDetails?>?
    ) {
        // Price is micros / 1,000,000, formatted with "#.00" and US symbols, then parsed back.
        // Example: 4,990,000 becomes 4.99; 990,000 becomes ".99", which parses as 0.99. Only the
        // first list entry is used, and a null orderId is sent as "".
        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
        if (productDetailsList?.isNotEmpty() == true && productDetailsList[0] != null) {
            // On the new path, only details with a one-time offer are reported, so a
            // ProductDetails without oneTimePurchaseOfferDetails sends nothing.
            if (productDetailsList[0]?.oneTimePurchaseOfferDetails != null) {
                productDetailsList[0]?.oneTimePurchaseOfferDetails?.apply {
                    try {
                        ReportServiceManager.adjustReportFollowPayEvent(
                            df.format(priceAmountMicros/1000000.0).toDouble(), priceCurrencyCode, orderId ?: ""
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        if (skuDetailsList?.isNotEmpty() == true && skuDetailsList[0] != null) {
            try {
                // The old path reports originalPriceAmountMicros, and a null currency is sent as
                // "".
                ReportServiceManager.adjustReportFollowPayEvent(
                    df.format(skuDetailsList[0]!!.originalPriceAmountMicros/1000000.0).toDouble(),
                    skuDetailsList[0]?.priceCurrencyCode ?: "", orderId ?: ""
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same micro-to-price conversion as sendToAdjustReport, but the result goes to the callback.
     * The callback runs once for each list whose first entry is usable, and not at all otherwise.
     * Unlike sendToAdjustReport, there is no try/catch here.
     */
    private fun getProductPrice(
        productDetailsList: MutableList<ProductDetails?>?,
        skuDetailsList: MutableList<SkuDetails?>?,
        callback: (price: Double, currency: String) -> Unit
    ) {
        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
        if (productDetailsList?.isNotEmpty() == true && productDetailsList?.get(0) != null) {
            productDetailsList[0]?.oneTimePurchaseOfferDetails?.apply {
                callback(df.format(priceAmountMicros / 1000000.0).toDouble(), priceCurrencyCode)
            }
        }
        if (skuDetailsList?.isNotEmpty() == true && skuDetailsList?.get(0) != null) {
            skuDetailsList[0]!!.apply {
                callback(df.format(originalPriceAmountMicros / 1000000.0).toDouble(), skuDetailsList[0]?.priceCurrencyCode ?: "")
            }
        }
    }

    /**
     * Not gated by executeServiceRequest. When billingClient is null, the safe call does nothing
     * and the listener is never invoked.
     */
    fun getLocalPriceByGooglePlayNew(productId: String, type: String, productDetailsResponseListener: ProductDetailsResponseListener) {
        val productList = mutableListOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(type)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener)
    }

    fun getLocalPriceByGooglePlayOld(productId: String, type: String, skuDetailsResponseListener: SkuDetailsResponseListener) {
        val skuDetailsParamsBuilder = SkuDetailsParams.newBuilder()
        skuDetailsParamsBuilder.setSkusList(listOf(productId)).setType(type)
        billingClient?.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), skuDetailsResponseListener)
    }

    /**
     * Issues two queries, INAPP and SUBS, and either may invoke the callback through
     * getProductPrice. Callers must therefore allow it to run once, more than once, or never, for
     * example when neither query returns a usable first entry.
     */
    fun getProductInfo(productId: String, callback: (price: Double, currency: String) -> Unit) {
        if (billingClient?.isFeatureSupported("fff")?.responseCode == BillingClient.BillingResponseCode.OK) {
            getLocalPriceByGooglePlayNew(productId, BillingClient.SkuType.INAPP) { _, productDetailList ->
                getProductPrice(productDetailList, null, callback)
            }
            getLocalPriceByGooglePlayNew(productId, BillingClient.SkuType.SUBS) { _, productDetailList ->
                getProductPrice(productDetailList, null, callback)
            }
        } else {
            getLocalPriceByGooglePlayOld(productId, BillingClient.SkuType.INAPP) { _, skuDetailList ->
                getProductPrice(null, skuDetailList, callback)
            }
            getLocalPriceByGooglePlayOld(productId, BillingClient.SkuType.SUBS) { _, skuDetailList ->
                getProductPrice(null, skuDetailList, callback)
            }
        }
    }
}
