/*
 * Shows a full-screen, non-cancelable dialog in which the current user sets and confirms a
 * password, then sends it to the server. The dialog binds itself as the layout's view model, so
 * the layout reads the observable fields and calls the click handlers and text-change lambdas.
 * Each edit stores the text and rechecks both entries through AccountUtils, showing any returned
 * message string. Confirm checks again, disables input through enable, and sends a SetPasswordForm
 * from a coroutine. On success it records the password locally and runs the callback; on any
 * failure it shows a tip and re-enables input.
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
import cn.quametia.blockmango.user.http.entity.SetPasswordForm
import cn.quametia.blockmango.user.storage.UserRecordStorage
import cn.quametia.blockmango.user.utils.AccountUtils
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.base.dialog.FullScreenDialog
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserDialogSettingPasswordBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The context must be an AppCompatActivity, because settingPassword casts it to one to get a
 * lifecycleScope; any other Context throws ClassCastException.
 */
class SettingPasswordDialog(context: Context, val showSettingAccount: Boolean = true, val successCallback: Runnable? = null) :
    FullScreenDialog(context) {
    val password1 = ObservableField("")
    /**
     * Returns early when the text equals the stored value, so re-delivering the same text does not
     * repeat the check.
     */
    val passwordAfterTextChanged1: (String) -> Unit = either@{ it ->
        it.takeIf { it != password1.get() } ?: return@either
        password1.set(it)
        checkPassword()
    }
    val password2 = ObservableField("")
    val passwordAfterTextChanged2: (String) -> Unit = either@{ it ->
        it.takeIf { it != password2.get() } ?: return@either
        password2.set(it)
        checkPassword()
    }

    /**
     * Built once at construction, so it does not follow later changes to CurUserInfo.userId.
     */
    val userIdText = ObservableField("ID:" + CurUserInfo.userId)

    val eyeOpened1 = ObservableField(false)
    val eyeOpened2 = ObservableField(false)

    val errorTip = ObservableField("")
    val errorTipShow = ObservableField<Boolean>(false)

    val enable = ObservableField<Boolean>(true)

    fun onClose() {
        dismiss()
    }

    fun onEyeClick1() {
        // The !! holds because both eye fields start as false and are only ever set to a Boolean.
        eyeOpened1.set(!eyeOpened1.get()!!)
    }

    fun onEyeClick2() {
        eyeOpened2.set(!eyeOpened2.get()!!)
    }

    fun onConfirmClick() {
        settingPassword()
    }

    private fun checkPassword() {
        // A result of 0 means both entries pass; any other value is a string resource id for the
        // message to show.
        val ret = AccountUtils.realTimeCheckRegisterPassword(password1.get() ?: "", password2.get() ?: "")
        if (ret == 0) {
            setErrorTip("")
        } else {
            setErrorTip(context.getString(ret))
        }
    }

    private fun setErrorTip(msg: String) {
        errorTip.set(msg)
        // An empty message hides the tip, so setErrorTip("") clears the error.
        errorTipShow.set(msg.isNotEmpty())
    }

    private fun settingPassword() {
        val ret = AccountUtils.realTimeCheckRegisterPassword(password1.get() ?: "", password2.get() ?: "")
        if (ret > 0) {
            setErrorTip(context.getString(ret))
            return
        }
        // Stays false until the response arrives, which blocks repeated submits; every branch
        // below sets it back to true.
        enable.set(false)
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            val form = SetPasswordForm().also {
                it.password = password1.get() ?: ""
                it.confirmPassword = password2.get() ?: ""
                it.userId = CurUserInfo.userId
            }
            // Suspends on the Main dispatcher and resumes there, so the observable fields and
            // dialogs below are touched on the UI thread.
            val response = UserApiService.setPassword(form)
            when (response) {
                is NetworkResponse.Success -> {
                    if (showSettingAccount) {
                        // The same callback is given to SettingAccountDialog, so it can run there
                        // as well as on the line below.
                        SettingAccountDialog.newInstance(context, successCallback).show()
                    }
                    AccountInfo.setHasPassword(true)
                    AccountInfo.setPassword(form.password ?: "")
                    UserRecordStorage.updateUserPassword(CurUserInfo.userId, form.password ?: "")
                    Power.dialog.showToast(R.string.user_reset_password_success)
                    successCallback?.run()
                    dismiss()
                    enable.set(true)
                }
                is NetworkResponse.ApiError -> {
                    // code 30: the account is under safety control
                    if (response.body.code == 30) {
                        SafeCtrlDialog.show(context)
                    } else {
                        setErrorTip(
                            HttpCodeUtils.getErrorTextOrToast(
                                context,
                                response.body.code
                            )
                        )
                    }
                    enable.set(true)
                }
                is NetworkResponse.NetworkError -> {
                    setErrorTip(context.getString(R.string.common_network_connection_failed))
                    enable.set(true)
                }
                else -> {
                    setErrorTip(context.getString(R.string.common_error_tip_runtime))
                    enable.set(true)
                }
            }
        }
    }

    val binding: UserDialogSettingPasswordBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.user_dialog_setting_password,
            null,
            false
        )
    }

    init {
        binding.viewModel = this
        setContentView(binding.root)
        // With cancel and outside-touch cancel both off, onClose and a successful save are the
        // only ways the dialog dismisses itself.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    companion object {
        fun newInstance(
            context: Context,
            showSettingAccount: Boolean = true,
            successCallback: Runnable? = null
        ): SettingPasswordDialog {
            return SettingPasswordDialog(context, showSettingAccount, successCallback)
        }
    }
}
