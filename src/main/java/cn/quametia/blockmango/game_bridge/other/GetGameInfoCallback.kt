/*
 * Declares a callback that receives game id, engine and resource versions, and a success flag.
 */
package cn.quametia.blockmango.game_bridge.other

interface GetGameInfoCallback {
    fun callback(
        gameId: String,
        engineVersion: Long,
        resVersion: String,
        resVersionLong: Long,
        isSuccess: Boolean = true,
        msg: String = ""
    )
}
