package cn.quametia.u3dbedwars.framework.utils

import android.content.Context
import java.util.UUID

/**
 * System-level helpers for reports.
 */
object SystemHelper {

    /**
     * A new id for each reported event, unique across devices (a random UUID).
     */
    @JvmStatic
    fun getEventId(context: Context?): String = UUID.randomUUID().toString()
}
