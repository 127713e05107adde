/*
 * Fetches the server notice in a lifecycle-scoped coroutine and either lets the welcome flow
 * continue or blocks it with a stop-service dialog. A success with no data, or with data whose
 * isStopService is false, ends the task. A stop-service notice opens a dialog that cannot be
 * dismissed, and confirming it closes the app's activities and kills the process. API errors show
 * a toast and a failure tip; network and other errors show the network-lost dialog. None of these
 * three error paths calls finishTask.
 */
package cn.quametia.u3dbedwars.ui.welcome.task

import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import cn.quametia.u3dbedwars.R
import cn.quametia.u3dbedwars.framework.base.dialog.MessageDialog
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.http.SystemApiService
import cn.quametia.u3dbedwars.http.entity.ServerNoticeResponse
import cn.quametia.u3dbedwars.ui.welcome.WelcomeFragment
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 获取系统公告
 */
class GetSystemNoticeTask(
    welcomeFragment: WelcomeFragment,
    startProgress: Int,
    endProgress: Int
): AbsInitProgressTask(welcomeFragment, startProgress, endProgress) {

    override fun startTask() {
        setProgress(0)
        setStatusTip(R.string.app_system_service_status_tips)

        ReportServiceManager.report("check_system_notice")

        welcomeFragment.lifecycleScope.launch(Dispatchers.Main) {
            when (val response = SystemApiService.getSystemNotice()) {
                is NetworkResponse.Success -> {
                    // Progress is set to 100 before the stop check, so the bar looks complete even
                    // while the shutdown dialog is up.
                    response.body.data?.let {
                        setProgress(100)
                        if (it.isStopService()) {
                            showShutdownDialog(it)
                        } else {
                            finishTask()
                        }
                    } ?: run {
                        finishTask()
                    }
                    // Sent after either outcome of the success branch; missing data is reported as
                    // the text null.
                    ReportServiceManager.report("check_system_notice_success", response.body.data?.toString() ?: "null")
                }
                is NetworkResponse.ApiError -> {
                    // This path shows the failure tip and a toast with the server's code and
                    // message, and neither calls finishTask nor opens a dialog.
                    setStatusTip(R.string.app_system_service_status_fail_tips)
                    Power.dialog.showToast("error: ${response.body.code} msg: ${response.body.message}")
                    ReportServiceManager.report("check_system_notice_error", "error: ${response.body.code} msg: ${response.body.message}")
                }
                is NetworkResponse.NetworkError -> {
                    setStatusTip(R.string.app_system_service_status_fail_tips)
                    ReportServiceManager.report("check_system_notice_error", "error: ${response.error}")
                    showNetworkLostDialog()
                }
                else -> {
                    setStatusTip(R.string.app_system_service_status_fail_tips)
                    ReportServiceManager.report("check_system_notice_error", "unknown error")
                    showNetworkLostDialog()
                }
            }
        }
    }

    override fun endTask() {
        setProgress(100)
    }

    /**
     * Posts to the main thread before touching the activity; if the activity is gone by then,
     * nothing is shown.
     */
    private fun showShutdownDialog(noticeResponse: ServerNoticeResponse) {
        // 需要在主线程执行
        Power.threadPool.postMainThread {
            activity?.let { baseActivity ->
                MessageDialog.builder(baseActivity)
                    .setTitle(R.string.app_system_stop_title)
                    .setMessage(noticeResponse.getContent())
                    .setOnConfirmListener(object : MessageDialog.OnConfirmListener {
                        override fun onConfirm(dialog: MessageDialog) {
                            ActivityCompat.finishAffinity(baseActivity)
                            Power.safe.safeRun {
                                android.os.Process.killProcess(android.os.Process.myPid())
                            }
                        }
                    })
                    .build().apply {
                        // Back press and outside touches cannot dismiss the dialog, so confirming
                        // is the only way out, and it ends the app.
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        show()
                    }
            }
        }
    }

}
