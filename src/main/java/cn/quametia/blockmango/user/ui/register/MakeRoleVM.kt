/*
 * Runs the nickname step of sign-up: it checks what the user types, creates the account if needed
 * and then registers the user's profile. Typing feeds a one-second debounce into checkNickname,
 * which runs a local check and then a server check, and the result drives btnEnable. A finish
 * click either creates the account through TempApiService.renew and chains into _registerUserInfo,
 * or goes straight to profile registration. The status and cacheAccount fields remember that the
 * account for the current form already exists, so a retry skips creating it again. The allowed
 * nickname characters are fetched once at startup and turned into an InputFilter.
 */
package cn.quametia.blockmango.user.ui.register

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import androidx.annotation.IntDef
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.quametia.blockmango.user.account.AccountManager
import cn.quametia.blockmango.user.event.RegisterPageEvent
import cn.quametia.blockmango.user.http.HttpCodeUtils
import cn.quametia.blockmango.user.http.TempApiService
import cn.quametia.blockmango.user.http.UserApiService
import cn.quametia.blockmango.user.http.entity.AuthTokenResponse
import cn.quametia.blockmango.user.http.entity.RegisterInfo
import cn.quametia.blockmango.user.http.entity.SetPasswordForm
import cn.quametia.blockmango.user.http.entity.User
import cn.quametia.blockmango.user.report.DataReport
import cn.quametia.blockmango.user.storage.LoginStorage
import cn.quametia.blockmango.user.storage.UserRecordStorage
import cn.quametia.blockmango.user.utils.AccountUtils
import cn.quametia.blockmango.user.utils.NickNameCallback
import cn.quametia.blockmango.user.utils.NickNameRandom2Util
import cn.quametia.blockmango.user_bridge.event.EventKey
import cn.quametia.u3dbedwars.framework.base.mvvm.livedata.SingleLiveEvent
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel
import cn.quametia.u3dbedwars.framework.event.AccountRegisterEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.user.R
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MakeRoleVM(application: Application, bundle: Bundle?) : BaseViewModel(application, bundle) {
    companion object {
        const val TAG = "MakeRoleVM"
    }

    /**
     * Holds a RegisterStatus value; it starts at NEW_USER_REGISTER and becomes USER_INFO_REGISTER
     * only after renew returns auth data.
     */
    var status = 0

    /**
     * The account name for which renew last succeeded; onFinishClick compares it with the current
     * form to decide whether that account already exists.
     */
    var cacheAccount: String? = null
        private set

    /**
     * When true, onFinishClick never creates an account and only registers the profile.
     */
    val isForceMakeRole = mBundle.getBoolean("KYE_FORCE_MAKE_ROLE", false)

    val nickName = MutableLiveData("")

    val errorTip = MutableLiveData("")

    val btnEnable = MutableLiveData(false)

    val uiEvent = UIEvent()

    val randomNicknameEnable = MutableLiveData(true)

    /**
     * Stays null, so no filtering, until initValidChar gets a non-null list from the server.
     */
    val nicknameFilter = MutableLiveData<InputFilter>(null)

    /**
     * Main-thread handler used only for the nickname debounce; onCleared clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        initValidChar()
        DataReport.report("ubw_show_nicknamepage")
    }

    /**
     * Text equal to the current nickName is ignored, so setting the same text again does not
     * restart the timer. Every real change removes all pending callbacks first, so typing "ab" and
     * then "abc" within a second checks only "abc".
     */
    val accountAfterTextChanged: (String) -> Unit = { text: String ->
        if (text != nickName.value) {
            nickName.value = text
            handler.removeCallbacksAndMessages(null)
            // Check the nickname once typing has paused for a second
            handler.postDelayed({ checkNickname(text) }, 1000)
        }
        Power.logger.d(TAG, "nicknameAfterTextChanged:$text")
    }

    /**
     * Example: the first click with account "u1" creates the account and sets cacheAccount to
     * "u1". If profile registration then fails, a second click sees the same account with
     * USER_INFO_REGISTER and calls registerUserInfo. If the form's account has changed to "u2",
     * status is reset and a new account is created.
     */
    fun onFinishClick() {
        if (isForceMakeRole) {
            registerUserInfo()
        } else {
            if (cacheAccount != RegisterHostVM.form?.account) {
                status = RegisterStatus.NEW_USER_REGISTER
            }
            if (status == RegisterStatus.NEW_USER_REGISTER) {
                createAccount()
            } else {
                registerUserInfo()
            }
        }
    }

    fun onRandomClick() {
        // randomNicknameEnable blocks overlapping requests and is set back to true only in
        // onSuccess. The nickname goes to the view through randomNickNameEvent and is not written
        // to nickName here.
        if (randomNicknameEnable.value ==true){
            randomNicknameEnable.value =false
            uiEvent.randomAnimEvent.value = true
            NickNameRandom2Util.getNickNameRemote(
                getApplication(),
                object : NickNameCallback {
                    override fun onSuccess(nickName: String) {
                        uiEvent.randomAnimEvent.value = false
                        randomNicknameEnable.value =true
                        uiEvent.randomNickNameEvent.value = nickName
                    }
                })
        }
    }

    fun onBackClick() {
        Power.eventbus.postEvent(RegisterPageEvent.registerPageEvent())
    }

    /**
     * The button stays disabled while the request runs. A positive checkNickName result is a
     * string resource id for the error text, and it re-enables the button without sending
     * anything. RegisterHostVM.form must be non-null here.
     */
    fun createAccount() {
        btnEnable.value = false
        val checkResult = AccountUtils.checkNickName(nickName.value)
        if (checkResult > 0) {

            setErrorTip(getString(checkResult))

            Power.logger.d(TAG, getString(checkResult))

            btnEnable.value = true
            return
        }
        //注册新账号
        val form = SetPasswordForm(RegisterHostVM.form!!)
        // Each non-empty password field is replaced by its AccountUtils.signaturePassword result
        // before it is sent; empty or null fields are sent unchanged.
        if (!form.password.isNullOrEmpty()) {
            form.password = AccountUtils.signaturePassword(form.password)
        }
        if (!form.confirmPassword.isNullOrEmpty()) {
            form.confirmPassword = AccountUtils.signaturePassword(form.confirmPassword)
        }
        viewModelScope.launch(Dispatchers.Main) {
            var isSuccess = false
            val result = TempApiService.renew(form.account, form)

            if (result is NetworkResponse.Success) {
                // Success with null data saves nothing and leaves isSuccess false, so the button
                // is simply re-enabled.
                val authData = (result.body as HttpResponse<AuthTokenResponse>).data
                if (authData != null) {
                    LoginStorage.saveLoginInfo(authData)

                    status = RegisterStatus.USER_INFO_REGISTER
                    // These two writes let onFinishClick skip account creation on the next click
                    // for this account.
                    cacheAccount = form.account

                    isSuccess = true

                    ReportServiceManager.adjustReportEvent("akqust")

                }
            } else if (result is NetworkResponse.ApiError) {
                // Every failure goes to loginResult for the view; only network and other errors
                // also show a toast here.
                uiEvent.loginResult.value = result
            } else if (result is NetworkResponse.NetworkError) {
                uiEvent.loginResult.value = result
                Power.dialog.showToast(getString(R.string.common_connect_server_no_connect))
            } else {
                uiEvent.loginResult.value = result
                Power.dialog.showToast(getString(R.string.common_error_tip_runtime))
            }
            // On success the profile registration runs in the same coroutine, so the button stays
            // disabled until it finishes.
            if (isSuccess) {
                _registerUserInfo()
            } else {
                btnEnable.value = true
            }
        }
    }

    fun registerUserInfo() {
        btnEnable.value = false
        // Same local nickname check as in createAccount, repeated here because this path can be
        // reached without account creation.
        val checkResult = AccountUtils.checkNickName(nickName.value)
        if (checkResult > 0) {

            setErrorTip(getString(checkResult))

            btnEnable.value = true
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            _registerUserInfo()
        }
    }

    private suspend fun _registerUserInfo() {
        // Only the nickname comes from the user; picture type, avatar URL, sex and invite code are
        // fixed values.
        val info = RegisterInfo()
        info.nickName = nickName.value ?: ""
        info.picType = 1
        info.decorationPicUrl = "http://static.assets.example/avatar/male.png"
        info.sex = 1
        info.inviteCode = ""
        Power.logger.d(TAG, "registerUserInfo.launch")
        val result = UserApiService.registerUserInfo(info)
        if (result is NetworkResponse.Success) {
            val regResult = (result.body as HttpResponse<User?>).data
            if (regResult != null) {
                // Stores the form's password with the user, or an empty string when no form
                // exists, as on the force-make-role path.
                regResult.password = RegisterHostVM.form?.password ?: ""

                // After the user details are saved locally, the account is announced across
                // processes, to the event bus and to AccountManager, and then the success is
                // reported.
                LoginStorage.saveUserDetail(regResult)

                UserRecordStorage.insertOrReplace(
                    regResult.userId.toString(),
                    regResult.password ?: "",
                    regResult
                )
                UserApiService.updateInfo()

                Power.eventbus.postAcrossProcess(EventKey.EVENT_FINISH_LOGIN)

                //注册完成，通知玩法注册事件
                Power.eventbus.postEvent(AccountRegisterEvent())

                AccountManager.accountAvailable()

                DataReport.report("ubw_click_nicknamepage_confirm", mutableMapOf<String, String>().apply {
                    put("nickname_label", "success")
                })

                btnEnable.value = true
            } else {
                btnEnable.value = true
            }
        } else if (result is NetworkResponse.ApiError) {
            // The API error code is turned into the inline tip through HttpCodeUtils, and the same
            // code goes into the failure report.
            setErrorTip(HttpCodeUtils.getErrorTextOrToast(getApplication(), result.body.code))
            DataReport.report("ubw_click_nicknamepage_confirm", mutableMapOf<String, String>().apply {
                put("nickname_label", "fail")
                put("code", (result.body as ErrorResponse).code.toString())
            })

            btnEnable.value = true
        } else if (result is NetworkResponse.NetworkError) {
            Power.dialog.showToast(getString(R.string.common_connect_server_no_connect))
            DataReport.report("ubw_click_nicknamepage_confirm", mutableMapOf<String, String>().apply {
                put("nickname_label", "fail")
                // Network failures have no server code, so "-1" is reported together with the
                // exception message.
                put("code", "-1")
                put("msg", result.error.message ?: "null")
            })
            btnEnable.value = true
        } else {
            Power.dialog.showToast(getString(R.string.common_error_tip_runtime))
            DataReport.report("ubw_click_nicknamepage_confirm", mutableMapOf<String, String>().apply {
                put("nickname_label", "fail")
                put("code", "-1")
            })
            btnEnable.value = true
        }
    }

    /**
     * Runs once from init. Any failure or null list leaves nicknameFilter null, so input is not
     * restricted.
     */
    private fun initValidChar() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = UserApiService.getNicknameValidChar()
            if (result is NetworkResponse.Success) {
                val list = (result.body as HttpResponse<MutableList<String>?>).data
                if (list != null) {
                    nicknameFilter.value = getFilter(list)
                }
            }
        }
    }

    private fun checkNickname(nickname: String) {
        // The button stays disabled from the start of each check until the server accepts the
        // nickname.
        btnEnable.value = false

        viewModelScope.launch(Dispatchers.Main) {
            val checkResult = AccountUtils.checkNickName(nickname)
            if (checkResult > 0) {

                setErrorTip(getString(checkResult))

                btnEnable.value = false
                return@launch
            }

            val result = UserApiService.checkNickNameTimely(nickname)
            // Only a server success clears the tip and enables the button; every other result
            // leaves the button disabled.
            if (result is NetworkResponse.Success) {

                //昵称可用
                setErrorTip("")

                btnEnable.value = true

            } else if (result is NetworkResponse.ApiError) {

                setErrorTip(HttpCodeUtils.getErrorTextOrToast(getApplication(), result.body.code))

                btnEnable.value = false
            } else {
                btnEnable.value = false
            }
        }
    }

    private fun getFilter(validCharList: MutableList<String>): InputFilter {
        // The entries are concatenated as raw regex character-class content. For example, ["a-z",
        // "0-9"] gives "[a-z0-9]+", and the input "ab!1" matches "ab" and "1", so "ab1" replaces
        // it. An empty list returns null, and null keeps the source text unchanged.
        return InputFilter { source, _, _, _, _, _ ->
            if (source == null) {
                return@InputFilter null
            }

            var filtered: CharSequence? = null

            if (validCharList.isNotEmpty()) {

                val builder = StringBuilder("[")
                validCharList.forEach {
                    builder.append(it)
                }
                builder.append("]+")

                val matcher = Pattern.compile(builder.toString()).matcher(source)

                val result = StringBuilder()

                while (matcher.find()) {
                    result.append(matcher.group())
                }

                // Returns a replacement only when a character was dropped; if every character
                // matched, null accepts the input as typed.
                if (result.toString() != source.toString()) {
                    filtered = result.toString()
                }
            }

            filtered
        }
    }

    /**
     * Keeps errorTipShow in step with the text, so an empty message hides the tip.
     */
    internal fun setErrorTip(msg: String) {
        errorTip.value = msg

        errorTipShow.set(msg.length > 0)
    }

    val errorTipShow = ObservableField(false)

    /**
     * Releases the random-nickname callback and drops any pending debounced check, so neither runs
     * after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        NickNameRandom2Util.releaseNicknameCallback()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Single-delivery events for the view, so each value is handled once even after the view is
     * recreated.
     */
    class UIEvent {
        val loginResult = SingleLiveEvent<NetworkResponse<Any, ErrorResponse>>()

        val randomAnimEvent = SingleLiveEvent<Boolean>()

        val randomNickNameEvent = SingleLiveEvent<String>()

        val registerFinishedEvent = SingleLiveEvent<User>()
    }

    /**
     * Values allowed for status; SOURCE retention means this annotation is only checked at compile
     * time.
     */
    @IntDef(
        RegisterStatus.NEW_USER_REGISTER,
        RegisterStatus.USER_INFO_REGISTER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class RegisterStatus {
        companion object {
            const val NEW_USER_REGISTER = 0
            const val USER_INFO_REGISTER = 1
        }
    }
}
