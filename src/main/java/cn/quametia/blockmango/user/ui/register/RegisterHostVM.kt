package cn.quametia.blockmango.user.ui.register

import android.app.Application
import android.os.Bundle

import cn.quametia.blockmango.user.http.entity.SetPasswordForm
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel

class RegisterHostVM(app: Application, bundle: Bundle?): BaseViewModel(app, bundle) {
    companion object {
        // Filled in by the register page before the make-role page is opened
        @JvmField
        var form: SetPasswordForm? = null
    }
    /**
     * Reads the launch flag from the bundle, defaulting to false when the key is absent.
     */
    var isForceMakeRole = mBundle.getBoolean("KYE_FORCE_MAKE_ROLE", false)
}
