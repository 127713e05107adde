/*
 * Holds a shared route path string for the game service.
 */
package cn.quametia.blockmango.game_bridge

class Constant {
    companion object {
        const val GAME_SERVICE = "/game/service"
    }
}
