/*
 * Binds or unbinds the user's email through a two-step verification-code flow in a full-screen
 * dialog that also acts as its own data-binding view model. In bind mode the user enters an email,
 * which is checked and sent a code, and then the dialog moves to the code step. In unbind mode it
 * starts at the code step and requests a code as soon as it is built. Confirm sends the code to
 * bind or unbind, and on success it updates AccountInfo, runs successCallback and dismisses. The
 * context must be an AppCompatActivity, because each network call casts it to reach
 * lifecycleScope.
 */
package cn.quametia.blockmango.user.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import cn.quametia.blockmango.user.http.HttpCodeUtils
import cn.quametia.blockmango.user.http.UserApiService
import cn.quametia.blockmango.user.http.entity.EmailBindForm
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.base.dialog.FullScreenDialog
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserDialogBindEmailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *    desc   : 邮箱绑定弹窗
 */
class BindEmailDialog(context: Context,
                           val bind: Boolean = true,
                           var email: String = "",
                           val successCallback: Runnable? = null):
    FullScreenDialog(context) {
    /**
     * Values held by uiStatus: 0 is the email-entry step and 1 is the code-entry step.
     */
    val inputEmailStatus = 0
    val inputCodeStatus = 1

    /**
     * Unbind mode skips email entry, because the email to unbind comes from the constructor.
     */
    val uiStatus = ObservableField(if (bind) inputEmailStatus else inputCodeStatus)
    val resendEnable = ObservableField(false)
    val resendContent = ObservableField(context.getString(R.string.user_send_verify_code))
    val title = ObservableField(context.getString(R.string.user_bind_email_title))
    val editViewHint = ObservableField("")
    /**
     * Holds the text of the single input box, which holds the email first and then the
     * verification code.
     */
    val editValue = ObservableField("")
    /**
     * Two lines, uid and account name; the name falls back to an empty string when
     * AccountInfo.account has no value.
     */
    val userIdText = ObservableField(context.getString(R.string.user_set_password_uid_info,
        CurUserInfo.userId.toString()) + "\n" + context.getString(R.string.user_set_password_name_info,
        AccountInfo.account.value ?: ""))
    val emailText = ObservableField("")

    val errorTip = ObservableField("")
    val errorTipShow = ObservableField(false)
    val btnEnable = ObservableField(true)

    companion object {
        fun newInstance(context: Context,
                        bind: Boolean = true,
                        email: String = "",
                        successCallback: Runnable? = null): BindEmailDialog {
            return BindEmailDialog(
                context,
                bind,
                email,
                successCallback
            )
        }
    }

    /**
     * Inflated on first access, which happens in init when viewModel is assigned.
     */
    val binding: UserDialogBindEmailBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.user_dialog_bind_email, null, false
        )
    }

    /**
     * Text equal to editValue is ignored, so a value that is already stored is not processed
     * twice. The input becomes the email and is checked live only in bind mode at the email step,
     * so a code typed later never overwrites email.
     */
    val emailAfterTextChanged = { data: String ->
        if (data != editValue.get()) {
            editValue.set(data)

            if (bind) {
                if (uiStatus.get() == inputEmailStatus) {
                    email = data
                    checkEmail()
                }
            }
        }
        Power.logger.d("LoginVM", "emailAfterTextChanged:$data")
    }

    init {
        binding.viewModel = this
        setContentView(binding.root)
        // With cancel and outside touch disabled, the dialog closes only through onClose or a
        // successful bind or unbind.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Shows the constructor email; in bind mode it is set again once the entered email has
        // been accepted and a code sent.
        emailText.set("${context.getString(R.string.user_send_verify_email_tips)}\n$email")

        if (!bind) {
            resendCode()
        }
    }

    /**
     * Returns true when the email is invalid, after showing the matching tip; a valid email clears
     * the tip and returns false. An empty email gives the empty-email tip and returns true.
     */
    private fun checkEmail(): Boolean {
        when {
            email.isEmpty() -> {
                setErrorTip(context.getString(R.string.user_email_is_empty))
                return true
            }
            !CommonHelper.isEmail(email) -> {
                setErrorTip(context.getString(R.string.user_email_pattern_error))
                return true
            }
        }

        setErrorTip("")
        return false
    }

    /**
     * At the email step the dialog switches to the code step only inside the success callback, so
     * a failed send leaves the user on the email step with a tip or toast.
     */
    fun onConfirmClick() {
        if (bind) {
            if (uiStatus.get() != inputEmailStatus) {
                onClickBind()
            } else {
                if (checkEmail()) {
                    return
                }

                sendBindEmailCode {
                    emailText.set("${context.getString(R.string.user_send_verify_email_tips)}\n$email")
                    // Clears the box so the email is not submitted as the code.
                    editValue.set("")
                    uiStatus.set(inputCodeStatus)
                    resendEnable.set(false)

                    countdown()
                }
            }
        } else {
            onClickBind()
        }
    }

    /**
     * The button is disabled and the countdown starts before the request; failure branches of the
     * send requests set resendEnable back to true.
     */
    fun resendCode() {
        resendEnable.set(false)
        countdown()
        if (bind) {
            sendBindEmailCode()
        } else {
            sendUnbindEmailCode()
        }
    }

    /**
     * The only check on the code is that it is not empty; any other text goes to the server.
     */
    fun onClickBind() {
        val code = editValue.get() ?: ""
        when {
            code.isEmpty()-> {
                setErrorTip(context.getString(R.string.user_code_is_empty))
                return
            }
        }

        setErrorTip("")
        if (bind) {
            bindEmail(code)
        } else {
            unbindEmail(code)
        }
    }

    /**
     * The parameter hides the dialog's successCallback: here it is the step-switch block from
     * onConfirmClick, which runs before the toast. Resend calls pass nothing.
     */
    private fun sendBindEmailCode(successCallback: Runnable? = null) {
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            val result = UserApiService.sendEmailCode(email)
            when(result){
                is NetworkResponse.Success -> {
                    successCallback?.run()
                    Power.dialog.showToast(R.string.user_code_send_success)
                }
                is NetworkResponse.ApiError -> {
                    setErrorTip(HttpCodeUtils.getErrorTextOrToast(context, result.body.code))
                    resendEnable.set(true)
                }
                is NetworkResponse.NetworkError -> {
                    Power.dialog.showToast(R.string.common_network_connection_failed)
                    resendEnable.set(true)
                }
                else -> {
                    Power.dialog.showToast(R.string.common_error_tip_runtime)
                    resendEnable.set(true)
                }
            }
        }
    }

    private fun sendUnbindEmailCode() {
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            // The unbind code is requested through verifyEmailCode rather than sendEmailCode.
            when(val result = UserApiService.verifyEmailCode(email, 1)){
                is NetworkResponse.Success -> {
                    Power.dialog.showToast(R.string.user_code_send_success)
                }
                is NetworkResponse.ApiError -> {
                    setErrorTip(HttpCodeUtils.getErrorTextOrToast(context, result.body.code))
                    resendEnable.set(true)
                }
                is NetworkResponse.NetworkError -> {
                    Power.dialog.showToast(R.string.common_network_connection_failed)
                    resendEnable.set(true)
                }
                else -> {
                    Power.dialog.showToast(R.string.common_error_tip_runtime)
                    resendEnable.set(true)
                }
            }
        }
    }

    private fun bindEmail(verifyCode: String) {
        // Disabled while the request runs so the code cannot be submitted twice, then set true
        // again after every branch, including success after dismiss.
        btnEnable.set(false)
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            val params = EmailBindForm()
            params.email = email
            params.verifyCode = verifyCode
            when (val result = UserApiService.bindEmail(params)) {
                is NetworkResponse.Success -> {
                    // The stored email is updated before successCallback runs, so the callback
                    // sees the new value.
                    AccountInfo.setEmail(params.email)
                    Power.dialog.showToast(R.string.user_email_bind_success)
                    successCallback?.run()
                    dismiss()
                }
                is NetworkResponse.ApiError -> {
                    // API error code 30 opens SafeCtrlDialog instead of showing an inline tip.
                    if (30 == result.body.code) {
                        SafeCtrlDialog.show(context)
                    } else {
                        setErrorTip(HttpCodeUtils.getErrorTextOrToast(context, result.body.code))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    Power.dialog.showToast(R.string.common_network_connection_failed)
                }
                else -> {
                    Power.dialog.showToast(R.string.common_error_tip_runtime)
                }
            }
            btnEnable.set(true)
        }
    }

    private fun unbindEmail(verifyCode: String) {
        btnEnable.set(false)
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            // Unbinding sends the current user id along with the email and code.
            val userId = CurUserInfo.userId
            when (val result = UserApiService.unbindEmail(userId, email, verifyCode)) {
                is NetworkResponse.Success -> {
                    Power.dialog.showToast(R.string.user_email_unbind_success)
                    // On success the local email is cleared to an empty string.
                    AccountInfo.setEmail("")
                    successCallback?.run()
                    dismiss()
                }
                is NetworkResponse.ApiError -> {
                    if (30 == result.body.code) {
                        SafeCtrlDialog.show(context)
                    } else {
                        setErrorTip(HttpCodeUtils.getErrorTextOrToast(context, result.body.code))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    Power.dialog.showToast(R.string.common_network_connection_failed)
                }
                else -> {
                    Power.dialog.showToast(R.string.common_error_tip_runtime)
                }
            }
            btnEnable.set(true)
        }
    }

    private fun countdown() {
        // Runs for 60 seconds and ticks every second; the label shows the seconds left by integer
        // division, so 59400 ms left shows 59. Each call starts a new timer and keeps no reference
        // to it.
        object : CountDownTimer(60000, 1000) {
            override fun onTick(l: Long) {
                resendEnable.set(false)
                resendContent.set(context.resources.getString(R.string.user_resend_verify_code, l / 1000))
            }

            override fun onFinish() {
                resendEnable.set(true)
                resendContent.set(context.resources.getString(R.string.user_send_verify_code))
            }
        }.start()
    }

    fun onClose() {
        dismiss()
    }

    /**
     * The tip's visibility follows from the message, so setErrorTip("") both clears and hides it.
     */
    private fun setErrorTip(msg: String) {
        errorTip.set(msg)
        errorTipShow.set(msg.isNotEmpty())
    }
}
