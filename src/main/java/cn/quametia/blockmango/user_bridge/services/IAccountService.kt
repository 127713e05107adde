/*
 * Account operations exposed as an ARouter IProvider, so a routing lookup can supply an
 * implementation. It covers role creation, login, token checks, logout, account switching,
 * restarting and the profile page.
 */
package cn.quametia.blockmango.user_bridge.services

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import cn.quametia.u3dbedwars.framework.base.BaseActivity

import com.alibaba.android.arouter.facade.template.IProvider

interface IAccountService : IProvider {
    fun forceMakeRole(activity: BaseActivity?)
    fun registerAccount()
    fun loginAccount(activity: AppCompatActivity?)
    fun authToken(activity: BaseActivity)
    /**
     * Both flags default to true, so Kotlin callers may omit them; overrides cannot redeclare
     * these defaults.
     */
    fun logoutAccount(clearPassword: Boolean = true, isCallLogout: Boolean = true)
    fun changeAccount()
    fun killGameProcessAndRestart(context: Context)
    fun showProfileManagerPage(activity: AppCompatActivity?)
}
