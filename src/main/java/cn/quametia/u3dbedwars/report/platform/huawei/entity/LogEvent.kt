/*
 * Carries a log event's id and parameters, with equality and hash based on the id alone.
 */
package cn.quametia.u3dbedwars.report.platform.huawei.entity

/**
 * 日志的基础信息，必传参数
 */
data class LogEvent(
    val internalId: Long,
    val params: Map<String, Any?> = HashMap()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LogEvent

        // Params are ignored, so events sharing an internalId collapse to one entry in a set or
        // map key.
        return internalId == other.internalId
    }

    override fun hashCode(): Int {
        return internalId.hashCode()
    }
}
