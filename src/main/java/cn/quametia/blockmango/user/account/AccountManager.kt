/*
 * Runs the account lifecycle as a singleton. It publishes whether a user is logged in through
 * AccountInfo.isLogin and event-bus events, and it re-authenticates the stored user id against the
 * token API. It logs out either locally or through the remote logout API, picking the path from
 * the stored UserRecordStorage record. authTokenAccount and logoutAccount launch in GlobalScope on
 * the main dispatcher, so their work outlives any screen. getVerifyStatus runs in the activity's
 * lifecycleScope and stops with that activity.
 */
package cn.quametia.blockmango.user.account

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.quametia.blockmango.user.app.UserModuleApp
import cn.quametia.blockmango.user.event.UpdateUserInfoEvent
import cn.quametia.blockmango.user.http.TempApiService
import cn.quametia.blockmango.user.http.TempApiVerifyService
import cn.quametia.blockmango.user.http.UserApiService
import cn.quametia.blockmango.user.http.entity.AuthTokenResponse
import cn.quametia.blockmango.user.http.entity.ValidateFrozenResponse
import cn.quametia.blockmango.user.http.entity.VerifyHostInfo
import cn.quametia.blockmango.user.report.DataReport
import cn.quametia.blockmango.user.storage.LoginStorage
import cn.quametia.blockmango.user.storage.UserRecordStorage
import cn.quametia.blockmango.user.ui.ChangePasswordActivity
import cn.quametia.blockmango.user.ui.login.LoginResultHandler
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.account.BaseAccountManager
import cn.quametia.u3dbedwars.framework.base.BaseActivity
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.event.AccountAvailableEvent
import cn.quametia.u3dbedwars.framework.event.AccountLogoutEvent
import cn.quametia.u3dbedwars.framework.event.AccountNotAvailableEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 账号管理
 */
object AccountManager : BaseAccountManager() {

    override fun changeAccount() {
    }

    override fun loginAccount() {

    }

    /**
     * Each availability method sets the login flag and posts the matching event, so observers of
     * either see the same state.
     */
    override fun accountNotAvailable() {
        AccountInfo.isLogin.postValue(false)
        Power.eventbus.postEvent(AccountNotAvailableEvent())
    }

    override fun accountAvailable() {
        AccountInfo.isLogin.postValue(true)
        Power.eventbus.postEvent(AccountAvailableEvent())
    }

    override fun registerAccount() {
    }

    override fun authTokenAccount(activity: BaseActivity) {
        DataReport.report("ubw_autologin_start")
        GlobalScope.launch(Dispatchers.Main) {
            // With no stored user id, 0 is sent to authToken.
            val uid = AccountInfo.userId.value ?: 0L
            val res = TempApiService.authToken(BaseApp.app!!, uid)
            when (res) {
                is NetworkResponse.Success -> {
                    // A success whose data is null does nothing: no report, no saved login, no
                    // event.
                    val data = res.body.data as AuthTokenResponse?
                    data?.let {
                        DataReport.report("ubw_autologin_remote_callback")

                        // When a password must be set, the change-password screen opens and login
                        // info is not saved or announced here. The report below still fires in
                        // both branches.
                        if (it.needSetPwdFlag) {
                            UserModuleApp.app?.let { it1 -> ChangePasswordActivity.start(it1) }
                            DataReport.report("ubw_login_reset_pwd")
                        } else {
                            LoginStorage.saveLoginInfo(it)

                            Power.eventbus.postEvent(UpdateUserInfoEvent(it.userId))
                            UserRecordStorage.insertOrReplace(it)
                        }
                        // isNewUser equal to 1 counts as a guest login success; any other value
                        // counts as an auto-login success.
                        DataReport.report(if (it.isNewUser == 1) "ubw_guestlogin_suc" else "ubw_autologin_suc")
                    }
                }
                else -> {
                    // Every non-success response, including null, goes to LoginResultHandler. The
                    // retry lambda calls this method again, which starts a fresh coroutine. The
                    // failure lambda reports with code 0 and an empty message as fallbacks and
                    // posts AccountNotAvailableEvent, leaving isLogin unchanged.
                    LoginResultHandler.handleResponse(activity, res ?: NetworkResponse.UnknownError(null), {
                        DataReport.report("ubw_autologin_retry")
                        authTokenAccount(activity)
                    }) { code, msg ->
                        ReportServiceManager.reportError(
                            "ubw_autologin_fail",
                            null,
                            code ?: 0,
                            msg ?: ""
                        )
                        Power.eventbus.postEvent(AccountNotAvailableEvent())
                    }
                }
            }
        }
    }

    override fun logoutAccount(clearPassword: Boolean, isCallLogout: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            logout(AccountInfo.userId.value ?: 0L, clearPassword, isCallLogout)
            // Posted after logout returns, whether it returned true or false.
            Power.eventbus.postEvent(AccountLogoutEvent())
        }
    }

    /**
     * A missing record, or isCallLogout with a record that is not isOnlyUserId, goes to the
     * server. Otherwise the logout is local and returns true. For example, a record with
     * isOnlyUserId true and isCallLogout true is cleared locally.
     */
    suspend fun logout(uid: Long, clearPassword: Boolean = true, isCallLogout: Boolean = true): Boolean {
        val record = UserRecordStorage.getUserRecord(uid)

        if (record == null) {
            return logoutRemote(uid, clearPassword)
        } else {
            if (isCallLogout && !record.isOnlyUserId){
                return logoutRemote(uid, clearPassword)
            } else {
                if (clearPassword) {
                    UserRecordStorage.clearPassword(uid)
                }
                AccountInfo.clearLoginAccountInfo()
                return true
            }
        }
    }

    /**
     * Local password and login info are cleared only after the server confirms. On ApiError or any
     * other response the method returns false and leaves them in place.
     */
    private suspend fun logoutRemote(uid: Long, clearPassword: Boolean = true): Boolean {
        return when (val res = UserApiService.logout()) {
            is NetworkResponse.Success -> {
                if (clearPassword) {
                    UserRecordStorage.clearPassword(uid)
                }
                AccountInfo.clearLoginAccountInfo()
                true
            }
            is NetworkResponse.ApiError -> {
                false
            }
            else -> {
                false
            }
        }
    }

    fun getVerifyStatus(activity: FragmentActivity, verifyHostInfo: VerifyHostInfo?) {
        activity.lifecycleScope.launch {
            // A null verifyHostInfo, a non-success response or null data shows no toast.
            if (verifyHostInfo != null) {
                val response = TempApiVerifyService.getVerifyStatus(verifyHostInfo.gatewayUrl, verifyHostInfo.userId)
                if (response is NetworkResponse.Success) {
                    val data = response.body.data as ValidateFrozenResponse?
                    data?.let {
                        Power.dialog.showLongToast(
                            activity.getString(cn.quametia.u3dbedwars.user.R.string.user_dialog_code_verify_times,
                                toMinute(it.ttl ?: 1L).toString())
                        )
                    }
                }
            }
        }
    }

    private fun toMinute(second: Long): Long {
        // Integer division rounds down, and any result of 0 or less becomes 1. For example, 59
        // seconds gives 0 and so 1, while 150 seconds gives 2.
        val minute = second / 60L
        return if (minute <= 0L) {
            1L
        } else {
            minute
        }
    }


}
