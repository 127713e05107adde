/*
 * Declares a callback that receives string key-value pairs one at a time.
 */
package cn.quametia.blockmango.game_bridge.other

interface InitUnityHelperCallback {
    fun onSetStringForKey(key: String, value: String)
}
