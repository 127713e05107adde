package cn.quametia.u3dbedwars.framework.fragmentstack

import android.view.KeyEvent

/**
 * Decides the non-back keys of a BaseStackFragmentActivity.
 */
interface KeyCallBack {
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean
}
