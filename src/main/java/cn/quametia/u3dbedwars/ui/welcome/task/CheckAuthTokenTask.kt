/*
 * Starts the account service's token authorisation and treats the arrival of an
 * AccountAvailableEvent on the event bus as success. The observer is the only place that ends the
 * task, and endTask removes it again.
 */
package cn.quametia.u3dbedwars.ui.welcome.task

import androidx.lifecycle.Observer
import cn.quametia.u3dbedwars.R
import cn.quametia.u3dbedwars.framework.event.AccountAvailableEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.service.ServiceManager
import cn.quametia.u3dbedwars.ui.welcome.WelcomeFragment
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager

/**
 * 检查授权token
 */
class CheckAuthTokenTask(
    welcomeFragment: WelcomeFragment,
    startProgress: Int,
    endProgress: Int
) : AbsInitProgressTask(welcomeFragment, startProgress, endProgress) {

    /**
     * Kept in a field so the same instance can be passed to unRegister in endTask.
     */
    private val accountAvailableEventObserver = Observer<AccountAvailableEvent> {
        ReportServiceManager.report("check_system_auth_login_success")
        finishTask()
    }

    override fun startTask() {
        setProgress(0)
        setStatusTip(R.string.app_system_check_account_tips)

        // Registered before authToken is called, so an event raised during that call is still
        // seen.
        Power.eventbus.register(AccountAvailableEvent::class.java, accountAvailableEventObserver)
        ReportServiceManager.report("check_system_auth_login_start")
        activity?.let { baseActivity -> ServiceManager.accountService?.authToken(baseActivity) }
    }

    override fun endTask() {
        setProgress(100)
        Power.eventbus.unRegister(AccountAvailableEvent::class.java, accountAvailableEventObserver)
    }
}
