/*
 * Caches the game and account services, which are found through Power.router by their interface
 * type. A getter returns null while the router has no matching service, and only this object can
 * assign the fields.
 */
package cn.quametia.blockmango.user

import cn.quametia.blockmango.game_bridge.services.IGameService
import cn.quametia.blockmango.user_bridge.services.IAccountService
import cn.quametia.u3dbedwars.framework.power.Power

object ServiceHolder {
    // Looked up again on each access until the router returns a service
    var gameService: IGameService? = null
        get() {
            if (field == null) {
                field = Power.router.navigation(IGameService::class.java)
            }
            return field
        }
        private set

    var accountService: IAccountService? = null
        get() {
            if (field == null) {
                field = Power.router.navigation(IAccountService::class.java)
            }
            return field
        }
        private set
}
