/*
 * Declares the game service contract as an ARouter IProvider, so the router can supply
 * implementations. Every operation reports through callbacks, not return values.
 */
package cn.quametia.blockmango.game_bridge.services

import cn.quametia.blockmango.game_bridge.other.GetGameInfoCallback
import cn.quametia.blockmango.game_bridge.other.InitUnityHelperCallback
import cn.quametia.u3dbedwars.framework.base.BaseActivity

import com.alibaba.android.arouter.facade.template.IProvider

interface IGameService : IProvider {
    /**
     * Results arrive through callback with a success flag and version fields, or through error
     * with a code and message.
     */
    fun checkGameResUpdate(
        activity: BaseActivity,
        callback: (
            success: Boolean,
            gameId: String,
            engineVersion: Long,
            resVersion: Long,
            resAPPID: String,
            resPK: Long,
            resLevel: String
        ) -> Unit,
        error: (resultCode: Int, resultMsg: String) -> Unit
    )

    fun initUnityHelper(androidId: String, callback: InitUnityHelperCallback)

    /**
     * failedCallback takes no arguments, so callers learn only that launch failed, not why.
     */
    fun startGameActivity(
        activity: BaseActivity,
        signature: String,
        timestamp: Long,
        failedCallback: () -> Unit
    )

    fun getGameInfo(callback: GetGameInfoCallback)
}
