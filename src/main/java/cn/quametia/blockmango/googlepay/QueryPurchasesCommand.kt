/*
 * Sends every purchase in the purchased state to PayResultManager.paySuccess, covering both
 * one-time products and subscriptions. The two asynchronous queries are started back to back, so
 * their callbacks may arrive in either order. Each callback ignores the billing result and reads
 * only the purchase list.
 */
package cn.quametia.blockmango.googlepay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

/**
 * 查询未确认交易
 */
internal object QueryPurchasesCommand: Function1<BillingClient, Unit> {
    override fun invoke(client: BillingClient) {
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build()
        ) { _, purchases ->
            if (purchases.isNotEmpty()) {
                for (purchase in purchases) {
                    // One-time products are passed on whatever their acknowledgement state, unlike
                    // the subscriptions below.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        PayResultManager.paySuccess(purchase)
                    }
                }
            }
        }
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build()
        ) { _, subs ->
            if (subs.isNotEmpty()) {
                for (purchase in subs) {
                    // Acknowledged subscriptions are skipped, so only unacknowledged ones are
                    // delivered again.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        //补单未确认订阅
                        PayResultManager.paySuccess(purchase)
                    }
                }
            }
        }
    }
}
