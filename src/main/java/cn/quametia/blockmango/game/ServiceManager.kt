/*
 * Keeps two process-wide service handles. Each is resolved through the framework router when first
 * read and cached once found, so readers must handle null.
 */
package cn.quametia.blockmango.game

import cn.quametia.blockmango.user_bridge.services.IAccountService
import cn.quametia.u3dbedwars.framework.power.Power
import cn.lanlalin.blockmango.googlepay_bridge.services.IGooglePayService

object ServiceManager {

    // Looked up again on each access until the router returns a service
    var accountService: IAccountService? = null
        get() {
            if (field == null) {
                field = Power.router.navigation(IAccountService::class.java)
            }
            return field
        }
        private set

    /**
     * Same lazy router lookup as accountService. Once a non-null value is cached, it is returned
     * without asking the router again.
     */
    var googlePayService: IGooglePayService? = null
        get() {
            if (field == null) {
                field = Power.router.navigation(IGooglePayService::class.java)
            }
            return field
        }
        private set
}
