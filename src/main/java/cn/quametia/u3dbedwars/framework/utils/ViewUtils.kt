package cn.quametia.u3dbedwars.framework.utils

import android.app.Activity

/**
 * View helpers.
 */
object ViewUtils {
    /**
     * True when [activity] is there and neither finishing nor destroyed, so a dialog may be shown.
     */
    @JvmStatic
    fun isValidActivity(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }
}
