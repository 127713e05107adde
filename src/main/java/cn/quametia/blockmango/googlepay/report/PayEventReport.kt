/*
 * Names the analytics events for each stage of the Google pay flow and sends them. The stages are
 * start, putting an order, product lookup, billing-flow launch, recharge reporting, consumption,
 * and the game-side order and payment events. Most stages have start, success and error names.
 * Each report function builds a fresh map holding only its non-null arguments under fixed keys. It
 * then passes that map with the event name to ReportServiceManager.report, so absent values are
 * omitted rather than sent as null.
 */
package cn.quametia.blockmango.googlepay.report

import com.quametia.blockmango.report_bridge.manager.ReportServiceManager

object PayEventReport {

    /**
     * 支付
     */
    const val BED_WAR_GOOGLE_PAY_START_PAY = "bed_war_google_pay_start_pay"

    /**
     * 下单
     */
    const val BED_WAR_GOOGLE_PAY_PUT_ORDER_ERROR = "bed_war_google_pay_put_order_error"
    /**
     * Success and start events share the put-order group documented above; reportPutOrder carries
     * their details.
     */
    const val BED_WAR_GOOGLE_PAY_PUT_ORDER_SUCCESS = "bed_war_google_pay_put_order_success"
    const val BED_WAR_GOOGLE_PAY_START_PUT_ORDER = "bed_war_google_pay_start_put_order"

    /**
     * 查询充值商品信息
     */
    const val BED_WAR_GOOGLE_PAY_SEARCH_PRODUCT_NEW = "bed_war_google_pay_search_product_new"
    const val BED_WAR_GOOGLE_PAY_SEARCH_PRODUCT_OLD = "bed_war_google_pay_search_product_old"
    const val BED_WAR_GOOGLE_PAY_SEARCH_PRODUCT_OK = "bed_war_google_pay_search_product_ok"
    const val BED_WAR_GOOGLE_PAY_SEARCH_PRODUCT_ERROR = "bed_war_google_pay_search_product_error"

    /**
     * 触发Google支付弹窗
     */
    const val BED_WAR_GOOGLE_PAY_LAUNCH_BILLING_FLOW_START = "bed_war_google_pay_launch_billing_flow_start"
    const val BED_WAR_GOOGLE_PAY_LAUNCH_BILLING_FLOW_SUCCESS = "bed_war_google_pay_launch_billing_flow_success"
    const val BED_WAR_GOOGLE_PAY_LAUNCH_BILLING_FLOW_ERROR = "bed_war_google_pay_launch_billing_flow_error"

    /**
     * 上报充值流水
     */
    const val BED_WAR_GOOGLE_PAY_RECHARGE_START = "bed_war_google_pay_recharge_start"
    const val BED_WAR_GOOGLE_PAY_RECHARGE_ERROR = "bed_war_google_pay_recharge_error"
    const val BED_WAR_GOOGLE_PAY_RECHARGE_SUCCESS = "bed_war_google_pay_recharge_success"

    /**
     * 消耗商品
     */
    const val BED_WAR_GOOGLE_PAY_CONSUME_START = "bed_war_google_pay_consume_start"
    const val BED_WAR_GOOGLE_PAY_CONSUME_ERROR = "bed_war_google_pay_consume_error"
    const val BED_WAR_GOOGLE_PAY_CONSUME_SUCCESS = "bed_war_google_pay_consume_success"

    /**
     * 谷歌支付成功但是没有消耗
     */
    const val BED_WAR_GOOGLE_PAY_PAY_SUCCESS_BUT_NOT_CONSUME = "bed_war_google_pay_pay_success_but_not_consume"

    /**
     * 游戏支付上报
     */
    const val BED_WAR_GOOGLE_PAY_FOR_GAME_PAY_INIT = "order_init"

    /**
     * These two game-pay names have no bed_war_google_pay_ prefix, unlike every other event here.
     */
    const val BED_WAR_GOOGLE_PAY_FOR_GAME_PAY_SUCCESS = "payment"

