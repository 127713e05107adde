package cn.quametia.u3dbedwars

import android.view.View
import android.view.ViewGroup
import backend.LocalBackend
import org.junit.After
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper

/** What the tests that run the program's start share: the backend stand-in, waiting with the main looper running. */
@LooperMode(LooperMode.Mode.PAUSED)
abstract class StartTest {
    protected var backend: LocalBackend? = null

    @After
    fun tearDown() {
        backend?.stop()
    }

    protected fun until(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    protected fun find(v: View, test: (View) -> Boolean): View? = if (test(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }
}
