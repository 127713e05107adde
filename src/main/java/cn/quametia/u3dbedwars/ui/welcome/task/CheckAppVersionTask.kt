/*
 * Asks the server for the latest app version in a coroutine tied to the welcome fragment's
 * lifecycle, and decides when this step ends. A success with no version data ends the task at
 * once. A success with data moves the fragment's progress to 20 and hands the data to
 * CheckVersionUtils, whose callback ends the task. Every other response is reported as an error.
 */
package cn.quametia.u3dbedwars.ui.welcome.task

import androidx.lifecycle.lifecycleScope
import cn.quametia.u3dbedwars.R
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.http.SystemApiService
import cn.quametia.u3dbedwars.ui.welcome.CheckVersionUtils
import cn.quametia.u3dbedwars.ui.welcome.WelcomeFragment
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckAppVersionTask(
    welcomeFragment: WelcomeFragment,
    startProgress: Int,
    endProgress: Int
): AbsInitProgressTask(welcomeFragment, startProgress, endProgress) {

    override fun startTask() {
        setProgress(0)
        setStatusTip(R.string.app_system_update_tips)
        ReportServiceManager.report("check_system_app_update")

        welcomeFragment.lifecycleScope.launch(Dispatchers.Main) {
            when (val response = SystemApiService.checkAppVersion()) {
                is NetworkResponse.Success -> {
                    // The null check and the let below are exclusive, so finishTask is reached
                    // once from this branch.
                    if (response.body.data == null) {
                        finishTask()
                    }
                    response.body.data?.let { latestVersion ->
                        welcomeFragment.setProgress(20)
                        ReportServiceManager.report("check_system_app_update_success")
                        welcomeFragment.activity?.let {
                            CheckVersionUtils.handleAppVersionInfo(it, latestVersion) {
                                finishTask()
                            }
                        }
                    }
                }
                else -> {
                    // The task ends here only when showNetworkLostDialog returns false; when it
                    // returns true, the dialog decides what happens next.
                    ReportServiceManager.report("check_system_app_update_error")
                    // 弹窗网络错误
                    if (!showNetworkLostDialog()) {
                        finishTask()
                    }
                }
            }
        }
    }

    override fun endTask() {
        setProgress(100)
    }

}