    /**
     * Sends at most two keys, product_id and error_message;
     * reportPay(BED_WAR_GOOGLE_PAY_START_PAY, "gold_pack") sends {product_id=gold_pack}.
     */
    fun reportPay(
        event: String = "",
        productId: String? = null,
        errorMessage: String? = null
    ) {
        // Values are typed Any so strings, booleans, ints and doubles can share one map.
        val map = mutableMapOf<String, Any>()
        productId?.let {
            map.put("product_id", it)
        }
        errorMessage?.let {
            map.put("error_message", it)
        }
        // Called once, after every optional entry is added; with all arguments null the map is
        // empty.
        ReportServiceManager.report(event, map)
    }

    /**
     * Up to six keys; flags stay Boolean and errorCode stays Int, so is_retry=false is sent, while
     * a null isRetry omits the key.
     */
    fun reportPutOrder(
        event: String = "",
        productId: String? = null,
        isNewGooglePay: Boolean? = null,
        isRetry: Boolean? = null,
        extras: String? = null,
        errorCode: Int? = null,
        errorMessage: String? = null
    ) {
        val map = mutableMapOf<String, Any>()
        productId?.let {
            map.put("product_id", it)
        }
        isNewGooglePay?.let {
            map.put("is_new_google_pay", it)
        }
        extras?.let {
            map.put("extras", it)
        }
        isRetry?.let {
            map.put("is_retry", it)
        }
        errorCode?.let {
            map.put("error_code", it)
        }
        errorMessage?.let {
            map.put("error_message", it)
        }
        ReportServiceManager.report(event, map)
    }

    /**
     * The game order id goes under bed_war_order_id, the same key reportRechargeFlow uses, so both
     * can be matched by order.
     */
    fun reportLaunchBillFlow(
        event: String = "",
        orderId: String? = null,
        isNewGooglePay: Boolean? = null,
        errorCode: Int? = null,
        errorMessage: String? = null
    ) {
        val map = mutableMapOf<String, Any>()
        orderId?.let {
            map.put("bed_war_order_id", it)
        }
        isNewGooglePay?.let {
            map.put("is_new_google_pay", it)
        }
        errorCode?.let {
            map.put("error_code", it)
        }
        errorMessage?.let {
            map.put("error_message", it)
        }
        ReportServiceManager.report(event, map)
    }

    /**
     * Sends both the game's order id and Google's order id, letting one recharge event link the
     * two records.
     */
    fun reportRechargeFlow(
        event: String = "",
        orderId: String? = null,
        productId: String? = null,
        googleOrderId: String? = null,
        errorCode: Int? = null,
        errorMessage: String? = null
    ) {
        val map = mutableMapOf<String, Any>()
        orderId?.let {
            map.put("bed_war_order_id", it)
        }
        googleOrderId?.let {
            map.put("google_order_id", it)
        }
        productId?.let {
            map.put("product_id", it)
        }
        errorCode?.let {
            map.put("error_code", it)
        }
        errorMessage?.let {
            map.put("error_message", it)
        }
        ReportServiceManager.report(event, map)
    }

    /**
     * orderId and productId must be passed but may be null. productId is sent as payment_id and
     * amount as pay_amount. For example, (BED_WAR_GOOGLE_PAY_FOR_GAME_PAY_SUCCESS, "o1", "p1",
     * true, 4.99, "USD") sends event payment with {order_id=o1, payment_id=p1, is_first_pay=true,
     * pay_amount=4.99, currency_type=USD}.
     */
    fun reportPayForGame(
        event: String,
        orderId: String?,
        productId: String?,
        isFirstPay: Boolean? = null,
        amount: Double? = null,
        currency: String? = null
    ) {
        val map = mutableMapOf<String, Any>()
        orderId?.let {
            map.put("order_id", it)
        }
        productId?.let {
            map.put("payment_id", it)
        }
        isFirstPay?.let {
            map.put("is_first_pay", it)
        }
        amount?.let {
            map.put("pay_amount", it)
        }
        currency?.let {
            map.put("currency_type", it)
        }
        // Unlike the other helpers, event has no default here, so every call names its event.
        ReportServiceManager.report(event, map)
    }
}
