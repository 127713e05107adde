/*
 * Describes a game prop whose id, name, description and image are all optional and default to
 * null.
 */
package cn.quametia.u3dbedwars.framework.entity

data class PropsAdditionalProperties (
        var desc: String? = null,
        var id: Int? = null,
        var image: String? = null,
        var name: String? = null
)
