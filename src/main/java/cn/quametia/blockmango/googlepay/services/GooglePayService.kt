/*
 * Exposes Google Pay to other modules as a router-registered IGooglePayService, passing each call
 * straight to the GooglePayManager singleton. Its own init does nothing, so the billing client is
 * set up only through initGooglePay.
 */
package cn.quametia.blockmango.googlepay.services

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import cn.quametia.blockmango.googlepay.GooglePayManager
import cn.lanlalin.blockmango.googlepay_bridge.Constant
import cn.lanlalin.blockmango.googlepay_bridge.services.IGooglePayService
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = Constant.GOOGLE_PAY_SERVICE)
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
        complete: (() -> Unit?)?,
        error: ((code: Int, message: String?) -> Unit?)?
    ) {
        // Wraps the nullable callbacks in non-null lambdas so the manager can always invoke them;
        // a null callback becomes a no-op.
        GooglePayManager.startPay(activity, productId, type, extras, { complete?.invoke() }, { code, msg -> error?.invoke(code, msg) })
    }

    override fun checkPurchasesOrder() {
        GooglePayManager.checkPurchasesOrder()
    }

    override fun init(context: Context) {
    }
}
