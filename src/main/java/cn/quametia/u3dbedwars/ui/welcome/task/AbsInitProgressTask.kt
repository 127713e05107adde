/*
 * Base class for one step of the startup sequence on the welcome screen. It maps a task-local
 * progress of 0–100 onto the task's own slice of the shared bar and posts every UI change to the
 * main thread. It also keeps a completion flag that `finishTask`, `completeTask` and `resetTask`
 * change. `start` reports and calls the subclass's `startTask`; `finishTask` sets the flag, calls
 * `endTask`, posts `TaskCompleteEvent` and reports. When the network is down, a blocking dialog
 * lets the user reset every task and restart the manager.
 */
package cn.quametia.u3dbedwars.ui.welcome.task

import android.content.Context

import cn.quametia.u3dbedwars.R
import cn.quametia.u3dbedwars.framework.base.BaseActivity
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.base.dialog.MessageDialog
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.event.BaseEvent
import cn.quametia.u3dbedwars.framework.utils.NetworkUtil
import cn.quametia.u3dbedwars.ui.welcome.WelcomeFragment

import com.quametia.blockmango.report_bridge.manager.ReportServiceManager

import kotlin.math.max
import kotlin.math.min

/**
 * 进度条的进度范围为0-100，即使显示上是独立的互不干扰的每个进度条在逻辑上是连续的。
 * [startProgress]<[endProgress]，[startProgress]为当前进度条起始逻辑进度，[endProgress]为当前进度条结束逻辑进度，同时也是下一个进度条的起始逻辑进度，依次类推，
 * [startProgress]设置为0，[endProgress]设置为100，即为逻辑进度1
 *
 * 具体子类可通过[setProgress]设置进度，每次进度的增加都默认为线性增加，
 * 例如当进度条设置为逻辑2-逻辑5，即 [startProgress]>=2, [endProgress]<=5,
 * 进度条的逻辑进度为0-100，设置逻辑进度为50，则真实进度为：[startProgress] + ([endProgress] - [startProgress]) / 2
 */
abstract class AbsInitProgressTask(
    internal val welcomeFragment: WelcomeFragment,
    internal val startProgress: Int,
    internal val endProgress: Int
) {
    /**
     * Set by `finishTask` or `completeTask`, cleared by `resetTask`, and read only through
     * `isTaskComplete`.
     */
    private var isComplete = false

    fun start() {
        ReportServiceManager.report(
            "init_progress_task_start",
            javaClass.simpleName
        )
        startTask()
    }

    fun finishTask() {
        // The flag is set before `endTask` and the event, so anything reacting to
        // `TaskCompleteEvent` already sees this task as complete.
        isComplete = true
        endTask()
        Power.eventbus.postEvent(TaskCompleteEvent())
        ReportServiceManager.report(
            "init_progress_task_end",
            javaClass.simpleName
        )
    }

    /**
     * Marks the task done without calling `endTask`, posting the event or reporting.
     */
    fun completeTask() {
        isComplete = true
    }

    fun isTaskComplete(): Boolean {
        return isComplete
    }

    fun resetTask() {
        isComplete = false
    }

    /**
     * For example, with range 11–20 and progress 50, scope is 9, and 0.5 × 9 = 4.5 truncates to 4,
     * giving 15. A value of 0 or less gives 11; a value of 100 or more gives 20.
     */
    protected fun setProgress(progress: Int) {
        Power.threadPool.postMainThread { Power.safe.safeRun {
            if (progress <= 0) {    //小于等于0，设置为startProgress
                welcomeFragment.setProgress(startProgress)
            } else if (progress >= 100) {   //大于等于100，设置为endProgress
                welcomeFragment.setProgress(endProgress)
            } else {                    //直接设置进度
                // Clamping keeps the scope between 0 and 100, so an inverted range yields scope 0
                // and the bar stays at `startProgress`.
                val scope = max(0, min(100, endProgress - startProgress))
                welcomeFragment.setProgress((progress / 100.0f * scope).toInt() + startProgress)
            }
        } }
    }

    protected fun setStatusTip(resId: Int) {
        // Posted to the main thread because tasks may call this from background threads.
        Power.threadPool.postMainThread {
            welcomeFragment.setStatusText(Power.res.getString(resId))
        }
    }

    protected fun setStatusTip(string: String) {
        Power.threadPool.postMainThread {
            welcomeFragment.setStatusText(string)
        }
    }

    /**
     * Null when the fragment is not attached.
     */
    protected val activity: BaseActivity?
        get() = if (welcomeFragment.activity != null) welcomeFragment.activity as BaseActivity? else null

    /**
     * @return 是否需要重试
     */
    protected fun showNetworkLostDialog(): Boolean {
        // Returns false at once when connected. Otherwise it queues the dialog and returns true
        // straight away, before the user has answered.
        return if (NetworkUtil.isNetworkConnected(BaseApp.app)) false else {
            Power.threadPool.postMainThread {
                activity?.let { activity ->
                    val dialog = MessageDialog.builder(activity)
                        .setTitle(R.string.app_system_tips_title)
                        .setMessage(R.string.app_system_download_fail_tips)
                        .setOnConfirmListener(object : MessageDialog.OnConfirmListener {
                            override fun onConfirm(dialog: MessageDialog) {
                                // If the connection is back, every task is reset and the manager
                                // starts the whole sequence again. If not, the dialog is shown
                                // again.
                                if (NetworkUtil.isNetworkConnected(BaseApp.app)) {
                                    InitProgressTaskManager.resetAllTask()
                                    InitProgressTaskManager.start()
                                } else {
                                    showNetworkLostDialog()
                                }
                            }
                        })
                        .build()
                    // The dialog cannot be dismissed by back press or an outside touch, so
                    // confirming is the only way out.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
            }
            true
        }
    }

    /**
     * Hook that `finishTask` runs after setting the flag and before posting the event.
     */
    protected abstract fun endTask()

    /**
     * Hook that `start` runs after its report.
     */
    protected abstract fun startTask()

    /**
     * Posted on the event bus by `finishTask` once per call.
     */
    class TaskCompleteEvent: BaseEvent()
}
