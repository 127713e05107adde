/*
 * Chooses how to look up productId before payment. When the client reports the feature string
 * checked here as supported, it calls GooglePayManager.queryProductDetailsAsync, and otherwise
 * GooglePayManager.querySkuDetailsAsync. Both receive the same activity, client, product ID, type,
 * extras and callbacks.
 */
package cn.quametia.blockmango.googlepay

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient

/**
 * 启动支付
 */
internal class StartPayCommand(
    private val activity: AppCompatActivity,
    private val productId: String,
    private val realType: String,
    private val extras: String,
    private val complete: Function0<Unit>,
    private val error: Function2<Int, String, Unit>
): Function1<BillingClient, Unit> {
    override fun invoke(client: BillingClient) {
        //检查设备是否支持此功能
        val response = client.isFeatureSupported("fff")
        // Any response code other than OK, not only an explicit not-supported code, takes the
        // querySkuDetailsAsync path.
        if (response.responseCode == BillingClient.BillingResponseCode.OK) {
            //使用新的查询方式
            GooglePayManager.queryProductDetailsAsync(
                activity,
                client,
                productId,
                realType,
                extras,
                complete,
                error
            )
        } else {
            //使用过时的方式
            GooglePayManager.querySkuDetailsAsync(
                activity,
                client,
                productId,
                realType,
                extras,
                complete,
                error
            )
        }
    }

}
