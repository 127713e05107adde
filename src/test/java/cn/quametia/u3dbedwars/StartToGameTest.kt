package cn.quametia.u3dbedwars

import android.widget.TextView
import backend.LocalBackend
import cn.quametia.blockmango.game.ui.GameActivity
import cn.quametia.blockmango.user.ui.UserActivity
import cn.quametia.u3dbedwars.framework.entity.DeviceInfo
import cn.quametia.u3dbedwars.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The start after the login page: game resource check, download, MD5 check, unpack, game screen. */
@RunWith(RobolectricTestRunner::class)
class StartToGameTest : StartTest() {
    @Test
    fun afterLoggingInTheGameResourcesAreDownloadedCheckedUnpackedAndTheGameOpens() {
        backend = LocalBackend().start(LocalBackend.DEFAULT_PORT)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(until(20) { shadowOf(main).peekNextStartedActivity() != null })
        val login = Robolectric.buildActivity(UserActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        fun view(name: String) = login.findViewById<android.view.View>(login.resources.getIdentifier(name, "id", login.packageName))
        (view("etAccount") as TextView).text = "player01"
        (view("etPassword") as TextView).text = "secret1"
        view("btnLogin").performClick()
        // the login page may be asked for again while it closes; the game screen comes after
        assertTrue(until(30) {
            generateSequence { shadowOf(main).nextStartedActivity }.any { it.component!!.className == GameActivity::class.java.name }
        })
        val unpacked = File(main.externalCacheDir, DeviceInfo.gameResFileName)
        assertEquals("2", File(unpacked, "res_version.txt").readText())
        assertTrue(File(unpacked, "res/readme.txt").isFile)
    }

}
