/*
 * Shows a full-screen dialog that cannot be dismissed by back press or outside touch, collects an
 * email address, and sends it together with the device id through UserApiService. The dialog is
 * its own binding view model, so the layout reads the observable fields and calls back into the
 * click handlers and the text-change lambda. Every validation or server message goes through
 * setErrorTip, which keeps errorTip and errorTipShow in step. Analytics events are reported when
 * the dialog appears, on each click and for each request outcome.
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
import cn.quametia.blockmango.user.http.entity.UserDeviceReport
import cn.quametia.blockmango.user.report.DataReport
import cn.quametia.u3dbedwars.framework.base.dialog.FullScreenDialog
import cn.quametia.u3dbedwars.framework.entity.DeviceInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserSafeCtrlDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SafeCtrlDialog(context: Context) : FullScreenDialog(context) {

    companion object {
        fun show(context: Context) {
            SafeCtrlDialog(context).show()
        }
    }

    val binding: UserSafeCtrlDialogBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_safe_ctrl_dialog, null, false)
    }

    val editValue = ObservableField("")
    /**
     * Validates on every edit, but only when the text differs from the stored value, so a value
     * echoed back by the binding is not checked twice.
     */
    val emailAfterTextChanged = { value: String ->
        if (value != editValue.get()) {
            editValue.set(value)
            checkEmail(value)
        }
        Power.logger.d("LoginVM", "emailAfterTextChanged:$value")
    }

    val errorTip = ObservableField("")

    val errorTipShow = ObservableField(false)

    val btnEnable = ObservableField(true)

    init {
        // Assigning the dialog as view model lets the layout bind to these fields and handlers.
        binding.viewModel = this
        setContentView(binding.root)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        DataReport.report("safe_ctrl_dialog_show")
    }

    fun onConfirmClick() {
        DataReport.report("safe_ctrl_dialog_click_report")

        val email = editValue.get() ?: ""

        // checkEmail returns true when the address is invalid and has already shown the error, so
        // the click stops here.
        if (checkEmail(email)) return

        // Disabling the button blocks repeat submissions until a response is handled; every branch
        // below falls through to re-enable it.
        btnEnable.set(false)
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            val report = UserDeviceReport()
            report.deviceId = DeviceInfo.deviceId
            report.email = email
            val response = UserApiService.safeCtrlReport(report)
            when (response) {
                is NetworkResponse.Success -> {
                    Power.dialog.showToast(R.string.user_safe_ctrl_report_success_tips)
                    DataReport.report("safe_ctrl_dialog_click_report_success")
                }

                is NetworkResponse.ApiError -> {
                    // Only API errors appear inline, mapped from the server error code; other
                    // failures show a toast.
                    setErrorTip(HttpCodeUtils.getErrorTextOrToast(context, (response.body as ErrorResponse).code))
                    DataReport.report("safe_ctrl_dialog_click_report_fail")
                }

                is NetworkResponse.NetworkError -> {
                    Power.dialog.showToast(R.string.common_network_connection_failed)
                    DataReport.report("safe_ctrl_dialog_click_report_fail")
                }

                else -> {
                    Power.dialog.showToast(R.string.common_error_tip_runtime)
                    DataReport.report("safe_ctrl_dialog_click_report_fail")
                }
            }
            btnEnable.set(true)
        }
    }

    fun onCancelClick() {
        DataReport.report("safe_ctrl_dialog_click_cancel")
        dismiss()
    }

    /**
     * The empty check comes first, so "" gets the empty message, "abc" gets the pattern message,
     * and a valid address clears the tip.
     */
    private fun checkEmail(email: String): Boolean {
        if (email.isEmpty()) {
            val msg = context.getString(R.string.user_email_is_empty)
            setErrorTip(msg)
            return true
        }
        if (!CommonHelper.isEmail(email)) {
            val msg = context.getString(R.string.user_email_pattern_error)
            setErrorTip(msg)
            return true
        }
        setErrorTip("")
        return false
    }

    private fun setErrorTip(msg: String) {
        errorTip.set(msg)
        // An empty message hides the tip, so setErrorTip("") fully clears the error.
        errorTipShow.set(msg.isNotEmpty())
    }
}
