/*
 * Reads each fact once, on the main thread at start, and stores it in DeviceInfo, where
 * SandboxDeviceInfo reads it back for reports; later changes, such as a network coming up, are not
 * picked up.
 */
package cn.quametia.u3dbedwars.starttask

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Environment
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.entity.DeviceInfo
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import cn.quametia.u3dbedwars.framework.utils.NetworkUtil
import java.util.Locale

/**
 * Fills DeviceInfo: device id, language and country, memory, storage, screen and CPU.
 */
class InitDeviceInfoTask(private val app: Application) : AppStartTask() {

    override fun run() {
        DeviceInfo.deviceId = CommonHelper.getAndroidId(app)
        val locale = Locale.getDefault()
        DeviceInfo.language = locale.language
        DeviceInfo.country = locale.country
        val memory = ActivityManager.MemoryInfo()
        (app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        // totalMem is in bytes: 4294967296 bytes gives ramk 4194304 (KiB) and ram "4096MB", both
        // rounded down.
        DeviceInfo.ramk = (memory.totalMem / 1024).toInt()
        DeviceInfo.ram = "${memory.totalMem / (1024 * 1024)}MB"
        // The data partition's total size, not its free space, in whole MiB.
        DeviceInfo.rom = "${Environment.getDataDirectory().totalSpace / (1024 * 1024)}MB"
        val metrics = app.resources.displayMetrics
        DeviceInfo.screenWidth = metrics.widthPixels
        DeviceInfo.screenHeight = metrics.heightPixels
        DeviceInfo.dpi = metrics.densityDpi
        // The first listed ABI is the device's preferred one; empty when none is listed.
        DeviceInfo.cpu = Build.SUPPORTED_ABIS.firstOrNull() ?: ""
        DeviceInfo.cpu_count = Runtime.getRuntime().availableProcessors()
        DeviceInfo.hardware = Build.HARDWARE
        // Only connected or not is recorded, never the kind of network.
        DeviceInfo.networkType = if (NetworkUtil.isNetworkConnected(app)) "connected" else "none"
    }

    override fun isRunOnMainThread(): Boolean {
        return true
    }

    override fun needWait(): Boolean {
        return true
    }
}
