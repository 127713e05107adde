package cn.quametia.u3dbedwars.framework.fragmentstack

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.quametia.u3dbedwars.framework.R

/**
 * A stack of fragments in the activity's frame_layout_id: the top one shows, the ones under it
 * are hidden; back closes the top one and the activity when only the root is left.
 */
class StackManager(private val activity: FragmentActivity) {

    private val stack = ArrayList<Fragment>()
    private var nextIn = 0
    private var nextOut = 0
    private var quitIn = 0
    private var quitOut = 0
    private var dialogIn = 0
    private var dialogOut = 0

    private val fragmentManager get() = activity.supportFragmentManager

    /** Shows [fragment] as the root of the stack. */
    fun setFragment(fragment: Fragment) {
        stack.add(fragment)
        fragmentManager.beginTransaction()
            .add(R.id.frame_layout_id, fragment, fragment.javaClass.name)
            .commitAllowingStateLoss()
    }

    /** Opens [to] over [from], with [bundle] as its arguments. */
    fun addFragment(from: Fragment, to: Fragment, bundle: Bundle?) {
        addFragment(from, to, bundle, STANDARD)
    }

    /**
     * As above; with [SINGLE_TOP] an instance of the same class on top is reused, with
     * [SINGLE_TASK] the stack is closed down to an instance of the same class.
     */
    fun addFragment(from: Fragment, to: Fragment, bundle: Bundle?, stackMode: Int) {
        val same = stack.lastOrNull { it.javaClass == to.javaClass }
        if (same != null && (stackMode == SINGLE_TASK || (stackMode == SINGLE_TOP && same == stack.last()))) {
            while (stack.last() != same) remove(stack.last(), true)
            fragmentManager.beginTransaction().show(same).commitAllowingStateLoss()
            (same as? OnNewIntent)?.onNewIntent()
            return
        }
        bundle?.let { to.arguments = it }
        stack.add(to)
        fragmentManager.beginTransaction()
            .setCustomAnimations(nextIn, nextOut)
            .add(R.id.frame_layout_id, to, to.javaClass.name)
            .hide(from)
            .commitAllowingStateLoss()
    }

    /** Opens [to] over the top fragment, which stays visible under it. */
    fun dialogFragment(to: Fragment?) {
        to ?: return
        stack.add(to)
        fragmentManager.beginTransaction()
            .setCustomAnimations(dialogIn, dialogOut)
            .add(R.id.frame_layout_id, to, to.javaClass.name)
            .commitAllowingStateLoss()
    }

    fun setAnim(nextIn: Int, nextOut: Int, quitIn: Int, quitOut: Int) {
        this.nextIn = nextIn
        this.nextOut = nextOut
        this.quitIn = quitIn
        this.quitOut = quitOut
    }

    fun setDialogAnim(dialogIn: Int, dialogOut: Int) {
        this.dialogIn = dialogIn
        this.dialogOut = dialogOut
    }

    /** Closes [fragment] and shows the one under it. */
    fun close(fragment: Fragment) {
        val wasTop = stack.lastOrNull() == fragment
        remove(fragment, false)
        if (wasTop) {
            stack.lastOrNull()?.let {
                fragmentManager.beginTransaction().setCustomAnimations(quitIn, quitOut).show(it)
                    .commitAllowingStateLoss()
            }
        }
    }

    fun closeAllFragment() {
        while (stack.isNotEmpty()) remove(stack.last(), true)
    }

    /** Back: closes the top fragment, or the activity when only the root is left. */
    fun onBackPressed() {
        if (stack.size > 1) close(stack.last()) else activity.finish()
    }

    private fun remove(fragment: Fragment, quiet: Boolean) {
        stack.remove(fragment)
        if (fragment.isAdded && !fragmentManager.isDestroyed) {
            val transaction = fragmentManager.beginTransaction()
            if (!quiet) transaction.setCustomAnimations(quitIn, quitOut)
            transaction.remove(fragment).commitAllowingStateLoss()
        }
    }

    companion object {
        const val STANDARD = 0
        const val SINGLE_TOP = 1
        const val SINGLE_TASK = 2
    }
}
