/*
 * Error callback that first records a launch-billing-flow error event carrying the order id, the
 * feature flag, the code and the message. It then forwards the same code and message to the
 * wrapped error callback.
 */
package cn.quametia.blockmango.googlepay

import cn.quametia.blockmango.googlepay.report.PayEventReport

internal class PutDisposableOrderError(
    private val orderId: String,
    private val isFeatureSupported: Boolean,
    private val error: (Int, String) -> Unit
) : (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorMsg: String) {
        PayEventReport.reportLaunchBillFlow(
            "bed_war_google_pay_launch_billing_flow_error",
            orderId,
            isFeatureSupported,
            errorCode,
            errorMsg
        )
        error?.invoke(errorCode, errorMsg)
    }
}
