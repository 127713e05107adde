/*
 * A deprecated full-screen dialog that shows the uid, name and password after registration, with
 * itself bound as the layout's view model. The confirm button asks for write permission and then
 * saves a screenshot of the content view. The dialog is dismissed only when that save succeeds,
 * and the back key does nothing.
 */
package cn.quametia.blockmango.user.ui.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity

import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.baselibrary.permission.PermissionUtils
import cn.quametia.u3dbedwars.framework.base.dialog.FullScreenDialog
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserDialogRegisterFinishedBinding

@Deprecated(message = "废弃起床分包不用这个UI")
class RegisterFinishedDialog (context: Context, val id: Long, val name: String, private val pwd: String): FullScreenDialog(context) {

    companion object {
        /**
         * Null name or pwd becomes an empty string, so the formatted labels never contain "null".
         */
        fun create(context: Context, id: Long, name: String?, pwd: String?): RegisterFinishedDialog {
            return RegisterFinishedDialog(context, id, name ?: "", pwd ?: "")
        }
    }

    /**
     * Formatted once at construction, so later changes to id, name or pwd are not shown.
     */
    val uidStr = ObservableField(context.getString(R.string.user_set_password_uid_info, id.toString()))
    val accountStr = ObservableField(context.getString(R.string.user_set_password_name_info, name))
    val pwdStr = ObservableField(context.getString(R.string.user_set_password_pwd_info, pwd))

    /**
     * Lazy, but initView reads it from init, so the layout is inflated while the dialog is being
     * built.
     */
    val binding: UserDialogRegisterFinishedBinding by lazy {
        DataBindingUtil.inflate<UserDialogRegisterFinishedBinding>(
                LayoutInflater.from(context),
                R.layout.user_dialog_register_finished, null, false)
    }

    init {
        initView()
    }

    private fun initView() {
        binding.viewModel = this
        setContentView(binding.root)
    }

    fun onBtnSure() {
        // Needs the dialog's context to be a FragmentActivity, because the cast throws otherwise.
        // The lambda runs once permission is granted, and null is passed as the other callback.
        PermissionUtils.requestWritePermissionP(context as FragmentActivity, {
            try {
                // Captures clRegisterFinished together with the account value, or an empty string
                // when that value is null. Any exception shows the failure toast and leaves the
                // dialog open.
                CommonHelper.screenPic(context, AccountInfo.account.value ?: "",
                        binding.clRegisterFinished)
                Power.dialog.showToast(R.string.user_register_finish_save_success)
                dismiss()
            } catch (e: Exception) {
                Power.dialog.showToast(R.string.user_register_finish_save_fail)
            }
        }, null)
    }

    fun onCloseClick() {
        dismiss()
    }

    override fun onBackPressed() {
        // Back is ignored; the dialog closes only through its buttons
    }
}
