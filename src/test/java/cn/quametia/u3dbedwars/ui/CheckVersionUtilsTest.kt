/*
 * Calls CheckVersionUtils.handleAppVersionInfo with different LatestVersion values and counts how
 * often its continue callback runs once the main looper is idled: 1 means the app goes on, 0 means
 * it stops. Robolectric has no Play Services, so a forced update cannot be offered and is expected
 * to stop with a toast, while an optional one is skipped.
 */
package cn.quametia.u3dbedwars.ui

import android.app.Activity
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.http.entity.LatestVersion
import cn.quametia.u3dbedwars.ui.welcome.CheckVersionUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CheckVersionUtilsTest {
    /**
     * Built once per test instance, and the dialog power is pointed at its application before any
     * check uses it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .also { Power.dialog.init(it.application) }

    private fun check(version: LatestVersion): Int {
        var nexts = 0
        // The lambda only counts its calls, so the result shows whether, and how often, the flow
        // went on.
        CheckVersionUtils.handleAppVersionInfo(activity, version) { nexts++ }
        ShadowLooper.idleMainLooper()
        return nexts
    }

    @Test
    fun noNewerVersionGoesOn() {
        assertEquals(1, check(LatestVersion(newVersionCode = 10023)))
        // A newVersionCode of 0 counts as no newer version, so smallerThanVersion alone does not
        // force an update here.
        assertEquals(1, check(LatestVersion(newVersionCode = 0, smallerThanVersion = 20000)))
    }

    @Test
    fun anOptionalUpdateWithoutPlayServicesGoesOn() {
        assertEquals(1, check(LatestVersion(newVersionCode = 10030)))
    }

    @Test
    fun aForcedUpdateWithoutPlayServicesStopsWithATip() {
        assertEquals(0, check(LatestVersion(newVersionCode = 10030, smallerThanVersion = 10025)))
        assertEquals(0, check(LatestVersion(newVersionCode = 10030, forceUpdateMinVersionCode = 10000, forceUpdateMaxVersionCode = 10024)))
        // The toast from the last forced case, the one with the min and max range.
        assertEquals("Please install Google Play to update the app", ShadowToast.getTextOfLatestToast())
    }
}
