/*
 * Runs a full-screen dialog that is its own data-binding view model, where the user types a new
 * password twice. Each text change re-validates both entries against the old password and updates
 * the error tip, and confirm repeats that check before sending the change request. While the
 * request runs, enable is false. On success the user is logged out and a non-cancelable relogin
 * message is shown before this dialog closes. Failures turn enable back on and show a tip, a toast
 * or the safety dialog.
 */
package cn.quametia.blockmango.user.ui.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope

import cn.quametia.blockmango.user.account.AccountManager
import cn.quametia.blockmango.user.http.HttpCodeUtils
import cn.quametia.blockmango.user.http.UserApiService
import cn.quametia.blockmango.user.http.entity.ModifyPasswordForm
import cn.quametia.blockmango.user.utils.AccountUtils
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.account.BaseAccountManager
import cn.quametia.u3dbedwars.framework.base.dialog.FullScreenDialog
import cn.quametia.u3dbedwars.framework.base.dialog.MessageDialog
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserDialogModifyPasswordBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ModifyPasswordDialog(context: Context, private val oldPassword: String) : FullScreenDialog(context) {

    val password1 = ObservableField("")//第一次输入的密码
    val password2 = ObservableField("")//第二次输入的密码
    /**
     * Built once at construction, so later changes to the user id or account do not update it. A
     * null account value shows as empty text.
     */
    val userIdText = ObservableField(context.getString(R.string.user_set_password_uid_info,
            CurUserInfo.userId.toString()) + "\n" + context.getString(R.string.user_set_password_name_info, AccountInfo.account.value
            ?: ""))
    val errorTip = ObservableField("")
    val errorTipShow = ObservableField(false)
    val enable = ObservableField(true)//是否可以操作，网络请求期间不可操作
    val eyeOpened1 = ObservableField(false)//第一次密码是否明文显示
    val eyeOpened2 = ObservableField(false)//第二次密码是否明文显示

    /**
     * Although lazy, the init block reads it at once, so the layout is inflated during
     * construction, without a parent.
     */
    val binding: UserDialogModifyPasswordBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_dialog_modify_password, null, false)
    }

    /**
     * The guard skips storing and re-checking when the text equals the stored value. The log line
     * runs on every call.
     */
    val passwordAfterTextChanged1 = { it: String ->
        if (it != password1.get()) {
            password1.set(it)
            checkPassword()
        }
        Power.logger.d("LoginVM", "accountAfterTextChanged")
    }

    val passwordAfterTextChanged2 = { it: String ->
        if (it != password2.get()) {
            password2.set(it)
            checkPassword()
        }
        Power.logger.d("LoginVM", "accountAfterTextChanged")
    }

    /**
     * Back presses and outside touches cannot close the dialog, so only onClose or a successful
     * change dismisses it.
     */
    init {
        binding.viewModel = this
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * 即时密码检测
     */
    private fun checkPassword() {
        val p1 = password1.get() ?: ""
        val p2 = password2.get() ?: ""
        // Yields 0 when the entries are acceptable, otherwise a string resource id for the
        // message. For example, 0 clears and hides the tip.
        val error = AccountUtils.realTimeCheckRegisterPassword(oldPassword, p1, p2)
        if (error == 0) {
            setErrorTip("")
        } else {
            setErrorTip(context.getString(error))
        }
    }

    fun onEyeClick1() {
        // The non-null assertion relies on the field starting as false and only being toggled
        // here.
        eyeOpened1.set(!eyeOpened1.get()!!)
    }

    fun onEyeClick2() {
        eyeOpened2.set(!eyeOpened2.get()!!)
    }

    fun onConfirmClick() {
        val p1 = password1.get() ?: ""
        val p2 = password2.get() ?: ""
        // Checked again because checkPassword only runs on text changes, so confirm can be pressed
        // with untouched, empty fields.
        val error = AccountUtils.realTimeCheckRegisterPassword(oldPassword, p1, p2)
        if (error != 0) {
            setErrorTip(context.getString(error))
            return
        }
        modifyPassword(p1, p2)
    }

    /**
     * 修改密码
     */
    private fun modifyPassword(password: String, password2: String) {
        // Blocks further input for the request's duration. Every response branch below sets it
        // back to true.
        enable.set(false)
        val form = ModifyPasswordForm(oldPassword, password, password2)
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            val response = UserApiService.modifyPassword(form)
            when (response) {
                is NetworkResponse.Success -> {
                    //退出登录
                    AccountManager.logout(CurUserInfo.userId)
                    //重新登录
                    MessageDialog.builder(context)
                            .setTitle(R.string.user_login_status_expired)//登录状态已过期
                            .setConfirmBtnText(R.string.user_relogin)//重新登录
                            .setOnConfirmListener {
                                (AccountManager as BaseAccountManager).logoutAccount()
                            }
                            .setCancelable(false)
                            .setMessage(R.string.user_modify_success_content)
                            .build().apply {
                                setCanceledOnTouchOutside(false)
                                show()
                            }
                    dismiss()
                    enable.set(true)
                }
                is NetworkResponse.ApiError -> {
                    // For code 30 the safety dialog replaces the error tip, and the early return
                    // skips setErrorTip below.
                    if (response.body.code == 30) {
                        SafeCtrlDialog.show(context)
                        enable.set(true)
                        return@launch
                    }
                    // Any other API code shows the text from HttpCodeUtils in the tip.
                    setErrorTip(HttpCodeUtils.getErrorTextOrToast(context, response.body.code))
                    enable.set(true)
                }
                is NetworkResponse.NetworkError -> {
                    Power.dialog.showToast(R.string.common_network_connection_failed)
                    enable.set(true)
                }
                else -> {//未知异常
                    Power.dialog.showToast(R.string.common_error_tip_runtime)
                    enable.set(true)
                }
            }
        }
    }

    fun onClose() {
        dismiss()
    }

    /**
     * The tip's visibility follows the message: an empty string hides it.
     */
    private fun setErrorTip(msg: String) {
        errorTip.set(msg)
        errorTipShow.set(msg.isNotEmpty())
    }

    companion object {
        /**
         * Equivalent to calling the constructor directly.
         */
        fun newInstance(context: Context, oldPassword: String): ModifyPasswordDialog {
            return ModifyPasswordDialog(context, oldPassword)
        }
    }
}
