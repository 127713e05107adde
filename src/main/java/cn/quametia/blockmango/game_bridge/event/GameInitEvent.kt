/*
 * Declares an empty marker type whose instances carry no data.
 */
package cn.quametia.blockmango.game_bridge.event

class GameInitEvent
