package cn.quametia.u3dbedwars.framework.entity

/**
 * The video star a purchase credits: user id 0 and no code when the purchase names none.
 */
data class StarCodeUser(
    var userId: Long = 0L,
    var starCode: String? = null
)
