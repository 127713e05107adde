/*
 * Contract for the adjust reporter that ReportServiceManager resolves through the router. It
 * offers a plain event call, a payment call taking amount, currency and order id, and fixed event
 * token constants.
 */
package com.quametia.blockmango.report_bridge.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IAdjustService : IProvider {

    fun onEvent(event: String)

    fun onPayFollowEvent(money: Double, currency: String, orderId: String)

    companion object {
        const val EVENT_REGISTER_SUCCESS: String = "akqust"
        const val EVENT_PAY_SUCCESS: String = "bjz8p5"
        const val EVENT_CLICK_PAY: String = "9e2j3v"
        const val EVENT_PLAY_GAME: String = "bb68ce"
    }
}
