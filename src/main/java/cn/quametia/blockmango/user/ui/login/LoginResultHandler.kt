/*
 * Routes the outcome of a login request to callbacks and dialogs. handleResponse is the entry
 * point. API errors whose code is in actionCodeList go to onAction, which branches on the body
 * code to a region-lock lookup, a verification dialog or a plain failure. Other errors go straight
 * to onFail with a code and message. lockRegion runs a lookup request in the activity's lifecycle
 * scope and then shows the region dialog, retries or fails. The toast helpers onApiError,
 * onNetworkError and onUnknownError report errors to the user on their own.
 */
package cn.quametia.blockmango.user.ui.login

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.quametia.blockmango.user.account.AccountManager
import cn.quametia.blockmango.user.http.HttpCodeUtils
import cn.quametia.blockmango.user.http.TempApiService
import cn.quametia.blockmango.user.ui.dialog.CodeVerifyDialog
import cn.quametia.blockmango.user.ui.dialog.LockRegionDialog
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.utils.ActivitiesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LoginResultHandler {

    const val TAG = "LoginResultHandler"

    /**
     * Codes that need a follow-up step before failing. handleResponse tests response.code against
     * this list, while onAction branches on response.body.code.
     */
    private val actionCodeList: List<Int> = listOf(1020, 1032, 1029, 1033, 17)

    /**
     * Non-API failures get fixed codes: 400 with the exception message for NetworkError, and 0 for
     * UnknownError. Success and other types reach the empty else branch, so no callback runs.
     */
    @JvmStatic
    fun handleResponse(
        activity: FragmentActivity,
        response: NetworkResponse<*, ErrorResponse>,
        onRetry: () -> Unit,
        onFail: ((code: Int, msg: String?) -> Unit)? = null) {
        Power.logger.e(TAG, "handleResponse")
        when (response) {
            is NetworkResponse.ApiError -> {
                Power.logger.e(TAG, "handleResponse.NetworkResponse.ApiError")
                // An action code goes to onAction, which calls onFail where the action ends the
                // login.
                if (isActionCode(response.code)) {
                    onAction(activity, response, onRetry) { onFail?.invoke(response.code, response.body.message) }
                }
                else{
                    onFail?.invoke(response.code, response.body.message)
                }
            }
            is NetworkResponse.NetworkError -> {
                onFail?.invoke(400, response.error.message)
            }
            is NetworkResponse.UnknownError -> {
                onFail?.invoke(0, "unknown error")
            }
            else -> {
            }
        }
    }

    /**
     * The onFail here takes no arguments, because handleResponse wraps its own onFail with the
     * response's code and message. A body code that matches no branch calls neither callback.
     */
    fun onAction(activity: FragmentActivity, response: NetworkResponse.ApiError<ErrorResponse>, onRetry: () -> Unit, onFail: (() -> Unit)? = null) {
        Power.logger.e(TAG, "handleResponse.onAction")
        when (response.body.code) {
            1020 -> {
                //地域限制
                lockRegion(activity, response.body.message, { msg, areaList ->
                    if (!ActivitiesHelper.isDestroyedActivity(activity)) {
                        LockRegionDialog(activity, msg, areaList, onRetry).show()
                    }
                }, {
                    // lockRegion calls this as onSuccess when the lookup returns 1018 or 1019.
                    onRetry()
                }, {
                    onFail?.invoke()
                })
            }
            1029 -> {
                // The dialog receives onRetry, so any retry starts from the dialog and not from
                // onFail.
                CodeVerifyDialog.create(activity, response.body.message, onRetry).show()
            }
            1032 -> {
                // fetchContent may return null, and then the status check is skipped; onFail runs
                // in both cases.
                CodeVerifyDialog.fetchContent( response.body.message)?.run {
                    AccountManager.getVerifyStatus(activity, this)
                }
                onFail?.invoke()
            }
            // 17: blocked account; the response interceptor opens the blocked screen.
            1033, 17 ->{
                onFail?.invoke()
            }
        }
    }

    fun onApiError(activity: FragmentActivity, response: NetworkResponse.ApiError<ErrorResponse>) {
        // The text comes from HttpCodeUtils keyed by the body code, using the application context.
        HttpCodeUtils.getHttpCodeErrorText(activity.applicationContext, response.body.code).let {
            Power.dialog.showLongToast(it)
        }
    }

    fun onNetworkError(response: NetworkResponse.NetworkError) {
        // The full stack trace goes to the log, while the toast shows only the exception message.
        Power.logger.e(TAG, "handleResponse.onNetworkError  msg:${Log.getStackTraceString(response.error)}")
        Power.dialog.showLongToast("login failed :${response.error.message}")
    }

    fun onUnknownError(response: NetworkResponse.UnknownError) {
        Power.logger.e(TAG, "handleResponse.UnknownError  msg:${Log.getStackTraceString(response.error)}")
        Power.dialog.showLongToast("login failed :unknown error")
    }

    /**
     * For example, 1029 returns true and 1018 returns false.
     */
    fun isActionCode(code: Int): Boolean {
        return actionCodeList.contains(code)
    }

    fun lockRegion(
        activity: FragmentActivity,
        msg: String,
        showLockRegionDialog: (msg: String, areaList: List<String>) -> Unit,
        onSuccess: () -> Unit,
        onFail: (() -> Unit)? = null
    ) {
        // No request is made and no callback runs if the activity is already destroyed.
        if (ActivitiesHelper.isDestroyedActivity(activity)) return

        // lifecycleScope cancels this coroutine when the activity's lifecycle is destroyed, so a
        // response arriving after that delivers no callback.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            TempApiService.recommendList(msg, AppInfo.userLanguage).let {
                when (it) {
                    is NetworkResponse.Success -> {
                        val result = it.body.data
                        // A null data field stops here, without showing the dialog or calling
                        // onFail.
                        result?.run {
                            //动态获取地域列表，然后显示在dialog中
                            showLockRegionDialog.invoke(msg, it.body.data as MutableList<String>)
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        // The body code is converted with toInt before it is matched.
                        when (it.body.code.toInt()) {
                            1018, 1019 -> {
                                //重试登录
                                onSuccess.invoke()
                            }
                            else -> {
                                onFail?.invoke()
                            }
                        }
                    }
                    else -> {
                        // Network and unknown errors from the lookup are treated as a failure.
                        onFail?.invoke()
                    }
                }
            }
        }
    }
}
