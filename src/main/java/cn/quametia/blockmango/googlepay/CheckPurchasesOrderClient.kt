/*
 * Recovers paid purchases that were never finished by querying owned in-app purchases, then owned
 * subscriptions, and passing the first paid one it finds to PayResultManager.paySuccess. The two
 * queries are chained: the subscription query starts only from inside the in-app callback, and
 * only when no in-app purchase was taken. An AtomicBoolean shared by both callbacks records
 * whether a purchase was taken. At most one purchase is handled per call.
 */
package cn.quametia.blockmango.googlepay

import cn.quametia.blockmango.googlepay.report.PayEventReport
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.atomic.AtomicBoolean

internal object CheckPurchasesOrderClient : (BillingClient) -> Unit {


    override fun invoke(it: BillingClient) {
        // The query goes through GooglePayManager.billingClient, not the argument; if that field
        // is null, no query runs and no callback fires.
        GooglePayManager.billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { result, mutableList ->
            val ab = AtomicBoolean(false)
            run l1@{
                if (mutableList.isEmpty().not()) {
                    for (p in mutableList) {
                        // The result code is not checked; only the returned list decides. The
                        // products.size > 0 test guards the products[0] lookup used for the
                        // report.
                        if (p.purchaseState == Purchase.PurchaseState.PURCHASED && p.products.size > 0) {
                            PayEventReport.reportPay(
                                "bed_war_google_pay_pay_success_but_not_consume",
                                p.products[0]
                            )
                            PayResultManager.paySuccess(p)
                            ab.set(true)
                            // return@l1 leaves only the run block, not the callback, so the flag
                            // set just above is what skips the subscription query.
                            return@l1
                        }
                    }
                }
            }
            if (ab.get()) {
                return@queryPurchasesAsync
            }

            // No pending in-app purchase found, fall back to subscriptions
            GooglePayManager.billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { result1, mutableList ->
                if (mutableList.isEmpty().not()) {
                    for (p in mutableList) {
                        if (p.purchaseState == Purchase.PurchaseState.PURCHASED && p.products.size > 0) {
                            // A subscription that is already acknowledged still counts as found
                            // and ends the loop, but it is not passed to paySuccess again.
                            if (!p.isAcknowledged) {
                                PayResultManager.paySuccess(p)
                                PayEventReport.reportPay(
                                    "bed_war_google_pay_pay_success_but_not_consume",
                                    p.products[0]
                                )
                            }
                            ab.set(true)
                            break
                        }
                    }
                }
                if (ab.get()) {

                }
            }


        }
    }

}
