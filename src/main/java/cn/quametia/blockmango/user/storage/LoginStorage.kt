/*
 * Persists login state. It keeps a JSON block-account record in a multi-process key-value store,
 * and copies account fields from a login User or AuthTokenResponse into AccountInfo. Both
 * saveLoginInfo overloads first record the uid and refresh the login account info, then set each
 * field, with null strings stored as empty, and finally apply the response's domain data.
 * handleDomainResponse switches AppInfo's primary and backup base URLs to any returned domains and
 * mirrors them into SharedUtils.
 */
package cn.quametia.blockmango.user.storage

import cn.quametia.blockmango.user.http.entity.AuthTokenResponse
import cn.quametia.blockmango.user.http.entity.BlockAccountResult
import cn.quametia.blockmango.user.http.entity.DomainResponse
import cn.quametia.blockmango.user.http.entity.User
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.storage.kv.KeyValueStorage
import cn.quametia.u3dbedwars.framework.utils.SharedUtils
import com.google.gson.Gson
import kotlin.jvm.JvmStatic

object LoginStorage {
    /**
     * The store is opened lazily in multi-process mode on first use, so Power.storage must be
     * ready before any method here is called.
     */
    private val appLoginStorage: KeyValueStorage by lazy {
        Power.storage.getKeyValueStorageWithMultiProcessMode("app_login_storage")
    }

    private const val KEY_BLOCK_DEVICE_INFO = "key_block_device_info"
    private const val KEY_BLOCK_ACCOUNT_INFO = "key_block_account_info"

    @JvmField
    var serverTempOn: Boolean = true

    @JvmStatic
    fun putBlockInfo(value: String) {
        appLoginStorage.putString(KEY_BLOCK_DEVICE_INFO, value)
    }

    @JvmStatic
    fun getBlockInfo(): BlockAccountResult? =
        appLoginStorage.getString(KEY_BLOCK_DEVICE_INFO, "").run {
            // A missing or empty stored string returns null without reaching Gson.
            if (!isNullOrEmpty()) {
            Gson().fromJson(this, BlockAccountResult::class.java)
            } else {
                null
            }
        }

    @JvmStatic
    fun saveLoginInfo(user: User) {
        // The uid is recorded and the account info refreshed before the individual fields below
        // are written.
        AccountInfo.storeCurrentLoginUid(user.userId)
        AccountInfo.updateLoginAccountInfo()

        AccountInfo.setUserId(user.userId)
        // orEmpty stores a null password as an empty string; the other string fields follow the
        // same rule.
        AccountInfo.setPassword(user.password.orEmpty())
        AccountInfo.setRegion(user.region.orEmpty())
        AccountInfo.setToken(user.accessToken.orEmpty())
        AccountInfo.setRegisterTime(user.registerTime)
        AccountInfo.setDeviceRegisterTime(user.deviceRegisterTime)
        AccountInfo.setCountry(user.country.orEmpty())
        AccountInfo.setNeedSetPwdFlag(user.needSetPwdFlag)
        Power.logger.d("setToken")
        handleDomainResponse(user)
    }

    @JvmStatic
    fun saveLoginInfo(response: AuthTokenResponse) {
        AccountInfo.storeCurrentLoginUid(response.userId)
        AccountInfo.updateLoginAccountInfo()

        AccountInfo.setUserId(response.userId)
        AccountInfo.setRegion(response.region.orEmpty())
        AccountInfo.setToken(response.accessToken.orEmpty())
        AccountInfo.setRegisterTime(response.registerTime)
        AccountInfo.setDeviceRegisterTime(response.deviceRegisterTime)
        AccountInfo.setCountry(response.country.orEmpty())
        AccountInfo.setNeedSetPwdFlag(response.needSetPwdFlag)

        handleDomainResponse(response)
    }

    @JvmStatic
    fun saveUserDetail(user: User) = User.updateAccountInfo(user)

    @JvmStatic
    private fun handleDomainResponse(domain: DomainResponse) {
        // A null or empty domain leaves the current base URL unchanged, so a response without
        // domains keeps the existing server.
        if (!domain.httpsDN.isNullOrEmpty()) {
            AppInfo.baseUrl = domain.httpsDN
            SharedUtils.putString("temp.returned.httpsdn", domain.httpsDN)
        }

        if (!domain.httpDN.isNullOrEmpty()) {
            AppInfo.backupBaseUrl = domain.httpDN
            SharedUtils.putString("temp.returned.httpdn", domain.httpDN)
        }

        // Assigned with no check, so a null key in the response replaces any earlier value.
        CurUserInfo.sandboxRongKey = domain.rongcloudKey
    }
}
