/*
 * Consumes one purchase by its token and reports the outcome both to PayResultManager and to the
 * caller's callbacks. On success, consumeSuccess runs before complete; on failure, consumeFail and
 * error run first.
 */
package cn.quametia.blockmango.googlepay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

internal class ConsumeInternalClient(
    private val purchase: Purchase,
    private val complete: () -> Unit,
    private val error: (Int, String) -> Unit
) : (BillingClient) -> Unit {


    override fun invoke(client: BillingClient) {


        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        client.consumeAsync(consumeParams) { billingResult, outToken ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Handle the success of the consume operation.
                PayResultManager.consumeSuccess()
                complete.invoke()
            } else {
                PayResultManager.consumeFail()
                error.invoke(billingResult.responseCode, billingResult.debugMessage)
                // A generic ERROR response starts another consume through
                // GooglePayManager.consumeInternal with the same callbacks. So error can fire once
                // for each failed attempt, and no attempt limit appears here.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
                    //todo 重复消耗
                    GooglePayManager.consumeInternal(purchase, complete, error)
                }
            }
        }

    }
}
