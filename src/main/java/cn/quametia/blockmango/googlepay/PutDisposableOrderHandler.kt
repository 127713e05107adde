/*
 * Asks the server for a one-time order number, then starts the billing flow for it through
 * GooglePayManager.launchBillingFlow. Each outcome is logged through PayEventReport, and the
 * caller learns the result only through the complete or error callbacks. If the order request
 * fails and isRetry is false, the request is made again through
 * GooglePayManager.putDisposableOrder with true as its retry flag. If it fails with isRetry
 * already true, error is called instead.
 */
package cn.quametia.blockmango.googlepay

import androidx.appcompat.app.AppCompatActivity

import cn.quametia.blockmango.googlepay.GooglePayManager.ProductDetailsCompact
import cn.quametia.blockmango.googlepay.http.GooglePayApiRepository
import cn.quametia.blockmango.googlepay.http.PayErrorCode
import cn.quametia.blockmango.googlepay.report.PayEventReport
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse

/**
 * 创建一个一次性消耗订单
 *
 * @param productId 订单商品Id
 * @param extras 拓展参数
 * @param isRetry 是否重试
 * @param complete 成功
 */
suspend fun handlePutDisposableOrder(
    activity: AppCompatActivity,
    productId: String,
    extras: String,
    isRetry: Boolean,
    error: (Int, String) -> Unit,
    productDetailsCompact: ProductDetailsCompact,
    isFeatureSupported: Boolean,
    complete: () -> Unit
) {
    // The call suspends until the server answers. Each branch below ends in one of three ways: the
    // billing flow is launched, the order is requested again, or error is called.
    val order = GooglePayApiRepository.putDisposableOrder(activity, productId, extras)
    when (order) {
        is NetworkResponse.Success -> {
            val orderNo = order.body.data
            // A success with no order number counts as a failure and is not retried whatever
            // isRetry is. It reports PAY_CODE_NOT_RESPONSE_DATA and then calls error.
            if (orderNo != null) {
                PayEventReport.reportPutOrder(
                    "bed_war_google_pay_put_order_success",
                    productId,
                    isFeatureSupported,
                    isRetry,
                    extras
                )
                // Unlike the subscription handler, this path also sends an order_init event keyed
                // by the new order number.
                PayEventReport.reportPayForGame("order_init", orderNo, productId)
                // The server order number and the product details from the earlier query go into
                // the billing flow. The first lambda runs when the launch succeeds and the second
                // when it fails.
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
                        // complete is called only after the launch success has been logged.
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
                        // Launch failures pass the billing code and message through unchanged and
                        // are not retried here.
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
            // Only a first attempt asks for another try. That try gets the same activity, product
            // details, extras and callbacks, so complete or error can still come from it.
            if (!isRetry) {
                GooglePayManager.putDisposableOrder(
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
                error(order.body.code, order.body.message)
            }
            // This report runs after the retry or error call and carries this attempt's isRetry. A
            // failed first attempt is therefore logged with isRetry false even when a retry
            // follows.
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
            // Example: a first attempt (isRetry false) that hits a network failure calls
            // putDisposableOrder again with true and logs PAY_CODE_NETWORK_ERROR. If that second
            // attempt also ends here, error receives PAY_CODE_NETWORK_ERROR.code and the exception
            // message.
            if (!isRetry) {
                GooglePayManager.putDisposableOrder(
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
                // The callback gets an empty string when the exception has no message. The report
                // below gets the message as it is, which may be null.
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
            // Any other NetworkResponse case is treated as unknown. It follows the same one-retry
            // rule and reports PAY_CODE_UNKNOWN_ERROR.
            if (!isRetry) {
                GooglePayManager.putDisposableOrder(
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
