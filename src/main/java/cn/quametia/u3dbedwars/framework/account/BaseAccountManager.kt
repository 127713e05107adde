/*
 * Declares the account operations each concrete manager must implement; both logoutAccount flags
 * default to true, and overrides take those defaults.
 */
package cn.quametia.u3dbedwars.framework.account

import cn.quametia.u3dbedwars.framework.base.BaseActivity

abstract class BaseAccountManager {

    abstract fun registerAccount()

    abstract fun loginAccount()

    abstract fun accountAvailable()

    abstract fun accountNotAvailable()

    abstract fun changeAccount()

    abstract fun logoutAccount(clearPassword: Boolean = true, isCallLogout: Boolean = true)

    abstract fun authTokenAccount(activity: BaseActivity)
}
