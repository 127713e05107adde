package cn.quametia.u3dbedwars.framework.utils.bean

import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.entity.DeviceInfo

/**
 * The device and app facts reports carry, read live from [DeviceInfo], [AppInfo] and
 * [CurUserInfo]; one shared instance from [getInfo].
 */
class SandboxDeviceInfo private constructor() {
    val appVersion: String get() = AppInfo.appVersion
    val appVersionCode: Int get() = AppInfo.appVersionCode
    val packageName: String get() = AppInfo.packageName
    val language: String get() = DeviceInfo.language
    val version: String get() = DeviceInfo.version
    val ram: String get() = DeviceInfo.ram
    val ramk: Int get() = DeviceInfo.ramk
    val rom: String get() = DeviceInfo.rom
    val name: String get() = DeviceInfo.name
    val deviceId: String get() = DeviceInfo.deviceId
    val networkType: String get() = DeviceInfo.networkType
    val cpu_count: Int get() = DeviceInfo.cpu_count
    val cpu_frequency: String get() = DeviceInfo.cpu_frequency
    val hardware: String get() = DeviceInfo.hardware
    val dpi: Int get() = DeviceInfo.dpi
    val screen_height: Int get() = DeviceInfo.screenHeight
    val screen_width: Int get() = DeviceInfo.screenWidth
    val telecomOper: String get() = DeviceInfo.telecomOper
    val country: String get() = DeviceInfo.country
    val cpu: String get() = DeviceInfo.cpu

    /** The local game resource folder's name, kept in [DeviceInfo]. */
    var gameResFileName: String
        get() = DeviceInfo.gameResFileName
        set(value) { DeviceInfo.gameResFileName = value }

    /** The signed-in account's open-id type (see [accountTypes]). */
    val open_id_type: Int get() = CurUserInfo.open_id_type

    /**
     * The country of the device's IP. The client has no IP lookup of its own, so this is the
     * [country] the caller knows ("" for none).
     */
    fun getIpRegion(country: String?): String = country ?: ""

    companion object {
        private val INFO = SandboxDeviceInfo()

        /**
         * Open-id type to account type, as the user bridge's OpenIdType and AccountType pair them.
         */
        @JvmField
        val accountTypes: Map<Int, String> = mapOf(1 to "guest", 2 to "google", 3 to "facebook", 4 to "twitter")

        @JvmStatic
        fun getInfo(): SandboxDeviceInfo = INFO
    }
}
