/*
 * Success callback that records a launch-billing-flow success event for the order id and feature
 * flag, then runs the wrapped complete callback; invoke simply delegates to onSuccess.
 */
package cn.quametia.blockmango.googlepay

import cn.quametia.blockmango.googlepay.report.PayEventReport

internal class PutDisposableOrderSuccess(
    private val orderId: String,
    private val isFeatureSupported: Boolean,
    private val complete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSuccess()
    }


    fun onSuccess() {
        PayEventReport.reportLaunchBillFlow(
            "bed_war_google_pay_launch_billing_flow_success",
            orderId,
            isFeatureSupported
        )
        complete?.invoke()
    }
}
