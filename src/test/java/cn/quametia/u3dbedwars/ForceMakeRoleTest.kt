package cn.quametia.u3dbedwars

import android.widget.TextView
import cn.quametia.blockmango.user.http.TempApiService
import cn.quametia.blockmango.user.http.entity.SetPasswordForm
import cn.quametia.blockmango.user.storage.LoginStorage
import cn.quametia.blockmango.user.ui.register.MakeRoleActivity
import cn.quametia.blockmango.user.utils.AccountUtils
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A saved account that has no role yet (the server's 1002) is made to make one at the start. */
@RunWith(RobolectricTestRunner::class)
class ForceMakeRoleTest : StartTest() {

    @Test
    fun aSavedAccountWithoutARoleMakesOneAndTheStartGoesOn() {
        // an account made on the register page (at the backend) whose role was never made
        up.value
        val form = SetPasswordForm().apply { account = "newbie02"; password = AccountUtils.signaturePassword("abc123") }
        LoginStorage.saveLoginInfo((runBlocking { TempApiService.renew("newbie02", form) } as NetworkResponse.Success).body.data!!)
        val makeRole = start(MakeRoleActivity::class.java)
        makeRole.findViewById<TextView>(R.id.etNickname).text = "HeroTwo01"
        text(makeRole.window.decorView, makeRole.getString(R.string.user_find_finish))!!.performClick()
        assertTrue(until(10) { makeRole.isFinishing })
        assertTrue(until(20) { backend.requests().any { it.startsWith("GET /game/") || it.startsWith("GET /disp/") } })
    }
}
