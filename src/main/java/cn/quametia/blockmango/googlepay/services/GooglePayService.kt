package cn.quametia.blockmango.googlepay.services

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import cn.quametia.blockmango.googlepay.GooglePayManager
import cn.lanlalin.blockmango.googlepay_bridge.services.IGooglePayService

/**
 * Each call is forwarded unchanged to GooglePayManager, which holds the billing client state.
 */
class GooglePayService : IGooglePayService {
    override fun initGooglePay(context: Context) {
        GooglePayManager.initClient(context)
    }

    override fun resumeGooglePay() {
        GooglePayManager.resumeClient()
    }

    override fun startGooglePay(
        activity: AppCompatActivity,
        productId: String,
        type: String,
        extras: String,
        complete: (() -> Unit),
        error: ((code: Int, message: String?) -> Unit)
    ) {
        GooglePayManager.startPay(activity, productId, type, extras, complete, error)
    }

    override fun checkPurchasesOrder() {
        GooglePayManager.checkPurchasesOrder()
    }

    /**
     * Left empty; the client is set up only through initGooglePay.
     */
    override fun init(context: Context) {
    }
}
