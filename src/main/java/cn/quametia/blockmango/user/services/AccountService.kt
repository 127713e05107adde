/*
 * Implements the account bridge service that other modules look up by route. It opens the login
 * screen or the role-creation screen and shows the profile dialog. It passes logout and token
 * checks to AccountManager and restarts the game process. Navigation uses the given activity when
 * there is one, or else falls back to UserModuleApp.app with FLAG_ACTIVITY_NEW_TASK. When both are
 * null, nothing happens.
 */
package cn.quametia.blockmango.user.services

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import cn.quametia.blockmango.user.account.AccountManager
import cn.quametia.blockmango.user.app.UserModuleApp
import cn.quametia.blockmango.user.event.AcrossRestartEvent
import cn.quametia.blockmango.user.ui.UserActivity
import cn.quametia.blockmango.user.ui.dialog.ProfileManagerDialog
import cn.quametia.blockmango.user.ui.register.MakeRoleActivity
import cn.quametia.blockmango.user_bridge.services.IAccountService
import cn.quametia.u3dbedwars.framework.base.BaseActivity
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.blockmango.user_bridge.Constant
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * ARouter registers this class under Constant.ACCOUNT_SERVICE, so callers get it by that path
 * instead of by class.
 */
@Route(path = Constant.ACCOUNT_SERVICE)
class AccountService : IAccountService {
    override fun init(context: Context) {
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing UserActivity in the task is brought forward and
     * the activities above it are closed, instead of a second copy being created.
     */
    override fun loginAccount(activity: AppCompatActivity?) {
        if (activity != null) {
            val intent = Intent(activity, UserActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        } else {
            // Starting an activity from an application context needs NEW_TASK. When
            // UserModuleApp.app is also null, no screen opens.
            UserModuleApp.app?.let {
                val intent = Intent(it, UserActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                it.startActivity(intent)
            }
        }

    }

    /**
     * Unlike loginAccount, the activity path adds no flags, so each call stacks a new
     * MakeRoleActivity.
     */
    override fun forceMakeRole(activity: BaseActivity?) {
        if (activity != null) {
            activity.startActivity(Intent(activity, MakeRoleActivity::class.java))
        } else {
            UserModuleApp.app?.let {
                val intent = Intent(it, MakeRoleActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        }

    }

    override fun changeAccount() {
    }

    override fun registerAccount() {
    }

    /**
     * The dialog needs an activity, so a null argument shows nothing.
     */
    override fun showProfileManagerPage(activity: AppCompatActivity?) {
        if (activity != null) {
            ProfileManagerDialog(activity).show()
        }

    }

    override fun logoutAccount(clearPassword: Boolean, isCallLogout: Boolean) {
        AccountManager.logoutAccount(clearPassword, isCallLogout)
    }

    override fun authToken(activity: BaseActivity) {
        AccountManager.authTokenAccount(activity)
    }

    /**
     * The restart event is posted across processes before the game process is killed, so listeners
     * get it first.
     */
    override fun killGameProcessAndRestart(context: Context) {
        Power.eventbus.postAcrossProcess(AcrossRestartEvent())
        Power.safe.killGameProcess(context)
    }
}
