package cn.quametia.u3dbedwars.framework.utils

import android.app.Activity

/**
 * Activity state checks.
 */
object ActivitiesHelper {
    /** True for no activity, or one that is finishing or destroyed. */
    @JvmStatic
    fun isDestroyedActivity(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }
}
