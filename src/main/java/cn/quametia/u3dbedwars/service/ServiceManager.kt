/*
 * Looks up the account and game services through Power.router on first read and caches each one; a
 * null result is not cached, so the next read tries again.
 */
package cn.quametia.u3dbedwars.service

import cn.quametia.blockmango.game_bridge.services.IGameService
import cn.quametia.blockmango.user_bridge.services.IAccountService
import cn.quametia.u3dbedwars.framework.power.Power

object ServiceManager {

    var accountService: IAccountService? = null
        get() {
            if (field == null) {
                field = Power.router.navigation(IAccountService::class.java)
            }
            return field
        }
        private set

    var gameService: IGameService? = null
        get() {
            if (field == null) {
                field = Power.router.navigation(IGameService::class.java)
            }
            return field
        }
        private set

}
