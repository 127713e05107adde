package cn.quametia.u3dbedwars.framework.utils

import android.content.Context
import cn.quametia.u3dbedwars.framework.entity.DeviceInfo

/**
 * The device's information, kept in the shared DeviceInfo.
 */
object SystemHelper {
    @JvmStatic
    fun getDeviceInfo(context: Context?): DeviceInfo = DeviceInfo
}
