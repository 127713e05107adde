/*
 * Backs the registration form: the text-change lambdas store each field and run live checks, and
 * the click handler runs the full local checks before an online account check. Every message goes
 * through setErrorTip, which keeps errorTip and errorTipShow in step. isRegistering is true from
 * the click until the local check fails or the network call returns. When the server accepts the
 * account, the form is handed over through RegisterHostVM.form and a make-role page event is
 * posted.
 */
package cn.quametia.blockmango.user.ui.register

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.quametia.blockmango.user.event.RegisterPageEvent
import cn.quametia.blockmango.user.event.UserPageEvent
import cn.quametia.blockmango.user.http.HttpCodeUtils
import cn.quametia.blockmango.user.http.TempApiService
import cn.quametia.blockmango.user.http.entity.SetPasswordForm
import cn.quametia.blockmango.user.report.DataReport
import cn.quametia.blockmango.user.utils.AccountUtils
import cn.quametia.u3dbedwars.framework.base.mvvm.livedata.SingleLiveEvent
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.user.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegisterVM(app: Application, bundle: Bundle?)
    : BaseViewModel(app, bundle) {

/**
 * Holds one-shot events the page observes, such as opening the user agreement.
 */
class UIEvent {
    val clickUserAgreementEvent = SingleLiveEvent<Unit?>()
}

    val account = MutableLiveData("")
    val password = MutableLiveData("")
    val confirmPassword = MutableLiveData("")
    val errorTip = MutableLiveData("")
    /**
     * Starts true, so registration is blocked only after the user unchecks the box.
     */
    val userAgreement: MutableLiveData<Boolean?> = MutableLiveData(true)
    val uiEvent = UIEvent()
    val isRegistering = MutableLiveData(false)
    val errorTipShow = ObservableField(false)

    init {
        DataReport.report("ubw_show_regpage")
    }

    /**
     * Reads a snapshot of the fields, so edits made while the request runs do not change what is
     * sent; the click is reported whatever the outcome.
     */
    fun onRegisterClick() {
        val oldAccount = account.value ?: ""
        val oldPassword = password.value ?: ""
        val oldConfirmPassword = confirmPassword.value ?: ""
        isRegistering.value = true
        if (checkAccountLocal(oldAccount, oldPassword, oldConfirmPassword)) {
            checkAccountOnline(oldAccount, oldPassword, oldConfirmPassword)
        } else {
            // No request was launched, so nothing else would reset the flag.
            isRegistering.value = false
        }
        DataReport.report("ubw_click_regpage_next")
    }

    fun onUserAgreementChecked(checked: Boolean) {
        userAgreement.value = checked
        DataReport.report("ubw_click_privacy")
    }

    fun onUserAgreementClick() {
        uiEvent.clickUserAgreementEvent.call()
    }

    fun onBackClick() {
        Power.eventbus.postEvent(UserPageEvent.loginPageEvent())
    }

    private fun checkAccountLocal(
        account: String,
        password: String,
        confirmPassword: String
    ): Boolean {
        // Checks run in order: agreement, then account, then password pair. The first failure
        // shows its message and stops, and a result of 0 from AccountUtils means the value passed.
        if (userAgreement.value != true) {
            setErrorTip(getString(R.string.user_agree_tips))
            return false
        }
        val accountTemp = account
        val passwordTemp = password
        val confirmPasswordTemp = confirmPassword
        var returnStringResId: Int
        returnStringResId = AccountUtils.checkAccount(accountTemp)
        if (returnStringResId != 0) {
            setErrorTip(getString(returnStringResId))
            return false
        }
        returnStringResId = AccountUtils.checkRegisterPassword(
            passwordTemp,
            confirmPasswordTemp
        )
        if (returnStringResId != 0) {
            setErrorTip(getString(returnStringResId))
            return false
        }
        // Clears any live-check message left from typing once every check passes.
        setErrorTip("")
        return true
    }

    private fun checkAccountOnline(account: String, password: String, confirmPassword: String) {
        // Runs on Main so the LiveData values can be set directly without postValue.
        viewModelScope.launch(Dispatchers.Main) {
            val response = TempApiService.accountCheck(account, 0L, "2")
            when (response) {
                is NetworkResponse.Success -> {
                    val resp = response.body as HttpResponse<Boolean>
                    // Only data equal to true moves on; false or null shows the account-exists
                    // message.
                    if (resp.data == true) {
                        val form = SetPasswordForm()
                        form.account = account
                        form.password = password
                        form.confirmPassword = confirmPassword
                        // Stored before the event is posted, so the make-role page can read the
                        // form when it opens.
                        RegisterHostVM.form = form
                        Power.eventbus
                            .postEvent(RegisterPageEvent.makeRolePageEvent())
                    } else {
                        setErrorTip(getString(R.string.user_account_exits))
                    }
                    // Reset after both branches of the success case.
                    isRegistering.value = false
                }
                is NetworkResponse.ApiError -> {
                    isRegistering.value = false
                    // The message comes from the error code in the API error body.
                    setErrorTip(
                        HttpCodeUtils.getErrorTextOrToast(
                            getApplication(),
                            (response.body as ErrorResponse).code
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    isRegistering.value = false
                    Power.dialog.showToast(R.string.common_network_connection_failed)
                }
                else -> {
                    isRegistering.value = false
                    Power.dialog.showToast(R.string.common_error_tip_runtime)
                }
            }
        }
    }

    /**
     * An empty message hides the tip, and any text shows it. For example, "" sets errorTipShow to
     * false.
     */
    internal fun setErrorTip(msg: String) {
        errorTip.value = msg
        errorTipShow.set(msg.isNotEmpty())
    }

    /**
     * When the text equals the stored password, nothing is stored or checked and only the log line
     * runs. Otherwise the new password is checked against the current confirmation.
     */
    val passwordAfterTextChanged = { it: String ->
        if (it != password.value) {
            password.value = it
            val result = AccountUtils.realTimeCheckRegisterPassword(
                it,
                confirmPassword.value ?: ""
            )
            if (result == 0) {
                setErrorTip("")
            } else {
                setErrorTip(getString(result))
            }
        }
        Power.logger.d("LoginVM", "passwordAfterTextChanged")
    }
    /**
     * Same as the password handler, but the new confirmation is checked against the stored
     * password. This means a mismatch message can appear while the user is still typing.
     */
    val password2AfterTextChanged = { it: String ->
        if (it != confirmPassword.value) {
            confirmPassword.value = it
            val result = AccountUtils.realTimeCheckRegisterPassword(password.value ?: "", it)
            if (result == 0) {
                setErrorTip("")
            } else {
                setErrorTip(getString(result))
            }
        }
        Power.logger.d("LoginVM", "password2AfterTextChanged")
    }
    /**
     * Uses the live account check, which may differ from the stricter checkAccount run on click.
     */
    val accountAfterTextChanged = { it: String ->
        if (it != account.value) {
            account.value = it
            val result = AccountUtils.realTimeCheckAccount(it)
            if (result == 0) {
                setErrorTip("")
            } else {
                setErrorTip(getString(result))
            }
        }
        Power.logger.d("LoginVM", "accountAfterTextChanged:$it")
    }
}
