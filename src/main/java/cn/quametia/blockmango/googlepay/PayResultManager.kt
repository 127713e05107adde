/*
 * Turns Google Play billing outcomes into PayResultEvent posts on Power.eventbus and into
 * recharge-flow reports. For a completed purchase, paySuccess reads the starCodeUserId and
 * starCode pairs from the developer payload and asks the game service for the game id. It then
 * calls the recharge API on the main dispatcher, and only a successful recharge leads to consuming
 * the purchase. Pending, failed, cancelled and unknown outcomes post an event straight away with a
 * fixed code. If ServiceManager.gameService is null, paySuccess sends only the start report, and
 * no event is posted.
 */
package cn.quametia.blockmango.googlepay

import cn.quametia.blockmango.game_bridge.other.GetGameInfoCallback
import cn.quametia.blockmango.googlepay.http.GooglePayApiRepository
import cn.quametia.blockmango.googlepay.http.PayErrorCode
import cn.quametia.blockmango.googlepay.http.entity.BuyParam
import cn.quametia.blockmango.googlepay.report.PayEventReport
import cn.quametia.u3dbedwars.framework.entity.StarCodeUser
import cn.quametia.u3dbedwars.framework.event.PayResultEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PayResultManager {

    fun paySuccess(purchase: Purchase) {
        // Only the first product is used. With none, the SKU is empty for every report and event
        // below.
        val sku = purchase.products.getOrNull(0) ?: ""
        PayEventReport.reportRechargeFlow("bed_war_google_pay_recharge_start",
            purchase.accountIdentifiers?.obfuscatedAccountId, sku, purchase.orderId)
        val extData = purchase.developerPayload
        val user = StarCodeUser()
        if (extData.contains("starCodeUserId") && extData.contains("starCode")
        ) {
            // A payload such as "starCodeUserId=42&starCode=AB" splits into two tokens, and
            // trailing empty tokens are dropped.
            val tokenList = extData.split("&").dropLastWhile { it.isEmpty() }
            for (token in tokenList) {
                // This check must come first, because a starCodeUserId token also starts with
                // "starCode" and would otherwise fill starCode.
                if (token.startsWith("starCodeUserId")) {
                    // Takes the text after the first '='. A token with no value, or a value that
                    // is not a number, makes this line throw.
                    user.userId = token.split("=").dropLastWhile { it.isEmpty() }[1].toLong()
                } else if (token.startsWith("starCode")) {
                    user.starCode = token.split("=").dropLastWhile { it.isEmpty() }[1]
                }
            }
        }
        ServiceManager.gameService?.getGameInfo(object : GetGameInfoCallback {
            override fun callback(
                gameId: String,
                engineVersion: Long,
                resVersion: String,
                resVersionLong: Long,
                isSuccess: Boolean,
                msg: String
            ) {
                // The recharge runs in a GlobalScope coroutine on the main dispatcher, so it is
                // not tied to any screen's lifecycle.
                GlobalScope.launch(Dispatchers.Main) {
                    when(val result = GooglePayApiRepository.recharge(
                        BuyParam(purchase), gameId, "newBedwar",
                        user.userId, user.starCode.orEmpty())) {
                        is NetworkResponse.Success -> {
                            PayEventReport.reportRechargeFlow("bed_war_google_pay_consume_start",
                                purchase.accountIdentifiers?.obfuscatedAccountId, sku, purchase.orderId)
                            // The price lookup runs independently of consumption. The payment
                            // report is sent whenever the lookup answers, and firstPunch is false
                            // when the response has no data.
                            GooglePayManager.getProductInfo(sku) { price, currency ->
                                PayEventReport.reportPayForGame("payment", purchase.accountIdentifiers?.obfuscatedAccountId,
                                    sku, result.body.data?.firstPunch ?: false, price, currency)
                            }
                            // Consumption happens only after the server accepted the recharge. Its
                            // success or failure is only reported and does not change the event
                            // posted below.
                            GooglePayManager.consume(purchase, {
                                PayEventReport.reportRechargeFlow("bed_war_google_pay_consume_success",
                                    purchase.accountIdentifiers?.obfuscatedAccountId, sku, purchase.orderId)
                            }, { code, errorMsg ->
                                PayEventReport.reportRechargeFlow("bed_war_google_pay_consume_error",
                                    purchase.accountIdentifiers?.obfuscatedAccountId, sku, purchase.orderId,
                                    code, errorMsg)
                            })
                            // The code is 403 only when sameUser is explicitly false. Missing
                            // data, or a sameUser that is null or true, gives 1. The message is
                            // the response data as JSON.
                            Power.eventbus.postEvent(PayResultEvent(sku,
                                if (result.body.data?.sameUser == false) {
                                    403
                                } else {
                                    1
                                }, Gson().toJson(result.body.data).toString()))
                            PayEventReport.reportRechargeFlow("bed_war_google_pay_recharge_success",
                                purchase.accountIdentifiers?.obfuscatedAccountId, sku, purchase.orderId)
                        }
                        is NetworkResponse.ApiError -> {
                            // The server's own code and message are forwarded unchanged to the
                            // event and the report.
                            Power.eventbus.postEvent(PayResultEvent(sku, result.body.code,result.body.message))
                            PayEventReport.reportRechargeFlow("bed_war_google_pay_recharge_error",
                                purchase.accountIdentifiers?.obfuscatedAccountId, sku, purchase.orderId,
                                result.body.code,result.body.message)
                        }
                        else -> {
                            // Any other response kind posts code 0 and reports the shared
                            // unknown-error code and message.
                            Power.eventbus.postEvent(PayResultEvent(sku, 0, msg = "unknown error"))
                            PayEventReport.reportRechargeFlow("bed_war_google_pay_recharge_error",
                                purchase.accountIdentifiers?.obfuscatedAccountId, sku, purchase.orderId,
                                PayErrorCode.PAY_CODE_UNKNOWN_ERROR.code,PayErrorCode.PAY_CODE_UNKNOWN_ERROR.msg)
                        }
                    }
                }
            }
        })
    }

    fun payPending(purchase: Purchase) {
        // A pending purchase with no product posts nothing.
        purchase.products.getOrNull(0)?.let {
            Power.eventbus.postEvent(PayResultEvent(it, -1))
        }
    }

    /**
     * When there is no purchase or product, an event with an empty SKU is still posted. Either
     * way, the message carries the billing response code.
     */
    fun payFail(purchase: Purchase? = null, billingResult: BillingResult) {
        purchase?.products?.getOrNull(0)?.let {
            Power.eventbus.postEvent(
                PayResultEvent(
                    it,
                    0,
                    msg = "response code: ${billingResult.responseCode}"
                )
            )
        } ?: let {
            Power.eventbus.postEvent(
                PayResultEvent(
                    "",
                    0,
                    msg = "response code: ${billingResult.responseCode}"
                )
            )
        }
    }

    fun consumeFail() {

    }

    fun consumeSuccess() {

    }

    fun payUnknow() {
        Power.eventbus.postEvent(PayResultEvent("", 0, msg = "unknown error"))
    }

    fun payCancel() {
        Power.eventbus.postEvent(PayResultEvent("", 2, msg = "pay cancel"))
    }
}
