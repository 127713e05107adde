/*
 * Opens the Google Play purchase screen for one product and tells the caller whether that screen
 * could be launched. It first reports a start event. It then takes the ProductDetails path when
 * isFeatureSupported is true and the SkuDetails path otherwise. On either path a missing product
 * gives PAY_CODE_EMPTY_PRODUCT through error. A call to complete means only that launchBillingFlow
 * returned OK; the purchase itself is not settled here.
 */
package cn.quametia.blockmango.googlepay

import android.app.Activity
import cn.quametia.blockmango.googlepay.http.PayErrorCode
import cn.quametia.blockmango.googlepay.report.PayEventReport
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

internal class LaunchBillingFlowClient(
    private val orderId: String,
    private val isFeatureSupported: Boolean,
    private val productDetailsCompact: GooglePayManager.ProductDetailsCompact,
    private val activity: Activity,
    private val complete: () -> Unit,
    private val error: (Int, String) -> Unit
) : (BillingClient) -> Unit {


    override fun invoke(client: BillingClient) {
        PayEventReport.reportLaunchBillFlow(
            "bed_war_google_pay_launch_billing_flow_start",
            orderId,
            isFeatureSupported
        )
        if (isFeatureSupported) {
            if (productDetailsCompact.productDetails != null) {
                val productDetails = productDetailsCompact.productDetails!!
                // Get the offerToken of the selected offer
                val productDetailsParamsList: ArrayList<BillingFlowParams.ProductDetailsParams> =
                    arrayListOf()
                val product = BillingFlowParams.ProductDetailsParams.newBuilder().let {
                    it.setProductDetails(productDetails)
                    // Subscriptions carry offer details and need an offer token, and the first
                    // offer's token is used. For in-app products the list is null, so no token is
                    // set.
                    if (null != productDetails.subscriptionOfferDetails && !productDetails.subscriptionOfferDetails.isNullOrEmpty()) {
                        it.setOfferToken(
                            productDetails.subscriptionOfferDetails?.get(0)?.offerToken
                                ?: ""
                        )
                    }
                    it.build()
                }
                productDetailsParamsList.add(
                    product

                )
                val billingFlowParams =
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setObfuscatedAccountId(orderId)
                        .build()
                // Launch the billing flow
                val billingResult = client.launchBillingFlow(activity, billingFlowParams)
                // Any non-OK code, for example when the item is already owned, goes unchanged to
                // error along with the library's debug message.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    complete.invoke()
                } else {
                    error.invoke(billingResult.responseCode, billingResult.debugMessage)
                }
            } else {
                error.invoke(
                    PayErrorCode.PAY_CODE_EMPTY_PRODUCT.code,
                    PayErrorCode.PAY_CODE_EMPTY_PRODUCT.msg
                )
            }
        } else {
            // When isFeatureSupported is false, the same launch params are built from SkuDetails
            // instead, with no offer token.
            if (productDetailsCompact.skuDetails != null) {
                val billingFlowParams =
                    BillingFlowParams.newBuilder().setSkuDetails(productDetailsCompact.skuDetails!!)
                        .setObfuscatedAccountId(orderId).build()

                val billingResult = client.launchBillingFlow(activity, billingFlowParams)
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    complete.invoke()
                } else {
                    error.invoke(billingResult.responseCode, billingResult.debugMessage)
                }
            } else {
                error.invoke(
                    PayErrorCode.PAY_CODE_EMPTY_PRODUCT.code,
                    PayErrorCode.PAY_CODE_EMPTY_PRODUCT.msg
                )
            }

        }
    }
}
