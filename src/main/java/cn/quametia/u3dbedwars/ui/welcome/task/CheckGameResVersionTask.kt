package cn.quametia.u3dbedwars.ui.welcome.task

import cn.quametia.u3dbedwars.R
import cn.quametia.u3dbedwars.framework.power.Power

/**
 * 字节大小转换为字符串
 */
fun bytesToSizeString(bytes: Long): String {
    if (bytes < 1024) {
        return "$bytes B"
    }
    if (bytes < 1048576) {
        // Results are whole units, rounded down: 1536 bytes gives "1 KB", and 5242880 bytes gives
        // "5 MB".
        return (bytes / 1024.toDouble()).toInt().toString() + " KB"
    }
    return (bytes / 1048576.toDouble()).toInt().toString() + " MB"
}

/**
 * 秒数转换为时间字符串
 */
fun secondsToTimeString(seconds: Long): String {
    if (seconds < 60) {
        return "$seconds " + Power.res.getString(R.string.app_system_time_seconds)
    }
    if (seconds < 3600) {
        // Also rounded down: 3599 seconds gives 59 minutes, and 7199 seconds gives 1 hour.
        return (seconds / 60.toDouble()).toInt()
            .toString() + " " + Power.res.getString(R.string.app_system_time_minutes)
    }
    return (seconds / 3600.toDouble()).toInt()
        .toString() + " " + Power.res.getString(R.string.app_system_time_hours)
}
