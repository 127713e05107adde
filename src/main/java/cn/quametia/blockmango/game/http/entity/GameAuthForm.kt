package cn.quametia.blockmango.game.http.entity

/**
 *
 * gameId: 游戏id
 * userId: 用户id
 * engineVersion: 版本
 *
 *
 */
data class GameAuthForm(
    val gameId: String,
    val userId:Long,
    val engineVersion:Long,
)
