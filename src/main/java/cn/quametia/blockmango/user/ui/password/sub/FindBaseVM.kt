/*
 * Gives page view models an observable error text with a matching visibility flag, and a forward
 * call that asks for another page by posting a page type and optional bundle on the event bus.
 */
package cn.quametia.blockmango.user.ui.password.sub

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField

import cn.quametia.blockmango.user.event.FindPasswordForwardPageEvent
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel
import cn.quametia.u3dbedwars.framework.power.Power

open class FindBaseVM(app: Application, bundle: Bundle?) : BaseViewModel(app, bundle) {


    val errorTip = ObservableField<String>("")
    val errorTipShow = ObservableField<Boolean>(false)

    open fun setErrorTip(msg: String) {
        errorTip.set(msg)
        // The flag follows the text, so an empty message hides the tip.
        errorTipShow.set(msg.isNotEmpty())
    }




    fun forward(pageType: Int, bundle: Bundle? = null) {
        Power.eventbus.postEvent(FindPasswordForwardPageEvent(pageType, bundle))
    }


}
