package cn.quametia.u3dbedwars.framework.fragmentstack

/**
 * Told when a fragment already in the stack is opened again and comes back to the top.
 */
interface OnNewIntent {
    fun onNewIntent()
}
