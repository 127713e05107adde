/*
 * On creation it requests a partial email hint for the user id read from the bundle and shows it
 * in a title. Text changes store and validate the typed email. The next action validates again and
 * sends the full email to the server, disabling the button while the request runs. Results reach
 * the fragment as error tip text or as one-shot UIEvent values.
 */
package cn.quametia.blockmango.user.ui.password.sub.email

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import cn.quametia.blockmango.user.account.AccountManager
import cn.quametia.blockmango.user.http.HttpCodeUtils
import cn.quametia.blockmango.user.http.UserApiService
import cn.quametia.blockmango.user.ui.password.sub.FindBaseVM
import cn.quametia.u3dbedwars.framework.base.mvvm.livedata.SingleLiveEvent
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import cn.quametia.u3dbedwars.user.R

import kotlinx.coroutines.launch

class FindByEmailVM(app: Application, bundle: Bundle?) : FindBaseVM(app, bundle) {


    /**
     * Null until the first text change, so a tap before any typing shows the empty-email error.
     */
    var email: String? = null


    /**
     * Set only when loadTipEmail succeeds; the success event prefers it over the typed email.
     */
    var tipEmail: String? = null

    val titleTip: ObservableField<String> = ObservableField("")

    val btnEnable: ObservableField<Boolean> = ObservableField(true)


    /**
     * Bundle.getLong returns 0 when the key is absent.
     */
    var userId: Long = mBundle.getLong("KEY_USER_ID")

    val uiEvent = UIEvent()

    init {
        loadTipEmail()
    }

    fun onNextClick() {

        if (!checkEmail(email)) {
            return
        }

        email?.let {
            validateEmail(it)
        }

    }


    private fun checkEmail(email: String?): Boolean {
        if (email.isNullOrEmpty()) {
            setErrorTip(getString(R.string.user_find_by_email_empty))
            return false
        }
        if (!CommonHelper.isEmail(email)) {
            setErrorTip(getString(R.string.user_find_by_email_format_error))
            return false
        }
        setErrorTip("")
        return true
    }

    private fun validateEmail(email: String) {
        // Re-enabled after whichever branch of the when runs.
        btnEnable.set(false)
        viewModelScope.launch {
            when (val response = UserApiService.sendFullEmailToVerify(userId, email)) {
                is NetworkResponse.Success -> {
                    // A successful send logs out the current account before the UI is told.
                    AccountManager.logoutAccount()
                    uiEvent.verifySuccessEvent.value = tipEmail ?: email
                }
                is NetworkResponse.ApiError -> {
                    // Code 30 opens the dialog instead of an inline error; every other API code
                    // becomes the error tip.
                    if (response.body.code == 30) {
                        uiEvent.showSafeCtrlDialogEvent.call()
                    } else {
                        setErrorTip(HttpCodeUtils.getErrorTextOrToast(getApplication(), response.body.code))
                    }
                }
                else -> {
                    HttpCodeUtils.handleResponse(response)
                }
            }
            btnEnable.set(true)
        }
    }


    /**
     * 加载截取的邮箱
     */
    private fun loadTipEmail() {
        viewModelScope.launch {
            val response = UserApiService.getTipsEmail(userId)
            // A failed lookup leaves tipEmail null and the title empty.
            if (response is NetworkResponse.Success) {
                tipEmail = response.body.data
                titleTip.set(getString(R.string.user_find_by_email_tip, response.body.data
                        ?: "") ?: "")
            }
        }
    }


    val emailAfterTextChanged: (String) -> Unit = {
        if (it != email) {
            email = it
            checkEmail(it)
        }
    }


    class UIEvent {

        val verifySuccessEvent = SingleLiveEvent<String>()
        val showSafeCtrlDialogEvent = SingleLiveEvent<Any?>()

    }

}
