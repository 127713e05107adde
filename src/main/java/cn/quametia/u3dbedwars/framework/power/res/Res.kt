/*
 * Formats a string resource through the app context, and returns an empty string when that context
 * is null.
 */
package cn.quametia.u3dbedwars.framework.power.res

import android.content.Context
import cn.quametia.u3dbedwars.framework.base.BaseApp

object Res {
    fun getString(stringId: Int, vararg formatArgs: Any): String {
        val context: Context = BaseApp.appContext ?: return ""
        return context.getString(stringId, *formatArgs)
    }
}
