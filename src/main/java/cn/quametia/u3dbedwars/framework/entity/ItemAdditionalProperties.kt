package cn.quametia.u3dbedwars.framework.entity

/**
 * Details of a rewarded item; every field may be missing.
 */
data class ItemAdditionalProperties(
        var desc: String? = null,
        var id: Int? = null,
        var image: String? = null,
        var name: String? = null
)
