package cn.quametia.u3dbedwars.framework.utils

import android.content.Context
import android.content.Intent

/**
 * Opens other apps installed on the device.
 */
object JumpThirdAppUtils {

    /**
     * Starts the launcher activity of [packageName]; false when that app is not installed.
     */
    @JvmStatic
    fun openAppByPackageName(context: Context, packageName: String): Boolean {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
