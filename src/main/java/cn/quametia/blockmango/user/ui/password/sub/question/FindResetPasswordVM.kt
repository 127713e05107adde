/*
 * Lets a user set a new password in the secret-question recovery flow. The user id and auth code
 * come from the bundle, and the two password entries come from text-change callbacks. onNextClick
 * validates the entries and hands off to resetPassword. resetPassword disables the button, signs
 * the password and sends it in a coroutine. Every result branch re-enables the button; a success
 * also clears the saved password, logs the account out and posts an event to open the login page.
 */
package cn.quametia.blockmango.user.ui.password.sub.question

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import cn.quametia.blockmango.user.account.AccountManager
import cn.quametia.blockmango.user.event.UserPageEvent
import cn.quametia.blockmango.user.http.HttpCodeUtils
import cn.quametia.blockmango.user.http.UserApiService
import cn.quametia.blockmango.user.storage.UserRecordStorage
import cn.quametia.blockmango.user.ui.password.sub.FindBaseVM
import cn.quametia.blockmango.user.utils.AccountUtils
import cn.quametia.u3dbedwars.framework.base.mvvm.livedata.SingleLiveEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.user.R

import kotlinx.coroutines.launch

class FindResetPasswordVM(app: Application, bundle: Bundle?) : FindBaseVM(app, bundle) {

    companion object {
        const val TAG = "FindResetPasswordVM"
    }

    val btnEnable = ObservableField(true)
    /**
     * Bundle.getLong yields 0 when the key is absent.
     */
    var userId: Long = mBundle.getLong("KEY_USER_ID")
    /**
     * A missing key gives an empty string, which makes onNextClick return early.
     */
    var authCode: String? = mBundle.getString("KEY_AUTH_CODE", "")

    var password: String? = ""
    var password2: String? = ""

    val showSafeCtrlDialogEvent = SingleLiveEvent<Any?>()

    /**
     * Bound to the first password field; it stores the text only when it differs from the current
     * value.
     */
    val passwordAfterTextChanged = { text: String ->
        if (text != password) {
            password = text
        }
        Power.logger.d("LoginVM", "passwordAfterTextChanged")
    }

    val password2AfterTextChanged = { text: String ->
        if (text != password2) {
            password2 = text
        }
        Power.logger.d("LoginVM", "password2AfterTextChanged")
    }

    fun onNextClick() {
        // Without an auth code the click does nothing and shows no error tip.
        if (authCode.isNullOrEmpty()) {
            return
        }

        val checkPasswordState = AccountUtils.checkRegisterPassword(password, password2)
        // A result of 0 means the entries passed; any other value is used as a string resource id
        // for the tip.
        if (checkPasswordState != 0) {
            setErrorTip(getString(checkPasswordState))
            return
        }
        // Clears any tip left over from an earlier failed check.
        setErrorTip("")

        resetPassword(password ?: "")
    }

    private fun resetPassword(password: String) {
        btnEnable.set(false)
        // If signing returns null, the plain password is sent instead.
        val signaturePwd = AccountUtils.signaturePassword(password) ?: password
        viewModelScope.launch {
            when (val netResponse =
                UserApiService.resetPasswordBySecretQuestion(userId, signaturePwd, authCode ?: "")) {
                is NetworkResponse.Success -> {
                    btnEnable.set(true)
                    Power.dialog.showToast(R.string.user_reset_password_success)
                    // Drops this user's stored password so the saved record no longer holds the
                    // old one.
                    UserRecordStorage.clearPassword(userId)
                    resetPasswordFinish()
                }
                is NetworkResponse.ApiError -> {
                    btnEnable.set(true)
                    // Any other error code re-enables the button and shows nothing further here.
                    val error = netResponse.body as ErrorResponse
                    // 30: request blocked by security control
                    if (error.code == 30) {
                        showSafeCtrlDialogEvent.call()
                    }
                }
                else -> {
                    // Results that are neither Success nor ApiError go to the shared HTTP handler.
                    HttpCodeUtils.handleResponse(netResponse)
                    btnEnable.set(true)
                }
            }
        }
    }

    private fun resetPasswordFinish() {
        btnEnable.set(true)
        // Logs out before the login page event is posted, so the user must sign in with the new
        // password.
        AccountManager.logoutAccount()
        Power.eventbus.postEvent(UserPageEvent.loginPageEvent())
    }

}
