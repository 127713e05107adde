/*
 * Builds one JSON string describing this client from account values in AccountInfo, device details
 * from SystemHelper.getDeviceInfo, Build constants, AppInfo settings and a report distinct id.
 * getClientInfo collects them into a string-keyed map and serializes it with Gson. The object
 * keeps no state, so each call reads the current values afresh.
 */
package cn.quametia.blockmango.game.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils

import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.utils.SystemHelper

import com.google.gson.Gson
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager

import java.util.HashMap

object ClientInfoUtils {

    fun getClientInfo(context: Context): String {
        val map: MutableMap<String, Any?> = HashMap()

        // A null account value becomes an empty string, so the map holds an empty string rather
        // than null.
        val userId: Any = AccountInfo.userId.value ?: ""
        val country = AccountInfo.country.value ?: ""
        val region = AccountInfo.region.value ?: ""
        val nikeName = AccountInfo.nickName.value ?: ""
        val clientIP = AccountInfo.clientIp.value ?: ""
        val garenaId = AccountInfo.garenaOpenId.value ?: ""
        val sandboxDeviceInfo = SystemHelper.getDeviceInfo(context)

        map["user_id"] = userId
        map["os_platform"] = "android"
        map["app_version"] = sandboxDeviceInfo.appVersion
        map["version_code"] = sandboxDeviceInfo.appVersionCode
        map["package_name"] = sandboxDeviceInfo.packageName
        map["language"] = sandboxDeviceInfo.language
        map["os_version"] = sandboxDeviceInfo.version
        // An empty account country falls back to the device country; an empty value yields
        // sandboxDeviceInfo.country, while a set value is kept.
        map["country"] = if (TextUtils.isEmpty(country)) sandboxDeviceInfo.country else country
        map["ram_memory"] = sandboxDeviceInfo.ram
        map["rom_memory"] = sandboxDeviceInfo.rom
        map["manufacturer"] = sandboxDeviceInfo.name
        map["device_id"] = sandboxDeviceInfo.deviceId
        map["network_type"] = sandboxDeviceInfo.networkType
        map["channel"] = AppInfo.channelId
        map["open_id"] = garenaId
        map["open_id_type"] = sandboxDeviceInfo.open_id_type
        map["region"] = region
        // getIpRegion receives the raw account country, not the fallback chosen above.
        map["ip_region"] = sandboxDeviceInfo.getIpRegion(country)
        map["account_nickname"] = nikeName
        map["client_ip"] = clientIP
        map["telecom_oper"] = sandboxDeviceInfo.telecomOper
        map["brand"] = Build.BRAND
        map["device"] = Build.DEVICE
        map["device_model"] = Build.MODEL
        map["cpu"] = sandboxDeviceInfo.cpu
        map["cpu_frequency"] = sandboxDeviceInfo.cpu_frequency
        map["cpu_hardware"] = sandboxDeviceInfo.hardware
        map["cpu_count"] = sandboxDeviceInfo.cpu_count
        // Concatenating with an empty string stores dpi as text rather than a number.
        map["dpi"] = "" + sandboxDeviceInfo.dpi
        map["screen_height"] = sandboxDeviceInfo.screen_height
        map["screen_width"] = sandboxDeviceInfo.screen_width
        map["app_type"] = "mobile"
        // login_host is left out entirely when the host is empty, while every other key is always
        // written.
        if (AppInfo.loginHost.isNotEmpty()) {
            map["login_host"] = AppInfo.loginHost
        }
        map["env"] = AppInfo.env
        map["distinctId"] = ReportServiceManager.getShushuReportDistinctId()
        map["android_advertising_id"] = ""

        // The HashMap gives no fixed key order in the output.
        return Gson().toJson(map)
    }

}
