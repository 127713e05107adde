/*
 * Looks for a purchased item matching productId, first among one-time products and then among
 * subscriptions. Only when neither query finds a match does it run the follow-up command cmd with
 * the current GooglePayManager.billingClient. The subscription query is started from inside the
 * one-time callback, so the steps run strictly in order. The flag ab, created in the first
 * callback and captured by the nested one, carries the found state across both.
 */
package cn.quametia.blockmango.googlepay

import cn.quametia.blockmango.googlepay.report.PayEventReport
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 查询该商品的未确认交易，如果查询不到，则执行后续命令
 */
internal class QueryPurchasesFromProductIdCommand(private val productId: String, private val cmd: Function1<BillingClient, Unit>?) :
    Function1<BillingClient, Unit> {
    override fun invoke(client: BillingClient) {
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build()
        ) { _, purchases ->
            val ab = AtomicBoolean(false)
            if (purchases.isNotEmpty()) {
                for (purchase in purchases) {
                    // A purchase matches when productId ends with its first product ID, e.g.
                    // productId "pkg.gold100" and products[0] "gold100"; purchases with no
                    // products never match.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.size > 0
                        && productId.endsWith(purchase.products[0])
                    ) {
                        PayEventReport.reportPay("bed_war_google_pay_pay_success_but_not_consume", productId)
                        PayResultManager.paySuccess(purchase)
                        ab.set(true)
                        break
                    }
                }
            }
            if (ab.get()) {
                return@queryPurchasesAsync
            }
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build()
            ) querySubs@ { _, subs ->
                if (subs.isNotEmpty()) {
                    for (purchase in subs) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.size > 0
                            && productId.endsWith(purchase.products[0])
                        ) {
                            // A matching acknowledged subscription still sets the flag and so
                            // blocks cmd, but it is neither delivered again nor reported.
                            if (!purchase.isAcknowledged) {
                                PayResultManager.paySuccess(purchase)
                                PayEventReport.reportPay("bed_war_google_pay_pay_success_but_not_consume", productId)
                            }
                            ab.set(true)
                            break
                        }
                    }
                }
                if (ab.get()) {
                    return@querySubs
                }
                val billingClient = GooglePayManager.billingClient
                // If the manager has no client at this point, or cmd is null, the chain ends with
                // no further callback.
                if (null != billingClient && null != cmd) {
                    cmd.invoke(billingClient)
                }
            }
        }
    }

}
