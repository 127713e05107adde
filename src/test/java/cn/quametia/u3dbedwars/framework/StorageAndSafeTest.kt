/*
 * Two independent checks on Power. Values written through the key-value store named kv_test must
 * read back from a freshly fetched store of that name, also after a key is removed. safeRun must
 * catch an exception and report it as a FrameworkReportEvent whose map carries the message.
 */
package cn.quametia.u3dbedwars.framework

import org.robolectric.RuntimeEnvironment
import cn.quametia.u3dbedwars.framework.event.FrameworkReportEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.report.Report
import cn.quametia.u3dbedwars.framework.power.storage.kv.KeyValueStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StorageAndSafeTest {

    @Test
    fun keyValuesSurviveANewStorageInstance() {
        KeyValueStorage.init(RuntimeEnvironment.getApplication())
        Power.storage.getKeyValueStorage("kv_test").edit()
            .putString("name", "alex").putInt("level", 7).putBoolean("vip", true).apply()
        val again = Power.storage.getKeyValueStorage("kv_test")
        assertEquals("alex", again.getString("name", null))
        assertEquals(7, again.getInt("level", 0))
        assertEquals(true, again.getBoolean("vip", false))
        again.removeValueForKey("name")
        // Read through yet another fetched instance; the default none comes back because the key
        // was removed.
        assertEquals("none", Power.storage.getKeyValueStorage("kv_test").getString("name", "none"))
    }

    @Test
    fun safeRunSwallowsAndReportsTheException() {
        Report.init(RuntimeEnvironment.getApplication())
        val reported = ArrayList<FrameworkReportEvent>()
        Power.eventbus.register(FrameworkReportEvent::class.java) { reported.add(it) }
        Power.safe.safeRun { throw IllegalStateException("boom") }
        // The test idles the main looper before counting, so it expects the event to be delivered
        // there; without the idle the list could still be empty.
        ShadowLooper.idleMainLooper()
        assertEquals(1, reported.size)
        assertEquals("boom", reported[0].map["message"])
    }
}
