package cn.quametia.u3dbedwars

import android.view.View
import android.widget.TextView
import backend.LocalBackend
import cn.quametia.blockmango.user.http.TempApiService
import cn.quametia.blockmango.user.http.entity.SetPasswordForm
import cn.quametia.blockmango.user.storage.LoginStorage
import cn.quametia.blockmango.user.ui.register.MakeRoleActivity
import cn.quametia.blockmango.user.utils.AccountUtils
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A saved account that has no role yet (the server's 1002) is made to make one at the start. */
@RunWith(RobolectricTestRunner::class)
class ForceMakeRoleTest : StartTest() {

    @Test
    fun aSavedAccountWithoutARoleMakesOneAndTheStartGoesOn() {
        backend = LocalBackend().start(LocalBackend.DEFAULT_PORT)
        // an account made on the register page whose role was never made
        val form = SetPasswordForm().apply { account = "newbie02"; password = AccountUtils.signaturePassword("abc123") }
        LoginStorage.saveLoginInfo((runBlocking { TempApiService.renew("newbie02", form) } as NetworkResponse.Success).body.data!!)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(until(20) { shadowOf(main).peekNextStartedActivity() != null })
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MakeRoleActivity::class.java.name, started.component!!.className)
        val makeRole = Robolectric.buildActivity(MakeRoleActivity::class.java, started).setup().get()
        makeRole.findViewById<TextView>(R.id.etNickname).text = "HeroTwo01"
        find(makeRole.window.decorView) { it is TextView && it.text == makeRole.getString(R.string.user_find_finish) }!!.performClick()
        assertTrue(until(10) { makeRole.isFinishing })
        assertTrue(until(20) { backend!!.requests().any { it.startsWith("GET /game/") || it.startsWith("GET /disp/") } })
    }
}
