/*
 * Requests a subscription order number from the server and, once it has one, launches the billing
 * flow for it through GooglePayManager.launchBillingFlow. Every branch logs through
 * PayEventReport, and the final result reaches the caller only through complete or error. Failed
 * order requests on a first attempt are handed to GooglePayManager.putSubOrder with true as the
 * retry flag. Failures on a retried attempt go to error. Unlike the one-time order handler, a
 * successful order sends no order_init event.
 */
package cn.quametia.blockmango.googlepay

import androidx.appcompat.app.AppCompatActivity

import cn.quametia.blockmango.googlepay.GooglePayManager.ProductDetailsCompact
import cn.quametia.blockmango.googlepay.http.GooglePayApiRepository
import cn.quametia.blockmango.googlepay.http.PayErrorCode
import cn.quametia.blockmango.googlepay.report.PayEventReport
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse

/**
 * 创建订阅订单
 * @param extras 拓展信息
 *
 */
suspend fun handlePutSubOrder(
    activity: AppCompatActivity,
    productId: String,
    extras: String,
    isRetry: Boolean,
    error: (Int, String) -> Unit,
    productDetailsCompact: ProductDetailsCompact,
    isFeatureSupported: Boolean,
    complete: () -> Unit
) {
    // The call suspends until putSubOrder returns. The when below checks the result against the
    // NetworkResponse cases, with else catching any case not named.
    val order = GooglePayApiRepository.putSubOrder(activity, productId, extras)
    when (order) {
        is NetworkResponse.Success -> {
            val orderNo = order.body.data
            // A successful response with null data cannot start billing. It is reported as
            // PAY_CODE_NOT_RESPONSE_DATA and sent to error with no retry, even on a first attempt.
            if (orderNo != null) {
                PayEventReport.reportPutOrder(
                    "bed_war_google_pay_put_order_success",
                    productId,
                    isFeatureSupported,
                    isRetry,
                    extras
                )
                // The order number ties the launch to the server order. Both lambdas log the
                // launch outcome against that number before calling back.
                GooglePayManager.launchBillingFlow(
                    activity,
                    productDetailsCompact,
                    orderNo,
                    isFeatureSupported,
                    {
                        PayEventReport.reportLaunchBillFlow(
                            "bed_war_google_pay_launch_billing_flow_success",
                            orderNo,
                            isFeatureSupported,
                        )
                        // complete is reached only after the launch success event has been logged.
                        complete()
                    },
                    { code, msg ->
                        PayEventReport.reportLaunchBillFlow(
                            "bed_war_google_pay_launch_billing_flow_error",
                            orderNo,
                            isFeatureSupported,
                            code,
                            msg
                        )
                        // A failed launch is not retried. The caller receives the code and message
                        // exactly as launchBillingFlow gave them.
                        error(code, msg)
                    }
                )
            } else {
                PayEventReport.reportPutOrder(
                    "bed_war_google_pay_put_order_error",
                    productId,
                    isFeatureSupported,
                    isRetry,
                    extras,
                    PayErrorCode.PAY_CODE_NOT_RESPONSE_DATA.code,
                    PayErrorCode.PAY_CODE_NOT_RESPONSE_DATA.msg
                )
                error(PayErrorCode.PAY_CODE_NOT_RESPONSE_DATA.code, PayErrorCode.PAY_CODE_NOT_RESPONSE_DATA.msg)
            }
        }
        is NetworkResponse.ApiError -> {
            // The retry goes through GooglePayManager.putSubOrder with isRetry true, so at
            // most one retry follows from here. This call then leaves complete and error to the
            // retried call.
            if (!isRetry) {
                GooglePayManager.putSubOrder(
                    activity,
                    productDetailsCompact,
                    extras,
                    productId,
                    isFeatureSupported,
                    true,
                    complete,
                    error
                )
            } else {
                // On a retried attempt the server's own code and message from the error body go to
                // the caller.
                error(order.body.code, order.body.message)
            }
            // The error is logged whether or not a retry was started, and it carries this
            // attempt's isRetry. So a failed first attempt followed by a failed retry produces two
            // error reports, the first with isRetry false and the second with true.
            PayEventReport.reportPutOrder(
                "bed_war_google_pay_put_order_error",
                productId,
                isFeatureSupported,
                isRetry,
                extras,
                order.body.code,
                order.body.message
            )
        }
        is NetworkResponse.NetworkError -> {
            // Same rule for network failures: only an attempt with isRetry false starts another
            // one.
            if (!isRetry) {
                GooglePayManager.putSubOrder(
                    activity,
                    productDetailsCompact,
                    extras,
                    productId,
                    isFeatureSupported,
                    true,
                    complete,
                    error
                )
            } else {
                // A null exception message becomes an empty string for the callback. The report
                // below receives the raw, possibly null, message.
                error(PayErrorCode.PAY_CODE_NETWORK_ERROR.code, order.error.message ?: "")
            }
            PayEventReport.reportPutOrder(
                "bed_war_google_pay_put_order_error",
                productId,
                isFeatureSupported,
                isRetry,
                extras,
                PayErrorCode.PAY_CODE_NETWORK_ERROR.code,
                order.error.message
            )
        }
        else -> {
            // Any response that is not Success, ApiError or NetworkError lands here and is treated
            // as unknown.
            if (!isRetry) {
                GooglePayManager.putSubOrder(
                    activity,
                    productDetailsCompact,
                    extras,
                    productId,
                    isFeatureSupported,
                    true,
                    complete,
                    error
                )
            } else {
                // For unknown results both the callback and the report use the fixed
                // PAY_CODE_UNKNOWN_ERROR code and message.
                error(PayErrorCode.PAY_CODE_UNKNOWN_ERROR.code, PayErrorCode.PAY_CODE_UNKNOWN_ERROR.msg)
            }
            PayEventReport.reportPutOrder(
                "bed_war_google_pay_put_order_error",
                productId,
                isFeatureSupported,
                isRetry,
                extras,
                PayErrorCode.PAY_CODE_UNKNOWN_ERROR.code,
                PayErrorCode.PAY_CODE_UNKNOWN_ERROR.msg
            )
        }
    }
}
