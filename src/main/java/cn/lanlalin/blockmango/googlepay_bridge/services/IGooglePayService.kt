/*
 * Google Pay contract, resolved as an ARouter provider. It initialises, starts a purchase, and
 * resumes or checks existing orders.
 */
package cn.lanlalin.blockmango.googlepay_bridge.services

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface IGooglePayService : IProvider {
    fun initGooglePay(context: Context)
    /**
     * Both callbacks may be null; error receives an Int code and a nullable message.
     */
    fun startGooglePay(
        activity: AppCompatActivity,
        productId: String,
        type: String,
        extras: String,
        complete: (() -> Unit?)?,
        error: ((Int, String?) -> Unit?)?
    )
    fun resumeGooglePay()
    fun checkPurchasesOrder()
}
