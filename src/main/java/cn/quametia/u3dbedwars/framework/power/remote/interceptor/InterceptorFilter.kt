/*
 * Adds request headers chosen by URL. filterUrl skips empty URLs and URLs containing a
 * configuration path, adds the common identity and app headers to every other request, and adds
 * device and account details only when the URL contains one of the login-related paths. Header
 * values are read at call time from the shared CurUserInfo, AppInfo and DeviceInfo objects, so
 * they reflect whatever those hold when the request is built.
 */
package cn.quametia.u3dbedwars.framework.power.remote.interceptor

import android.os.Build
import android.text.TextUtils

import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.entity.DeviceInfo

import okhttp3.Request

/***
 * interceptorFilter
 */
object InterceptorFilter {
    // the interfaces that also get the login headers
    private val loginFilterUrls =
            arrayOf("/register",
                    "/login", "/app/auth-token",
                    "/app/renew","/app/login",
                    "/app/user/tourist/login", "/app/login",
                    "/login/bind", "/user/details/info",
                    "/bind/info/get","device/bind/info/get",
                    "client/trigger/event", "lock/region")

    // the configuration apis is unrelated with userInfo
    private val emptyHeaderFilter = arrayOf("/game-map", "/game-res")

    /**
     * Matching is by substring anywhere in the URL, not by path equality, so a key such as
     * "/login" also matches "/app/login" or "/app/user/tourist/login".
     */
    fun filterUrl(url: String, requestBuilder: Request.Builder) {
        // An empty URL gets no headers at all.
        if (TextUtils.isEmpty(url)) {
            return
        }

        // these apis get no headers
        emptyHeaderFilter.forEach {
            // This check runs before any header is added, so a URL that contains both an excluded
            // path and a login path still leaves the builder unchanged.
            if (url.contains(it)) {
                return
            }
        }

        addNormalHeaders(requestBuilder)

        // The break stops at the first matching key; several keys can match one URL, for example
        // "/login" and "/app/login", and without it the login headers would be appended more than
        // once.
        for (key in loginFilterUrls) {
            if (url.contains(key)) {
                addLoginHeaders(requestBuilder)
                break
            }
        }
    }

    /**
     * common headers for every request
     */
    private fun addNormalHeaders(requestBuilder: Request.Builder) {
        // addHeader appends rather than replaces, and OkHttp rejects header values with characters
        // outside printable ASCII (tab aside), so each value read here must be ASCII or addHeader
        // throws.
        requestBuilder.apply {
            addHeader("userId", CurUserInfo.userId.toString())
            addHeader("Access-Token", CurUserInfo.accessToken)
            addHeader("packageName", AppInfo.splitPackageName)
            addHeader("packageNameFull", AppInfo.packageName)
            addHeader("androidVersion", Build.VERSION.SDK_INT.toString())
            addHeader("OS", "android")
            addHeader("appLanguage", DeviceInfo.language)
            addHeader("appVersion", AppInfo.appVersionCode.toString())
            addHeader("appVersionName", AppInfo.appVersion)
            addHeader("channel", AppInfo.channelId)
            addHeader("uid_register_ts", CurUserInfo.registerTime.toString())
            addHeader("device_register_ts", CurUserInfo.deviceRegisterTime.toString())
            addHeader("eventType", "app")
            addHeader("userDeviceId", DeviceInfo.deviceId)
            addHeader("userLanguage", AppInfo.userLanguage)
            addHeader("region", CurUserInfo.region)
            addHeader("clientType", "client")
            addHeader("env", AppInfo.env)
            addHeader("package_name_en", AppInfo.packageNameEn)
            addHeader("md5", AppInfo.apkSign)
        }
    }

    /**
     *  the params for user should provide
     */
    private fun addLoginHeaders(requestBuilder: Request.Builder) {
        // Prefixing with an empty string turns each value, including null, into a String (null
        // becomes "null"); the lines without that prefix pass their values unchanged.
        requestBuilder.apply {
            addHeader("adid", "" + DeviceInfo.aaid) //adid
            addHeader("telecomOper", "" + DeviceInfo.telecomOper) //telecomOper
            addHeader("manufacturer", "" + DeviceInfo.name) //manufacturer
            addHeader("network", "" + DeviceInfo.networkType) //network
            addHeader("brand", "" + Build.BRAND) //brand
            addHeader("model", "" + Build.MODEL) //model
            addHeader("device", "" + Build.DEVICE) //device
            addHeader("deviceModel", "" + Build.MODEL) //deviceModel
            addHeader("board", "" + Build.BOARD) //board
            addHeader("cpu", "" + DeviceInfo.cpu) //cpu
            addHeader("cpuFrequency", "" + DeviceInfo.cpu_frequency) //cpuFrequency
            addHeader("dpi", "" + DeviceInfo.dpi) //dpi
            addHeader("screenHeight", "" + DeviceInfo.screenHeight) //screenHeight
            addHeader("screenWidth", "" + DeviceInfo.screenWidth) //screenWidth
            addHeader("ram_memory", "" + DeviceInfo.ram) //ram_memory
            addHeader("rom_memory", DeviceInfo.rom) //rom_memory
            addHeader("open_id", CurUserInfo.openId) //open_id
            addHeader("open_id_type", "" + CurUserInfo.open_id_type) //open_id_type
            addHeader("client_ip", CurUserInfo.clientIP)
            addHeader("apps_flyer_gaid", DeviceInfo.aaid)
        }
    }


}
