/*
 * Startup task that refreshes the stored login account info and then mirrors each AccountInfo
 * observable into the matching CurUserInfo field, so the framework side sees account changes. It
 * also moves a user id out of legacy shared storage, and that id reaches CurUserInfo through the
 * userId observer. An UpdateUserInfoEvent listener starts updateUserInfo, which fetches the user
 * from the server. On success it persists the user and marks the account available; on failure it
 * logs and reports which kind of failure happened.
 */
package cn.quametia.blockmango.user.starttask

import android.app.Application
import android.text.TextUtils
import android.util.Log
import cn.quametia.blockmango.user.ServiceHolder
import cn.quametia.blockmango.user.account.AccountManager
import cn.quametia.blockmango.user.event.UpdateUserInfoEvent
import cn.quametia.blockmango.user.http.UserApiService
import cn.quametia.blockmango.user.http.entity.AccountCenter
import cn.quametia.blockmango.user.http.entity.User
import cn.quametia.blockmango.user.report.DataReport
import cn.quametia.blockmango.user.storage.LoginStorage
import cn.quametia.blockmango.user.storage.UserRecordStorage
import cn.quametia.blockmango.user_bridge.Constant
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InitAccountTask constructor(val application: Application): AppStartTask() {
    override fun run() {
        AccountInfo.updateLoginAccountInfo()
        Power.eventbus.register(UpdateUserInfoEvent::class.java) {
            Power.logger.d("获取到授权，更新用户信息")
            // GlobalScope on the Main dispatcher lets the suspend refresh run apart from the event
            // callback and outlive any screen, with its continuation back on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                updateUserInfo(it.uid, it.password)
            }
        }

        AccountInfo.userId.observeForever {
            CurUserInfo.userId = it
        }

        AccountInfo.token.observeForever {
            CurUserInfo.accessToken = it
        }

        AccountInfo.deviceRegisterTime.observeForever {
            CurUserInfo.deviceRegisterTime = it
        }

        AccountInfo.region.observeForever {
            CurUserInfo.region = it
        }

        AccountInfo.accountType.observeForever {
            CurUserInfo.open_id_type = Constant.accountType2OpenId(it)
        }

        AccountInfo.registerTime.observeForever {
            CurUserInfo.registerTime = it
        }

        AccountInfo.email.observeForever {
            CurUserInfo.email = it
        }

        AccountInfo.nickName.observeForever {
            CurUserInfo.nickName = it
        }

        AccountInfo.hasPassword.observeForever {
            CurUserInfo.hasPassword = it
        }

        AccountInfo.account.observeForever {
            CurUserInfo.account = it
        }

        loadUserId()
    }

    /**
     * Returning true makes run execute on the main thread, which covers the observeForever
     * registrations and the direct value assignment in loadUserId.
     */
    override fun isRunOnMainThread(): Boolean {
        return true
    }

    /**
     * The password defaults to empty and is stored as given in the user record, together with the
     * uid and the fetched User.
     */
    suspend fun updateUserInfo(uid: String, password: String = "") {
        DataReport.report("ubw_update_user_info_start")
        when (val apiResponse = UserApiService.updateInfo()) {
            is NetworkResponse.Success -> {
                val response: User? = apiResponse.body.data
                // A Success with null data saves nothing and sends no success report, yet the
                // success line below is still logged.
                response?.let {
                    LoginStorage.saveUserDetail(response)
                    UserRecordStorage.insertOrReplace(uid, password, response)
                    AccountManager.accountAvailable()
                    DataReport.report("ubw_update_user_info_success")
                }

                Power.logger.e("LOGIN", "==============>>update user Info success")
            }
            is NetworkResponse.ApiError -> {
                Power.logger.e(
                    "LOGIN",
                    "NetworkResponse.ApiError  ==============>>code:${apiResponse.body.code}, msg:${apiResponse.body.message}"
                )
                // The code logs 1002 as the user not existing and calls forceMakeRole(null) only
                // if an account service is held. The error report below is sent for every
                // ApiError.
                if (apiResponse.body.code == 1002) {
                    Power.logger.e("LOGIN", "==============>>user not exist")
                    ServiceHolder.accountService?.forceMakeRole(null)
                }
                DataReport.report(
                    "ubw_update_user_info_error",
                    mutableMapOf(Pair("error_code", apiResponse.body.code))
                )
            }
            is NetworkResponse.NetworkError -> {
                Power.logger.e(
                    "LOGIN",
                    "NetworkResponse.NetworkError  ==============>>msg:${Log.getStackTraceString(apiResponse.error)}"
                )
                // The throwable itself is reported as error_code here, unlike the numeric body
                // code in the ApiError branch.
                DataReport.report(
                    "ubw_update_user_info_error",
                    mutableMapOf(Pair("error_code", apiResponse.error))
                )
            }
            else -> {
                // This branch handles any other NetworkResponse subtype, which is reported with
                // the code "unknown".
                Power.logger.e(
                    "LOGIN",
                    "NetworkResponse.ApiError  ==============>>msg:unknown error"
                )
                DataReport.report(
                    "ubw_update_user_info_error",
                    mutableMapOf(Pair("error_code", "unknown"))
                )
            }
        }
    }

    /**
     * A missing or empty legacy "account.info" value skips all work. Otherwise the JSON is parsed
     * into AccountCenter and the user id is taken from it, falling back to 0 when get() yields
     * null.
     */
    private fun loadUserId(){
        //先尝试从old获取数据
        val accountInfoStr =
            Power.oldSharedStorage.getString(
                "account.info",
                ""
            )
        Power.logger.d("getAccountInfo","getAccountInfo $accountInfoStr")
        if (!TextUtils.isEmpty(accountInfoStr)) {
            try {
                val account: AccountCenter = Gson().fromJson(
                    accountInfoStr,
                    object : TypeToken<AccountCenter?>() {}.type
                )
                AccountInfo.userId.value = account.userId.get() ?: 0
                // The key is blanked only after userId is set, so later starts skip the migration.
                // If parsing or the assignment throws, the key stays and the migration is retried
                // on the next start.
                Power.oldSharedStorage.putString(
                    "account.info",
                    ""
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
