/*
 * A full-screen modal dialog that asks the user to re-enter their password, checks it locally,
 * then asks the server to confirm it and passes the password to the caller's callback on success.
 * The layout is data-bound with the dialog as its viewModel, so the Observable fields drive the
 * UI: typed text, the error line, password visibility and whether input is enabled. Each text
 * change is validated at once, and confirm validates again before the request. The request runs in
 * the host's lifecycleScope, so the context must be an AppCompatActivity.
 */
package cn.quametia.blockmango.user.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import cn.quametia.blockmango.user.http.HttpCodeUtils
import cn.quametia.blockmango.user.http.UserApiService
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.base.dialog.FullScreenDialog
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserDialogCheckPasswordBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckPasswordDialog(
    context: Context,
    private val successCallback: ((password: String) -> Unit)? = null
) : FullScreenDialog(context) {

    val password1 = ObservableField("")

    //  提示信息
    val userIdText = ObservableField("${context.getString(R.string.user_set_password_uid_info,
        CurUserInfo.userId.toString())}\n${context.getString(R.string.user_set_password_name_info,
        AccountInfo.account.value ?: "")}")
    val errorTip = ObservableField("")

    //  显示错误提示
    val errorTipShow = ObservableField(false)

    //  eye是否点击
    val eyeOpened1 = ObservableField(false)

    val enable = ObservableField(true)

    /**
     * Lazy, but init uses it right away, so the layout is inflated while the dialog is
     * constructed.
     */
    val binding: UserDialogCheckPasswordBinding by lazy {
        DataBindingUtil.inflate<UserDialogCheckPasswordBinding>(
            LayoutInflater.from(context),
            R.layout.user_dialog_check_password,
            null,
            false
        )
    }

    companion object {
        //  创建对象
        fun newInstance(context: Context, success: ((password:String) -> Unit)? = null) = CheckPasswordDialog(context, success)
    }

    //  验证第一次的密码
    val passwordAfterTextChanged = { password: String ->
        if (password != password1.get()) {
            // Skipping unchanged text keeps repeated callbacks with the same value from running
            // validation again.
            password1.set(password)
            checkPassword(password)
        }
        Power.logger.d("LoginVM", "accountAfterTextChanged")
    }

    init {
        binding.viewModel = this
        setContentView(binding.root)
        // Back presses and outside touches do not close the dialog; only onClose or a successful
        // check does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Returns true when validation fails, meaning the caller should stop. For example, "abc" sets
     * the length error and returns true, while "abcdef" clears the tip and returns false.
     */
    private fun checkPassword(password: String): Boolean {
        when {
            password.isEmpty() -> {
                val error = context.getString(R.string.user_password_empty)
                setErrorTip(error)
                return true
            }

            password.length < 6 -> {
                val error = context.getString(R.string.user_password_less_6)
                setErrorTip(error)
                return true
            }
            else -> {
                setErrorTip("")
            }
        }
        return false
    }



    internal fun setErrorTip(msg: String) {
        errorTip.set(msg)
        // Visibility follows the message, so an empty string hides the tip.
        errorTipShow.set(msg.isNotEmpty())
    }

    fun onEyeClick1() {
        // The !! relies on the field starting as false and only ever being set to non-null values.
        eyeOpened1.set(!eyeOpened1.get()!!)
    }

    fun onConfirmClick() {
        val password = password1.get() ?: ""
        if (checkPassword(password)) {
            return
        }
        verifyPassword(password)
    }

    private fun verifyPassword(password: String) {
        // Input stays disabled while the request runs and is enabled again at the end of the
        // coroutine, whatever the outcome.
        enable.set(false)
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            val response = UserApiService.passwordCheck(password)
            if (response is NetworkResponse.Success) {
                // Only an explicit true counts as verified; false or null shows the wrong-password
                // tip.
                if (response.body.data == true) {
                    successCallback?.invoke(password)
                    dismiss()
                } else {
                    val error = context.getString(R.string.user_verify_password_error)
                    setErrorTip(error)
                }
            } else if (response is NetworkResponse.ApiError) {
                // The server's error code is turned into inline tip text.
                setErrorTip(HttpCodeUtils.getErrorTextOrToast(context, response.body.code))
            } else if (response is NetworkResponse.NetworkError) {
                Power.dialog.showToast(R.string.common_network_connection_failed)
            } else {
                Power.dialog.showToast(R.string.common_error_tip_runtime)
            }
            enable.set(true)
        }
    }

    fun onClose() {
        dismiss()
    }

}
