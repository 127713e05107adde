/*
 * Keeps the logged-in uid and a login flag as LiveData, backed by two multi-process key-value
 * stores: one shared store holding the current uid, and one per-user store named after that uid.
 * Subclasses load or clear their own fields through the reload and clear hooks.
 */
package cn.quametia.u3dbedwars.framework.account

import androidx.lifecycle.MutableLiveData
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.storage.kv.KeyValueStorage

abstract class BaseAccountInfo() {

    private var accountInfoStorage: KeyValueStorage? = null

    protected fun getAccountInfoStorage(): KeyValueStorage? = accountInfoStorage
    private val accountStorage by lazy { Power.storage.getKeyValueStorageWithMultiProcessMode("current_account") }

    var isLogin = MutableLiveData<Boolean>(false)
    var userId = MutableLiveData<Long>(0L)

    /**
     * A stored uid of 42 opens store account_info_42 and calls the reload hook. A uid of zero or
     * less resets both LiveData values and calls the clear hook. Setting .value must happen on the
     * main thread.
     */
    fun updateLoginAccountInfo() {
        val uid = accountStorage.getLong("userId", 0L)
        if (uid > 0) {
            accountInfoStorage = Power.storage.getKeyValueStorageWithMultiProcessMode("account_info_$uid")
            userId.value = uid
            reloadLoginAccountInfo()
        } else {
            isLogin.value = false
            userId.value = 0L
            clearLoginAccountInfo()
        }
    }

    fun storeCurrentLoginUid(userId: Long) {
        accountStorage.putLong("userId", userId)
    }

    fun clearCurrentLoginUid() {
        accountStorage.putLong("userId", 0L)
    }

    /**
     * The per-user store is written only after updateLoginAccountInfo has opened one.
     */
    fun setUserId(uid: Long) {
        userId.value = uid
        accountInfoStorage?.putLong("userId", uid)
    }

    open fun reloadLoginAccountInfo() {}

    open fun clearLoginAccountInfo() {}

}
