/*
 * Drives the welcome screen's startup sequence and holds the observable fields the screen binds
 * to. `start` asks the game service for version info and registers a completion callback with
 * `InitProgressTaskManager`. It then queues five tasks, each owning a contiguous slice of the
 * 0–100 progress bar, and starts the manager. `signature` and `timestamp` are passed into
 * `CheckGameResVersionTask` and are read again by the completion callback when it launches the
 * game. `release` hands teardown to the manager.
 */
package cn.quametia.u3dbedwars.ui.welcome

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField

import cn.quametia.blockmango.game_bridge.other.GetGameInfoCallback
import cn.quametia.u3dbedwars.framework.base.BaseActivity
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.utils.ActivitiesHelper
import cn.quametia.u3dbedwars.framework.utils.FileUtils
import cn.quametia.u3dbedwars.service.ServiceManager
import cn.quametia.u3dbedwars.ui.welcome.task.CheckAppVersionTask
import cn.quametia.u3dbedwars.ui.welcome.task.CheckAuthTokenTask
import cn.quametia.u3dbedwars.ui.welcome.task.CheckGameResVersionTask
import cn.quametia.u3dbedwars.ui.welcome.task.GetGoogleAAIDTask
import cn.quametia.u3dbedwars.ui.welcome.task.GetSystemNoticeTask
import cn.quametia.u3dbedwars.ui.welcome.task.InitProgressTaskManager

import com.quametia.blockmango.report_bridge.manager.ReportServiceManager

class WelcomeFragmentViewModel(app: Application, bundle: Bundle?): BaseViewModel(app, bundle) {
    val status: ObservableField<String> by lazy {
        ObservableField<String>()
    }
    val signature: ObservableField<String> by lazy {
        ObservableField<String>()
    }
    val timestamp: ObservableField<Long> by lazy {
        ObservableField<Long>()
    }
    val versionInfo: ObservableField<String> by lazy {
        ObservableField<String>()
    }

    /**
     * Starts as an empty string so bindings never see null before `init` runs.
     */
    val localBgUrl = ObservableField<String>("")

    init {
        // An empty string also stands in when `FileUtils` returns no background path.
        localBgUrl.set(FileUtils.getGameBGResFilePath() ?: "")
    }

    fun start(welcomeFragment: WelcomeFragment) {
        //加载游戏版本信息
        ServiceManager.gameService?.getGameInfo(object : GetGameInfoCallback {
            override fun callback(
                gameId: String,
                engineVersion: Long,
                resVersion: String,
                resVersionLong: Long,
                isSuccess: Boolean,
                msg: String
            ) {
                // Built only from the callback's numbers, e.g. engineVersion 5 and resVersionLong
                // 12 give "Android_1.0.23_Eng_5_Res_12".
                versionInfo.set(
                    "Android_1.0.23_Eng_${engineVersion}_Res_${resVersionLong}"
                )
            }
        })

        //设置游戏初始化进度流程结束回调
        InitProgressTaskManager.init {
            val activity = welcomeFragment.activity
            // Skips launching the game when the fragment's activity is already destroyed.
            if (!ActivitiesHelper.isDestroyedActivity(activity)) {
                // `signature` and `timestamp` are expected to have been filled by
                // `CheckGameResVersionTask`; missing values fall back to "" and 0L. The trailing
                // lambda reports "start_game_flow_failed" and shows a toast.
                ServiceManager.gameService?.startGameActivity(activity as BaseActivity, signature.get() ?: "", timestamp.get() ?: 0L) {
                    ReportServiceManager.reportError(
                        "start_game_flow_failed",
                        null,
                        100,
                        "load local version file failed, pls restart app"
                    )
                    Power.dialog.showToast("load local version file failed, pls restart app")
                }
            }
        }
        // The ranges chain in order: 0–5, 6–10, 11–20, 21–30 and 31–100, so the bar advances
        // steadily as each task runs.
        InitProgressTaskManager.addTask(GetGoogleAAIDTask(welcomeFragment, 0, 5))
        InitProgressTaskManager.addTask(
            GetSystemNoticeTask(
                welcomeFragment,
                6,
                10
            )
        )
        InitProgressTaskManager.addTask(
            CheckAppVersionTask(
                welcomeFragment,
                11,
                20
            )
        )
        InitProgressTaskManager.addTask(
            CheckAuthTokenTask(
                welcomeFragment,
                21,
                30
            )
        )
        // Only this task receives the shared `signature` and `timestamp` fields, which the
        // completion callback above later reads.
        InitProgressTaskManager.addTask(
            CheckGameResVersionTask(
                welcomeFragment,
                31,
                100,
                signature,
                timestamp
            )
        )
        InitProgressTaskManager.start()
    }

    /**
     * Delegates all cleanup to the shared `InitProgressTaskManager`.
     */
    fun release() {
        InitProgressTaskManager.release()
    }
}
