package cn.quametia.u3dbedwars

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.LocalBackend
import cn.quametia.u3dbedwars.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper

/** What the tests that run the program's start share: the backend stand-in, waiting with the main looper running. */
@LooperMode(LooperMode.Mode.PAUSED)
abstract class StartTest {
    protected val up = lazy { LocalBackend().start(LocalBackend.DEFAULT_PORT) }
    /** The backend stand-in, started when first used. */
    protected val backend by up
    protected lateinit var main: MainActivity

    @After
    fun tearDown() {
        if (up.isInitialized()) backend.stop()
    }

    /** Starts the backend and the program (App, then MainActivity) and opens the page its start asks for, which must be [page]. */
    protected fun <T : Activity> start(page: Class<T>): T {
        up.value
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(until(20) { shadowOf(main).peekNextStartedActivity() != null })
        val started = shadowOf(main).nextStartedActivity
        assertEquals(page.name, started.component!!.className)
        return Robolectric.buildActivity(page, started).setup().get()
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

    /** The text view under [root] that shows [text], if any. */
    protected fun text(root: View, text: String) = find(root) { it is TextView && it.text.toString() == text }
}
