package cn.quametia.u3dbedwars

import android.view.View
import android.widget.TextView
import cn.quametia.blockmango.game.ui.GameActivity
import cn.quametia.blockmango.user.ui.UserActivity
import cn.quametia.u3dbedwars.framework.entity.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The start after the login page: game resource check, download, MD5 check, unpack, game screen. */
@RunWith(RobolectricTestRunner::class)
class StartToGameTest : StartTest() {
    @Test
    fun afterLoggingInTheGameResourcesAreDownloadedCheckedUnpackedAndTheGameOpens() {
        val login = start(UserActivity::class.java)
        login.findViewById<TextView>(R.id.etAccount).text = "player01"
        login.findViewById<TextView>(R.id.etPassword).text = "secret1"
        login.findViewById<View>(R.id.btnLogin).performClick()
        // the login page may be asked for again while it closes; the game screen comes after
        assertTrue(until(30) {
            generateSequence { shadowOf(main).nextStartedActivity }.any { it.component!!.className == GameActivity::class.java.name }
        })
        val unpacked = File(main.externalCacheDir, DeviceInfo.gameResFileName)
        assertEquals("2", File(unpacked, "res_version.txt").readText())
        assertTrue(File(unpacked, "res/readme.txt").isFile)
        // the backend offers a newer version: the next start installs its files over the old ones
        backend.state["gameResVersion"] = 3
        start(GameActivity::class.java)
        assertEquals("3", File(unpacked, "res_version.txt").readText())
        assertEquals("game resources, version 3", File(unpacked, "res/readme.txt").readText())
    }
}
