/*
 * Drives the login screen. Two-way text callbacks keep username and password in LiveData, and the
 * userRecord setter fills the form from a saved account. onLoginClick checks the form and chooses
 * guest or password login; runLogin then runs LoginUseCaseImpl and turns each LoginResult into a
 * one-off uiEvent. The form of the last failed login stays in cacheForm so reLogin can send it
 * again.
 */
package cn.quametia.blockmango.user.ui.login

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.quametia.blockmango.user.db.entity.UserRecord
import cn.quametia.blockmango.user.http.HttpCodeUtils
import cn.quametia.blockmango.user.http.entity.LoginRegisterAccountForm
import cn.quametia.blockmango.user.report.DataReport
import cn.quametia.blockmango.user.storage.UserRecordStorage
import cn.quametia.blockmango.user.ui.login.usecase.LoginResult
import cn.quametia.blockmango.user.ui.login.usecase.LoginUseCaseImpl
import cn.quametia.u3dbedwars.framework.base.mvvm.livedata.SingleLiveEvent
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.user.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Login page: account and password form, saved accounts, guest login (a saved record without a
 * password logs in by its user id) and the third-party buttons. LoginFragment acts on [uiEvent].
 */
class LoginVM(app: Application, bundle: Bundle?) : BaseViewModel(app, bundle) {
    /** One-off events; call() sends null, so the types are nullable (lifecycle 2.6 observers check their argument). */
    class UIEvent {
        val showBlockedDialogEvent = SingleLiveEvent<Any?>()
        val showForceMakeRoleEvent = SingleLiveEvent<Any?>()
        val showChangePasswordDialogEvent = SingleLiveEvent<Any?>()
        val showFindPasswordUIEvent = SingleLiveEvent<Any?>()
        val showAccountListUIEvent = SingleLiveEvent<List<UserRecord>?>()
        val showRegisterUIEvent = SingleLiveEvent<Any?>()
        /**
         * Set only in the failure branch of runLogin and never null, so observers always get a
         * concrete NetworkResponse.
         */
        val loginResult = SingleLiveEvent<NetworkResponse<Any, ErrorResponse>>()
        val accountCurEvent = SingleLiveEvent<Any?>()
        val googleLoginEvent = SingleLiveEvent<Any?>()
        val facebookLoginEvent = SingleLiveEvent<Any?>()
        val twitterLoginEvent = SingleLiveEvent<Any?>()
        val loginFinishEvent = SingleLiveEvent<Any?>()
    }

    val uiEvent = UIEvent()
    val username = MutableLiveData("")
    val password = MutableLiveData("")
    val errorTip = MutableLiveData("")
    val isGuest = MutableLiveData(false)
    val eyeOpened = ObservableField(false)
    /**
     * Set true when runLogin starts and false once its coroutine has handled the result, so it
     * stays true while a request is running.
     */
    val loginStatus = ObservableField(false)
    val errorTipShow = ObservableField(false)
    val googleLoginText = ObservableField(getString(R.string.user_login_google))
    val facebookLoginText = ObservableField(getString(R.string.user_login_facebook))
    val twitterLoginText = ObservableField(getString(R.string.user_login_twitter))

    private val loginUseCase = LoginUseCaseImpl()
    /**
     * Form of the last failed login, taken from LoginResult.Error; a later success does not clear
     * it.
     */
    private var cacheForm: LoginRegisterAccountForm? = null

    /**
     * Picking a record fills the form; a record without a password is a guest account.
     */
    var userRecord: UserRecord? = null
        set(value) {
            // A null record is only stored and leaves the form as it is; removeUserRecord clears
            // the form itself.
            field = value
            value ?: return
            isGuest.value = !value.hasPassword
            username.value = value.accountOrId
            // Saved passwords are shown decoded; a guest record shows an empty password, which
            // onLoginClick never checks for guests.
            password.value = if (value.hasPassword) value.decodedPassword else ""
            setErrorTip("")
            // Fires after every form field is filled, so the observer sees the new values.
            uiEvent.accountCurEvent.call()
        }

    /**
     * The equality check skips the write when the text already matches, e.g. right after the
     * userRecord setter changed username.
     */
    val accountAfterTextChanged = { it: String ->
        if (it != username.value) {
            username.value = it
            // Typing another account leaves the guest record.
            if (userRecord?.accountOrId != it) isGuest.value = false
        }
    }

    val passwordAfterTextChanged = { it: String ->
        if (it != password.value) {
            password.value = it
        }
    }

