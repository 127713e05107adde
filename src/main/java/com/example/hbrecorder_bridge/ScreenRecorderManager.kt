/*
 * Checks enableRecord before each screen-recording call, then forwards the call to an
 * IScreenService taken from Power.router. The service is cached once a lookup returns non-null.
 * While no service is routed, enableRecord is false, so every method returns early and
 * isBusyVideoRecording reports false.
 */
package com.example.hbrecorder_bridge

import androidx.fragment.app.FragmentActivity
import cn.quametia.u3dbedwars.framework.power.Power

object ScreenRecorderManager {
    /**
     * The lookup below goes by interface class, not by this path string.
     */
    const val RecorderService = "/recorder/service"
    private var screenService: IScreenService? = null

    private fun getScreenService() :IScreenService?{
        if (screenService == null) {
            screenService = Power.router.navigation(IScreenService::class.java)
        }
        return screenService
    }

    fun registerActivityResult(activity: FragmentActivity) {
        if (!enableRecord()) {
            return
        }
        getScreenService()?.registerActivityResult(activity)
    }

    fun unRegisterActivityResult() {
        if (!enableRecord()) {
            return
        }
        getScreenService()?.unRegisterActivityResult()
    }

    fun startVideoRecord() {
        if (!enableRecord()) {
            return
        }
        getScreenService()?.startVideoRecord()
    }

    fun stopVidoeRecord() {
        if (!enableRecord()) {
            return
        }
        getScreenService()?.stopVidoeRecord()
    }

    fun isBusyVideoRecording(): Boolean {
        if (!enableRecord()) {
            return false
        }
        return getScreenService()?.isBusyVideoRecording() ?: false
    }

    /**
     * The answer is not cached, so each gated call asks the service twice: once for this check and
     * once for the action.
     */
    fun enableRecord() = getScreenService()?.enableRecord() ?: false
}
