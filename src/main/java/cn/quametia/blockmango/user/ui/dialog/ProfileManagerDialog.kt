/*
 * A full-screen profile settings dialog that binds itself as its layout's view model, so the
 * observable titles, hints and flags decide what the layout shows. The flags are read from
 * CurUserInfo and AccountInfo when the dialog is built, and init picks the first email and
 * password labels from them. Each click handler opens a follow-up dialog. That dialog's completion
 * callback then sets the same observable fields, so the screen shows the new state without being
 * inflated again. Email state changes go through setEmailStatus, which keeps the title, hint and
 * isEmptyEmail in step.
 */
package cn.quametia.blockmango.user.ui.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import cn.quametia.blockmango.user.utils.AccountUtils
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.base.dialog.AlertDialog
import cn.quametia.u3dbedwars.framework.base.dialog.FullScreenDialog
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserDialogProfileManagerBinding

class ProfileManagerDialog(context: Context): FullScreenDialog(context) {
    val passwordTitle: ObservableField<String> = ObservableField("")
    val passwordHint: ObservableField<String> = ObservableField("")
    val emailTitle: ObservableField<String> = ObservableField("")
    val emailHint: ObservableField<String> = ObservableField("")
    // 数据信息
    val isEmptyEmail: ObservableField<Boolean> = ObservableField(CurUserInfo.email.isEmpty())
    /**
     * Stays false when the account equals the localized "no account" string, even if hasPassword
     * is true.
     */
    val hasPwd: ObservableField<Boolean> = ObservableField(CurUserInfo.hasPassword &&
            CurUserInfo.account != Power.res.getString(R.string.user_base_more_user_no_account))
    /**
     * Read once at construction; after that it only changes through the callbacks in
     * clickPassword.
     */
    val hasAccount: ObservableField<Boolean> = ObservableField(!AccountInfo.account.value.isNullOrEmpty())

    init {
        // Property initializers run before init, so every field already holds its value when the
        // binding is given this as view model. The set calls below then notify the bound views.
        initView()

        // get() returns Boolean?, so comparing with true treats a null value as false.
        if (isEmptyEmail.get() == true) {
            emailTitle.set(Power.res.getString(R.string.user_binding_email))
            emailHint.set(Power.res.getString(R.string.user_binding_email_hint))
        } else {
            emailTitle.set(Power.res.getString(R.string.user_exchange_email))
            emailHint.set(AccountUtils.getMaskEmail(CurUserInfo.email))
        }

        // Reset labels need both a password and an account. For example, a password with an empty
        // account shows the "set password or profile" labels.
        if (hasPwd.get() == true && hasAccount.get() == true) {
            /*重置密码*/
            passwordTitle.set(Power.res.getString(R.string.user_reset_password))
            passwordHint.set(Power.res.getString(R.string.user_reset_password_hint))
        } else {
            /*设置密码或资料*/
            passwordTitle.set(Power.res.getString(R.string.user_setting_password_or_profile))
            passwordHint.set(Power.res.getString(R.string.user_setting_password_or_profile_hint))
        }
    }

    private fun initView() {
        val binding = DataBindingUtil.inflate<UserDialogProfileManagerBinding>(
                LayoutInflater.from(context),
                R.layout.user_dialog_profile_manager, null, false)
        binding.viewModel = this

        setContentView(binding.root)
    }

    fun clickPassword() {
        if (hasPwd.get() == true) {
            // A password exists but there is no account yet, so the user sets an account first.
            // Once that succeeds, the labels switch to reset.
            if (AccountInfo.account.value.isNullOrEmpty()) {
                SettingAccountDialog.newInstance(context) {
                    hasAccount.set(true)
                    passwordTitle.set(Power.res.getString(R.string.user_reset_password))
                    passwordHint.set(Power.res.getString(R.string.user_reset_password_hint))
                }.show()
            } else {
                CheckPasswordDialog.newInstance(context) {
                    // Once the check dialog reports back, the modify dialog opens on the main
                    // thread 300 ms later and receives the callback's value.
                    Power.threadPool.postDelayedMainThread(300L) {
                        ModifyPasswordDialog.newInstance(context, it).show()
                    }
                }.show()
            }
        } else {
            // With no password, the setting dialog opens. On success it marks hasPwd, and it
            // switches to the reset labels only if an account now exists.
            SettingPasswordDialog.newInstance(context, true) {
                hasPwd.set(true)
                if (!AccountInfo.account.value.isNullOrEmpty()) {
                    hasAccount.set(true)
                    passwordTitle.set(Power.res.getString(R.string.user_reset_password))
                    passwordHint.set(Power.res.getString(R.string.user_reset_password_hint))
                }
            }.show()
        }
    }

    fun clickEmail() {
        if (isEmptyEmail.get() == true) {
            BindEmailDialog.newInstance(context, true, "") {
                setEmailStatus(true)
            }.show()
        } else {
            // Unbinding first asks for confirmation with the masked email. Confirming opens
            // BindEmailDialog in unbind mode, with false and the current email, 300 ms later, and
            // its completion clears the email state.
            AlertDialog.builder(context)
                    .setTitle(R.string.user_unbind_email_title)
                    .setMessage(AccountUtils.getMaskEmail(CurUserInfo.email))
                    .setConfirmBtnText(R.string.user_email_unbind)
                    .setOnConfirmListener(object : AlertDialog.OnConfirmListener {
                        override fun onConfirm(dialog: AlertDialog) {
                            Power.threadPool.postDelayedMainThread(300L) {
                                BindEmailDialog.newInstance(context, false, CurUserInfo.email) {
                                    setEmailStatus(false)
                                }.show()
                            }
                        }
                    })
                    .build()
                    .show()
        }
    }

    fun clickDestroyProfile() {
        RemoveAccountDialog.newInstance(context).show()
    }

    fun onClose() {
        dismiss()
    }

    /**
     * true shows the "exchange email" title and the masked current email, and false restores the
     * "bind email" prompts. In both cases isEmptyEmail is kept opposite to bind.
     */
    fun setEmailStatus(bind: Boolean) {
        if (bind) {
            emailTitle.set(Power.res.getString(R.string.user_exchange_email))
            emailHint.set(AccountUtils.getMaskEmail(CurUserInfo.email))
            isEmptyEmail.set(false)
        } else {
            emailTitle.set(Power.res.getString(R.string.user_binding_email))
            emailHint.set(Power.res.getString(R.string.user_binding_email_hint))
            isEmptyEmail.set(true)
        }
    }
}
