/*
 * Looks up IGameService through Power.router on each read until a non-null result is cached. The
 * private setter means only this getter fills the field.
 */
package cn.quametia.blockmango.googlepay

import cn.quametia.blockmango.game_bridge.services.IGameService
import cn.quametia.u3dbedwars.framework.power.Power

/**
 * 游戏中通过Router获取某些模块的Service对象
 */
object ServiceManager {

    var gameService: IGameService? = null
        get() {
            if (field == null) {
                field = Power.router.navigation(IGameService::class.java)
            }
            return field
        }
        private set
}
