package cn.quametia.u3dbedwars.framework.entity

/**
 * Details of a rewarded decoration; every field may be missing.
 */
data class DecAdditionalProperties(
        var desc: String? = null,
        var id: Int? = null,
        var iconUrl: String? = null,
        var name: String? = null
)
