/*
 * Process-wide singleton holding device and locale details: name and version are read from
 * android.os.Build when the object initializes, while the other fields start empty, zero or -1 and
 * are filled in by callers. Setting ramk or dpi also refreshes their derived fields.
 */
package cn.quametia.u3dbedwars.framework.entity

import android.os.Build

object DeviceInfo {
    /**
     * 手机品牌和型号
     */
     var name = Build.BRAND + "_" + Build.MODEL

    /**
     * android 版本
     */
     var version = "Android" + Build.VERSION.RELEASE

    /**
     * 本地游戏资源目录名 assets_<引擎版本>_<app版本>
     */
     var gameResFileName = ""

    /**
     * 设备id
     */
     var deviceId = ""

    /**
     * 用户使用的语言
     */
     var language = ""

    /**
     * 用户的国家
     */
     var country = ""

    /**
     * 获取CPU型号（型号+频率信息）
     */
     var cpu = ""

    /**
     * 获取RAM信息
     */
     var ram = ""

    /**
     * RAM 大小（KB），设置时同步更新 ramM 和 ram
     */
     var ramk: Int = 0
        set(value) {
            // Assigning ramk derives the other two RAM fields, so 2097152 KB sets ramM to 2048 by
            // integer division and ram to "2048", replacing any value assigned to ram directly.
            field = value
            ramM = value / 1024
            ram = ramM.toString()
        }
    /**
     * RAM 大小（MB）
     */
     var ramM: Int = 0

    /**
     * 获取ROM信息
     */
     var rom = ""

    var networkType = ""

    var screenHeight: Int = 0
    var screenWidth: Int = 0
    var dpi :Int = 0
        set(value) {
            // dpiStr follows dpi as decimal text, so 480 gives "480".
            field = value
            dpiStr = value.toString()
        }

    var dpiStr = ""
    var telecomOper =""
        get

     var cpu_frequency =""
        get

     /**
      * Starts at -1 rather than 0, unlike the other numeric fields.
      */
     var cpu_count = -1
        get

     var hardware = ""
        get

      var aaid = ""

    override fun toString(): String {
        return "DeviceInfo(name='$name', version='$version', deviceId='$deviceId', language='$language', country='$country', cpu='$cpu', ram='$ram', ramk=$ramk, ramM=$ramM, rom='$rom', networkType='$networkType', screenHeight=$screenHeight, screenWidth=$screenWidth, dpi=$dpi, dpiStr='$dpiStr', telecomOper='$telecomOper', cpu_frequency='$cpu_frequency', cpu_count=$cpu_count, hardware='$hardware', aaid='$aaid')"
    }


}
