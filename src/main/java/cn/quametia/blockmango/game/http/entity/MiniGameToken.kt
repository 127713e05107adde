package cn.quametia.blockmango.game.http.entity

/**
 * 游戏鉴权结果: the dispatch host to ask for resources, and the signature and timestamp the game
 * gets as its start data.
 */
data class MiniGameToken(
    val dispUrl: String = "",
    val signature: String = "",
    val timestamp: Long = 0
)
