/*
 * Drives a password-change screen whose two password fields are bound to the view. The fields are
 * checked locally, then sent to the server together with the current user id. onBtnSure runs
 * checkPassword, disables the button and starts changePassword in viewModelScope. Only a
 * successful response logs the account out and fires finishEvent. On any failure the button is
 * enabled again, and some error codes also show feedback.
 */
package cn.quametia.blockmango.user.ui

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import cn.quametia.blockmango.user.account.AccountManager
import cn.quametia.blockmango.user.http.UserApiService
import cn.quametia.blockmango.user.utils.AccountUtils
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.base.mvvm.livedata.SingleLiveEvent
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.utils.FileUtils
import cn.quametia.u3dbedwars.user.R

import kotlinx.coroutines.launch

class ChangePasswordVM(app: Application, bundle: Bundle?) : BaseViewModel(app, bundle) {

    companion object {
        const val TAG = "ChangePasswordVM"
    }

    //用户信息
    val nicknameStr = ObservableField("${ getString(R.string.user_set_password_uid_info, CurUserInfo.userId.toString() )}\n" +
            getString(R.string.user_set_password_name_info,AccountInfo.account.value ?: ""))
    //密码
    val password1 = ObservableField("")
    val password2 = ObservableField("")
    //错误提示
    val errorTip = ObservableField("")
    val errorTipShow = ObservableField(false)
    //是否展示密码
    val eyeOpened1 = ObservableField(false)
    val eyeOpened2 = ObservableField(false)

    /**
     * Cleared when a request starts and set back to true only on failure. After a success the
     * button stays disabled while the screen finishes.
     */
    val btnEnable = ObservableField(true)

    val finishEvent = SingleLiveEvent<Any?>()
    //显示安全控制弹框
    val showSafeCtrlDialogEvent = SingleLiveEvent<Any?>()

    //本地背景图
    val localBgUrl = ObservableField(FileUtils.getGameBGResFilePath() ?: "")

    fun onBtnSure(){
        if (checkPassword()) {
            // Disabling before the launch stops the bound button from starting another request
            // while this one runs. Every failure branch of changePassword turns it back on.
            btnEnable.set(false)
            viewModelScope.launch {
                if (changePassword()){
                    // Runs only when changePassword returns true. The account is logged out first,
                    // and finishEvent is fired after that.
                    AccountManager.logoutAccount()
                    finishEvent.call()
                }
            }
        }
    }

    /**
     * This is the text-change callback for the first field. It writes to password1 only when the
     * text differs, so the field is never set to the value it already holds.
     */
    val passwordAfterTextChanged1: (String) -> Unit = {
        val tempPassword1 = it
        if (tempPassword1 != password1.get()){
            password1.set(tempPassword1)
        }
        Power.logger.d(TAG,"passwordAfterTextChanged1")
    }

    val passwordAfterTextChanged2: (String) -> Unit = {
        val tempPassword2 = it
        if (tempPassword2 != password2.get()){
            password2.set(tempPassword2)
        }
        Power.logger.d(TAG,"passwordAfterTextChanged2")
    }

    private fun setErrorTip(msg:String){
        errorTip.set(msg)
        // Keeps the visibility tied to the message: an empty string hides the tip, and any other
        // text shows it.
        errorTipShow.set(msg.isNotEmpty())
    }

    /**
     * Null fields are sent as empty strings. The result is true only for NetworkResponse.Success,
     * which also shows the success toast.
     */
    private suspend fun changePassword():Boolean{
        when(val result = UserApiService.newPkgModifyPwd(password1.get().orEmpty(),password2.get().orEmpty(),CurUserInfo.userId)){
            is NetworkResponse.Success -> {
                Power.dialog.showToast(R.string.user_dialog_safe_question_reset_success)
                return true
            }
            is NetworkResponse.ApiError ->{
                // The error body is cast to ErrorResponse, and its code picks the feedback. Code
                // 30 fires showSafeCtrlDialogEvent, 1031 shows the
                // user_change_password_used_password_tip toast, and any other code shows nothing.
                val error = result.body as ErrorResponse
                when(error.code){
                    30 ->{
                        showSafeCtrlDialogEvent.call()
                    }
                    1031 ->{
                        Power.dialog.showToast(R.string.user_change_password_used_password_tip)
                    }
                    else ->{

                    }
                }
                // Every failure branch enables the button again so the user can retry.
                btnEnable.set(true)
                return false
            }
            else ->{
                btnEnable.set(true)
                return false
            }
        }
    }

    private fun checkPassword():Boolean{
        // A result of 0 means the pair passed. Any other value is used as a string resource id for
        // the tip.
        val errorTipRes = AccountUtils.checkRegisterPassword(password1.get(), password2.get())
        if (errorTipRes != 0){
            setErrorTip(getString(errorTipRes))
            return false
        }
        // A passing check clears any tip left from an earlier attempt.
        setErrorTip("")
        return true
    }

    fun onEyeClick1(){
        // The !! relies on the field never being null: it starts as false and is only ever set to
        // its own negation.
        eyeOpened1.set(!eyeOpened1.get()!!)
    }

    fun onEyeClick2(){
        eyeOpened2.set(!eyeOpened2.get()!!)
    }
}
