/*
 * Holds a file together with a string of events associated with it.
 */
package cn.quametia.u3dbedwars.report.platform.huawei.entity

import java.io.File

internal data class LastedEvents(
    val file: File,
    val events: String
)
