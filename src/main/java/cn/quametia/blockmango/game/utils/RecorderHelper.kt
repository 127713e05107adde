/*
 * Thin wrappers around ScreenRecorderManager. Start and stop are posted to the activity's UI
 * thread and are skipped when the activity is null, while the two status queries run on the
 * caller's thread.
 */
package cn.quametia.blockmango.game.utils

import android.app.Activity
import com.example.hbrecorder_bridge.ScreenRecorderManager

/**
 * 录像相关静态方法
 */
object RecorderHelper {
    /**
     * 开始录像
     */
    fun startVideoRecord(activity: Activity?) {
        // A null activity means the recording is never started.
        activity?.runOnUiThread {
            ScreenRecorderManager.startVideoRecord()
        }
    }

    /**
     * 结束录像
     */
    fun stopVideoRecord(activity: Activity?) {
        activity?.runOnUiThread {
            ScreenRecorderManager.stopVidoeRecord()
        }
    }

    /**
     * 检测是否正在录像中
     */
    fun isBusyVideoRecording(): Boolean {
        return ScreenRecorderManager.isBusyVideoRecording()
    }

    /**
     * 是否可以录像
     */
    fun enableRecord(): Boolean {
        return ScreenRecorderManager.enableRecord()
    }
}
