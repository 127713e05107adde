/*
 * Sends an account login for a form and turns each kind of LoginResult into an event on uiEvent
 * for the activity to observe. Only the Error case carries response data, and it also stores the
 * form returned with it. reLogin can then send that form again; before any error, reLogin does
 * nothing.
 */
package cn.quametia.blockmango.user.ui.login

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import cn.quametia.blockmango.user.http.entity.LoginRegisterAccountForm
import cn.quametia.blockmango.user.ui.login.usecase.LoginResult
import cn.quametia.blockmango.user.ui.login.usecase.LoginUseCaseImpl
import cn.quametia.u3dbedwars.framework.base.mvvm.livedata.SingleLiveEvent
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThirdPartyLoginVM(app: Application, bundle: Bundle?) : BaseViewModel(app, bundle) {
    /**
     * Holds one event per outcome; the activity observes all four in onObserveUIEvent.
     */
    class UIEvent {
        val showChangePasswordDialogEvent = SingleLiveEvent<Any?>()
        val loginResult = SingleLiveEvent<NetworkResponse<Any, ErrorResponse>>()
        val loginSuccessEvent = SingleLiveEvent<Any?>()
        val showForceMakeRoleEvent = SingleLiveEvent<Any?>()
    }

    val uiEvent = UIEvent()
    private val loginUseCase = LoginUseCaseImpl()
    var cacheForm : LoginRegisterAccountForm? = null

    fun login(form: LoginRegisterAccountForm) {
        // Launched on Main so the event values can be set directly; viewModelScope cancels the
        // call when the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            when (val result = loginUseCase.login(form)) {
                is LoginResult.ResetPassword -> {
                    uiEvent.showChangePasswordDialogEvent.call()
                }
                is LoginResult.Success -> {
                    uiEvent.loginSuccessEvent.call()
                }
                is LoginResult.Error -> {
                    // The activity passes this response to LoginResultHandler, which may retry
                    // through reLogin.
                    uiEvent.loginResult.value = result.data
                    cacheForm = result.form
                }
                is LoginResult.ForceLogin -> {
                    uiEvent.showForceMakeRoleEvent.call()
                }
            }
        }
    }

    fun reLogin() {
        // A later error replaces cacheForm, so each retry uses the most recent failed form.
        cacheForm?.apply { login(this) }
    }
}