    init {
        // The form starts with the last account that logged in.
        viewModelScope.launch {
            // Picks the record with the largest loginTime; with no saved records the form stays
            // empty. viewModelScope runs on the main thread, so the setter can write LiveData
            // values directly.
            UserRecordStorage.getAll().maxByOrNull { it.loginTime }?.let { userRecord = it }
        }
    }

    fun onUserRecordClick() {
        viewModelScope.launch {
            // Newest login first; an empty list sends no event, so the account list never opens
            // empty.
            val list = UserRecordStorage.getAll().sortedByDescending { it.loginTime }
            if (list.isNotEmpty()) uiEvent.showAccountListUIEvent.value = list
        }
    }

    fun onEyeClick() {
        // get() may return null, and != true turns null into true as well as flipping false to
        // true.
        eyeOpened.set(eyeOpened.get() != true)
    }

    fun onLoginClick() {
        val account = username.value.orEmpty()
        if (account.isEmpty()) {
            setErrorTip(getString(R.string.user_account_empty))
            return
        }
        // Guest accounts skip the password check and log in with the account text, which the
        // userRecord setter filled from the record's accountOrId.
        if (isGuest.value == true) {
            DataReport.report("ubw_click_login_guest")
            touristLogin(account)
            return
        }
        val pwd = password.value.orEmpty()
        if (pwd.isEmpty()) {
            setErrorTip(getString(R.string.user_password_empty))
            return
        }
        setErrorTip("")
        DataReport.report("ubw_click_login")
        // Only uid and password are set; platform stays null and appType keeps its default
        // "android".
        login(LoginRegisterAccountForm().apply {
            uid = account
            password = pwd
        })
    }

    fun onFindPasswordClick() = uiEvent.showFindPasswordUIEvent.call()

    fun onRegisterClick() = uiEvent.showRegisterUIEvent.call()

    fun onGoogleLogin() = uiEvent.googleLoginEvent.call()

    fun onFacebookLogin() = uiEvent.facebookLoginEvent.call()

    fun onTwitterLogin() = uiEvent.twitterLoginEvent.call()

    /**
     * Sends the last failed login again (LoginResultHandler's retry).
     */
    fun reLogin() {
        // A cached form with a null password is retried as a guest login by its uid; otherwise the
        // whole form is sent again. Before any failure cacheForm is null and nothing happens.
        cacheForm?.let { if (it.password == null) touristLogin(it.uid.orEmpty()) else login(it) }
    }

    fun removeUserRecord(record: UserRecord) {
        viewModelScope.launch {
            UserRecordStorage.delete(record)
            // The form is cleared only when its username text equals the removed record's
            // accountOrId, even if that text was typed rather than picked.
            if (username.value == record.accountOrId) {
                userRecord = null
                username.value = ""
                password.value = ""
                isGuest.value = false
            }
        }
    }

    private fun login(form: LoginRegisterAccountForm) = runLogin { loginUseCase.login(form) }

    private fun touristLogin(uid: String) = runLogin { loginUseCase.touristLogin(uid) }

    private fun runLogin(block: suspend () -> LoginResult) {
        loginStatus.set(true)
        // Runs on Main so the LiveData values and events below are set on the main thread while
        // block does its suspending work.
        viewModelScope.launch(Dispatchers.Main) {
            when (val result = block()) {
                is LoginResult.Success -> uiEvent.loginFinishEvent.call()
                is LoginResult.ResetPassword -> uiEvent.showChangePasswordDialogEvent.call()
                is LoginResult.ForceLogin -> uiEvent.showForceMakeRoleEvent.call()
                is LoginResult.Error -> {
                    cacheForm = result.form
                    // A missing response becomes an unknown error, so the branches below and
                    // loginResult always have a value.
                    val data = result.data ?: NetworkResponse.UnknownError(null)
                    // Codes LoginResultHandler acts on get no tip here; the others show theirs.
                    if (data is NetworkResponse.ApiError) {
                        if (!LoginResultHandler.isActionCode(data.code)) {
                            // The tip text is chosen by the error body's code, not by the
                            // response-level code checked above.
                            setErrorTip(HttpCodeUtils.getErrorTextOrToast(getApplication(), data.body.code))
                        }
                    } else {
                        // Network and unknown errors go to HttpCodeUtils.handleResponse instead of
                        // the inline tip.
                        HttpCodeUtils.handleResponse(data)
                    }
                    uiEvent.loginResult.value = data
                }
            }
            // Reached after every result branch, so the flag also resets on success and on the
            // other results.
            loginStatus.set(false)
        }
    }

    private fun setErrorTip(msg: String) {
        errorTip.value = msg
        // The tip shows exactly when the text is non-empty, so setErrorTip("") both clears and
        // hides it.
        errorTipShow.set(msg.isNotEmpty())
    }
}
