/*
 * Fetches SkuDetails for a single productId of the given type and wraps each result in a
 * GooglePayManager.ProductDetailsCompact. It then hands that list, the raw BillingResult, the
 * activity, extras and both callbacks to GooglePayManager.queryProductDetailsOrSkuAsyncResult with
 * false as its flag.
 */
package cn.quametia.blockmango.googlepay

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * 查询商品详情
 */
internal class QuerySkuDetailsCommand(
    private val productId: String,
    private val type: String,
    private val client: BillingClient,
    private val activity: AppCompatActivity,
    private val extras: String,
    private val complete: Function0<Unit>,
    private val error: Function2<Int, String, Unit>
) : Function1<BillingClient, Unit> {
    override fun invoke(billingClient: BillingClient) {
        val builder = SkuDetailsParams.newBuilder()
        builder.setSkusList(arrayListOf(productId)).setType(type)
        // The query goes through the constructor's client, not the billingClient argument passed
        // to invoke.
        client.querySkuDetailsAsync(
            builder.build()
        ) { result: BillingResult?, list: MutableList<SkuDetails>? ->
            val productDetailsCompacts = ArrayList<GooglePayManager.ProductDetailsCompact>()
            // A null or empty list reports error code -98 with an empty message and stops here, so
            // queryProductDetailsOrSkuAsyncResult is never reached.
            if (list.isNullOrEmpty()) {
                //未找到相关商品
                error.invoke(-98, "")
                return@querySkuDetailsAsync
            }
            for (skuDetails in list) {
                val productDetailsCompact = GooglePayManager.ProductDetailsCompact()
                productDetailsCompact.skuDetails = skuDetails
                productDetailsCompacts.add(productDetailsCompact)
            }
            GooglePayManager.queryProductDetailsOrSkuAsyncResult(
                activity, extras, productDetailsCompacts, result, false, complete, error
            )
        }
    }
}
