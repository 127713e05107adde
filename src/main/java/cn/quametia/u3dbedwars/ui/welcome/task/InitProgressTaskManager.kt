/*
 * Runs registered startup tasks one at a time on the main thread and invokes a completion callback
 * once no task is left incomplete. runNext starts the first incomplete task in list order, and
 * each TaskCompleteEvent on the event bus posts another runNext. Call init before addTask and
 * start, and call release to unregister the observer.
 */
package cn.quametia.u3dbedwars.ui.welcome.task

import androidx.lifecycle.Observer

import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.ui.welcome.task.AbsInitProgressTask.TaskCompleteEvent

import com.quametia.blockmango.report_bridge.manager.ReportServiceManager

/**
 * 进度条初始化相关的任务管理
 */
object InitProgressTaskManager {

    private val taskList: ArrayList<AbsInitProgressTask> = ArrayList()
    private var mInitComplete: (() -> Unit)? = null

    private val taskCompleteEventObserver =
        Observer<TaskCompleteEvent> { _ -> Power.threadPool.postMainThread { runNext() } }

    fun init(initComplete: (() -> Unit)) {
        // Completes and drops any tasks left over from an earlier run, so a repeated init starts
        // with an empty list.
        if (taskList.isNotEmpty()) {
            taskList.forEach {
                it.completeTask()
            }
            taskList.clear()
        }
        mInitComplete = initComplete
        Power.eventbus.register(TaskCompleteEvent::class.java, taskCompleteEventObserver)
    }

    fun release() {
        Power.eventbus.unRegister(TaskCompleteEvent::class.java, taskCompleteEventObserver)
    }

    fun addTask(task: AbsInitProgressTask) {
        taskList.add(task)
    }

    fun start() {
        Power.threadPool.postMainThread { runNext() }
    }

    fun resetAllTask() {
        taskList.forEach {
            it.resetTask()
        }
    }

    /**
     * Scans from the front on every call, so a task reset by resetAllTask runs again. When none is
     * incomplete, it invokes the callback and reports that all tasks have finished.
     */
    private fun runNext() {
        var isStartTask = false
        for (task in taskList) {
            if (!task.isTaskComplete()) {
                task.start()
                isStartTask = true
                break
            }
        }
        if (!isStartTask) {
            mInitComplete?.invoke()
            ReportServiceManager.report("check_system_all_task_finish")
        }
    }

}
