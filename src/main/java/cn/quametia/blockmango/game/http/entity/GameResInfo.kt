package cn.quametia.blockmango.game.http.entity

/**
 * 游戏资源信息: the newest resource version on the dispatch host, the archive's download url,
 * its size in bytes and its MD5 (may be absent).
 */
data class GameResInfo(
    val resVersion: Int = 0,
    val durl: String = "",
    val size: Long = 0,
    val md5: String? = null
)
