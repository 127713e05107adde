package cn.quametia.u3dbedwars.framework.utils

import android.content.Context

/**
 * dp to pixels for the screen of [context].
 */
object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: return dp.toInt()
        return (dp * density + 0.5f).toInt()
    }
}
