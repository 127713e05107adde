package cn.quametia.u3dbedwars.framework.utils

import android.content.Context
import cn.quametia.u3dbedwars.framework.utils.bean.SandboxDeviceInfo
import java.util.UUID

/**
 * The device's information, kept in the shared DeviceInfo, and ids for reports.
 */
object SystemHelper {
    @JvmStatic
    fun getDeviceInfo(context: Context?): SandboxDeviceInfo = SandboxDeviceInfo.getInfo()

    /**
     * A new id for each reported event, unique across devices (a random UUID).
     */
    @JvmStatic
    fun getEventId(context: Context?): String = UUID.randomUUID().toString()
}
