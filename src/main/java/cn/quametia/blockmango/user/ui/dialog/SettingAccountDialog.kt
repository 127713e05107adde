/*
 * Shows a non-cancelable full-screen dialog where the current user picks a new account name. The
 * name is checked locally as it is typed and again on confirm. A confirmed name then goes through
 * a server availability check, a confirmation alert and a modify request. The observable fields
 * are bound to the layout through binding.viewModel, and enable is cleared while each request
 * runs. The context must be an AppCompatActivity, because both requests are launched in its
 * lifecycleScope.
 */
package cn.quametia.blockmango.user.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import cn.quametia.blockmango.user.http.HttpCodeUtils
import cn.quametia.blockmango.user.http.TempApiService
import cn.quametia.blockmango.user.http.UserApiService
import cn.quametia.blockmango.user.storage.UserRecordStorage
import cn.quametia.blockmango.user.utils.AccountUtils
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.base.dialog.AlertDialog
import cn.quametia.u3dbedwars.framework.base.dialog.FullScreenDialog
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserDialogSettingAccountBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingAccountDialog(context: Context, val successCallback: Runnable? = null):
    FullScreenDialog(context) {
    companion object {
        fun newInstance(context: Context, successCallback: Runnable? = null):SettingAccountDialog {
            val dialog = SettingAccountDialog(context, successCallback)
            return dialog
        }
    }

    /**
     * Holds the last text seen, so the change listener can skip events whose text is unchanged.
     */
    val account = ObservableField("")
    /**
     * Built once at construction from CurUserInfo.userId, so it does not follow later changes to
     * the id.
     */
    val userIdText = ObservableField("ID:${CurUserInfo.userId}")
    val errorTip = ObservableField("")
    val errorTipShow = ObservableField(false)
    val enable = ObservableField(true)

    val binding: UserDialogSettingAccountBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_dialog_setting_account, null, false)
    }

    /**
     * A result of 0 from realTimeCheckAccount means valid; any other value is used as a string
     * resource id for the tip. When the incoming text equals the stored value, only the log line
     * runs.
     */
    val accountAfterTextChanged : (value: String) -> Unit = {
        if (it != account.get()){
            account.set(it)
            val err = AccountUtils.realTimeCheckAccount(it)
            if (err == 0) {
                setErrorTip("")
            } else {
                setErrorTip(context.getString(err))
            }
        }

        Power.logger.d("LoginVM", "accountAfterTextChanged:$it")
    }

    init {

        // Reading binding here inflates the lazy layout, and assigning viewModel lets the layout
        // read this dialog's fields.
        binding.viewModel = this
        setContentView(binding.root)
        // Back presses and outside touches cannot close the dialog, so it closes only through
        // onClose or after a successful modify.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun onConfirmClick() {
        // A null field is treated as an empty string.
        val account = account.get() ?: ""
        // A nonzero result is a string resource id, and no request is sent.
        val err = AccountUtils.checkAccount(account)
        if (err != 0) {
            setErrorTip(context.getString(err))
            return
        }
        checkAccount(account)
    }

    private fun checkAccount(account: String) {
        // Set back to true after the response is handled, whichever branch runs.
        enable.set(false)
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            when (val response = TempApiService.accountCheck(account,CurUserInfo.userId.toLong(), "2")) {
                is NetworkResponse.Success<*> -> {
                    val res =  response.body as HttpResponse<Boolean>
                    // A data value of true means the name can be taken; false or null shows the
                    // already-exists tip.
                    if (res.data == true) {
                        // Only opens the confirmation alert, so enable is restored before the user
                        // answers it.
                        checkSuccess(account)
                    } else {
                        setErrorTip(context.getString(R.string.user_account_exits))
                    }
                }

                is NetworkResponse.ApiError -> {
                    val res = response.body as ErrorResponse
                    setErrorTip(HttpCodeUtils.getErrorTextOrToast(context, res.code))
                }

                is NetworkResponse.NetworkError -> {
                    Power.dialog.showToast(R.string.common_network_connection_failed)
                }

                else -> {
                    Power.dialog.showToast(R.string.common_error_tip_runtime)
                }
            }

            enable.set(true)
        }
    }

    private fun checkSuccess(account: String) {
        // The message embeds the chosen account, and modifyAccount runs only from the confirm
        // listener.
        val builder = AlertDialog.builder(context)
        val message = context.getString(R.string.user_setting_account_msg, account)
        builder.setMessage(message)
            .setOnConfirmListener(object : AlertDialog.OnConfirmListener {
                override fun onConfirm(dialog: AlertDialog) {
                    modifyAccount(account)
                }
            }).build().show()
    }

    private fun modifyAccount(account: String) {
        enable.set(false)
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            when (val response = UserApiService.accountModify(account)) {
                is NetworkResponse.Success<*> -> {
                    // The in-memory account and the stored user record are updated before the
                    // callback runs, so the callback already sees the new name.
                    AccountInfo.setAccount(account)
                    UserRecordStorage.updateUserAccount(CurUserInfo.userId, account)
                    Power.dialog.showToast(R.string.user_setting_account_success)
                    successCallback?.run()
                    onClose()
                }

                is NetworkResponse.ApiError -> {
                    val res = response.body as ErrorResponse
                    setErrorTip(HttpCodeUtils.getErrorTextOrToast(context, res.code))
                }

                is NetworkResponse.NetworkError -> {
                    Power.dialog.showToast(R.string.common_network_connection_failed)
                }

                else -> {
                    Power.dialog.showToast(R.string.common_error_tip_runtime)
                }
            }

            enable.set(true)
        }
    }

    fun onClose() {
        dismiss()
    }


    /**
     * An empty message also hides the tip, because errorTipShow follows whether the text is
     * non-empty.
     */
    private fun setErrorTip(msg: String) {
        errorTip.set(msg)
        errorTipShow.set(msg.isNotEmpty())
    }
}
