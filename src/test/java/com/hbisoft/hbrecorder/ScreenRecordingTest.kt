/*
 * Drives ScreenRecorderManager end to end under Robolectric. setUp installs an in-memory
 * MediaStore provider, listens for recorder events on the event bus, and registers the manager's
 * activity-result hook before a FragmentActivity starts. It also makes the system's capture intent
 * resolvable. Each test starts a recording, answers the permission request or capture prompt by
 * hand, runs the ScreenRecordService the manager launched, and checks the event statuses, the
 * media store row and the busy flag. The main looper is idled after each step so that posted work
 * runs before the next check.
 */
package com.hbisoft.hbrecorder

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.power.Power
import com.example.hbrecorder_bridge.ScreenRecorderEventType
import com.example.hbrecorder_bridge.ScreenRecorderManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.io.File

/**
 * Screen recording through ScreenRecorderManager and the routed ScreenService: the permission
 * request, the capture prompt (answered here as the system would), the recording service and the
 * events on the event bus.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenRecordingTest {

    /**
     * The shared media store: entries in memory, their files in a directory. Its descriptors
     * note their close instead of closing (closing one on this JVM needs java.io opened to
     * Robolectric); the file stays whole.
     */
    class MediaStoreProvider : ContentProvider() {
        /**
         * The id is the row count plus 1, so the first inserted video gets id 1 and, through
         * openFile, the file named 1 in dir.
         */
        val rows = LinkedHashMap<Long, ContentValues>()
        /**
         * The last path segment of each descriptor whose close was called, in order; the first
         * test expects exactly one.
         */
        val closed = ArrayList<String>()
        val dir: File by lazy { File(context!!.cacheDir, "media").apply { mkdirs() } }

        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val id = rows.size + 1L
            // Copies the values, so later updates change the stored row and not the caller's
            // object.
            rows[id] = ContentValues(values)
            return ContentUris.withAppendedId(uri, id)
        }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
            // An unknown id updates nothing; otherwise the new values are merged in, such as
            // IS_PENDING being set after recording.
            val row = rows[ContentUris.parseId(uri)] ?: return 0
            row.putAll(values)
            return 1
        }
        /**
         * Opens the row's file in the requested mode, wrapped in a descriptor whose close is
         * recorded.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            object : ParcelFileDescriptor(ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))) {
                override fun close() { closed.add(uri.lastPathSegment!!) }
            }
        /**
         * Query, type and delete have no effect here; none of the tests rely on them.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    private val events = ArrayList<ScreenRecorderEventType>()
    /**
     * Kept as a field so tearDown unregisters the same instance that setUp registered.
     */
    private val observer = Observer<ScreenRecorderEventType> { events.add(it) }
    private lateinit var store: MediaStoreProvider
    private lateinit var controller: ActivityController<FragmentActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        BaseApp.appContext = app
        Power.router.init(app)
        // Registered under MediaStore.AUTHORITY, so the recorder's MediaStore inserts and file
        // opens reach this provider.
        store = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        Power.eventbus.register(ScreenRecorderEventType::class.java, observer)
        // Only created here; start and resume wait until the result hook is registered.
        controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        // Before STARTED, as the ActivityResult API asks.
        ScreenRecorderManager.registerActivityResult(activity)
        controller.start().resume()
        // The system's capture consent screen, answered below.
        val prompt = (app.getSystemService(MediaProjectionService) as android.media.projection.MediaProjectionManager)
            .createScreenCaptureIntent()
        // Robolectric's package manager knows no activity for this component by default; without
        // it the prompt could not be started.
        shadowOf(app.packageManager).addActivityIfNotPresent(prompt.component!!)
    }

    @After
    fun tearDown() {
        ScreenRecorderManager.unRegisterActivityResult()
        Power.eventbus.unRegister(ScreenRecorderEventType::class.java, observer)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Grants storage and audio up front, so no permission request appears; the refusal test skips
     * this call.
     */
    private fun grantAll() = shadowOf(app).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
    )

    /** Answers the capture prompt; a granted one carries the projection token. */
    private fun answerPrompt(resultCode: Int, token: Boolean = true) {
        val prompt = shadowOf(activity).nextStartedActivityForResult
        val data = Intent()
        // Without the binder the result carries no projection; the last test expects that case to
        // end in status 400 with ERROR_NOT_SUPPORTED.
        if (token) data.putExtras(Bundle().apply { putBinder(EXTRA_MEDIA_PROJECTION, Binder()) })
        // receiveResult is given the intent the activity actually started, taken from the queue
        // above.
        shadowOf(activity).receiveResult(prompt.intent, resultCode, data)
        idle()
    }

    /** Runs the recording service the recorder started. */
    private fun runService(): ServiceController<ScreenRecordService> {
        val started = shadowOf(app).nextStartedService
        assertEquals(ScreenRecordService::class.java.name, started.component!!.className)
        // startCommand(0, 1) passes flags 0 and start id 1; idling afterwards lets the work the
        // service posted run.
        return Robolectric.buildService(ScreenRecordService::class.java, started).create().startCommand(0, 1).also { idle() }
    }

    @Test
    fun aRecordingStartsStopsAndIsSavedToTheMediaStore() {
        grantAll()
        ScreenRecorderManager.startVideoRecord()
        idle()
        answerPrompt(Activity.RESULT_OK)
        val service = runService()
        assertTrue(ScreenRecorderManager.isBusyVideoRecording())
        // single() also checks that starting inserted exactly one row.
        val entry = store.rows.values.single()
        assertEquals("Movies/HBRecorder", entry.getAsString(MediaStore.Video.Media.RELATIVE_PATH))
        assertEquals("video/mp4", entry.getAsString(MediaStore.Video.Media.MIME_TYPE))

        ScreenRecorderManager.stopVidoeRecord()
        // Stopping only asks for the service to stop; Robolectric runs no lifecycle for it, so
        // destroy is called by hand next.
        assertEquals(ScreenRecordService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        idle()

        // 100 when the recording starts, 0 when it finishes.
        assertEquals(listOf(100, 0), events.map { it.status })
        assertTrue(File(store.dir, "1").exists())
        // Row 1's descriptor was closed exactly once.
        assertEquals(listOf("1"), store.closed)
        // IS_PENDING set to 0 after saving, which marks the entry complete.
        assertEquals(0, entry.getAsInteger(MediaStore.Video.Media.IS_PENDING))
        assertFalse(ScreenRecorderManager.isBusyVideoRecording())
    }

    @Test
    fun aSecondStartWhileRecordingAsksNothing() {
        grantAll()
        ScreenRecorderManager.startVideoRecord()
        idle()
        answerPrompt(Activity.RESULT_OK)
        runService()

        ScreenRecorderManager.startVideoRecord()
        idle()
        // Both queues are empty: no second prompt and no second service.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(listOf(100), events.map { it.status })
        // Still one row, so no second media entry was inserted.
        assertEquals(1, store.rows.size)
    }

    @Test
    fun aRefusedPermissionEndsTheFlowSilently() {
        ScreenRecorderManager.startVideoRecord()
        idle()
        // Without grantAll, the recorder requests permissions, and RECORD_AUDIO must be among
        // them.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        // Calls the activity's callback directly with PERMISSION_DENIED for every requested
        // permission.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        idle()

        // Only the permission request was started: no capture prompt, no recording.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent.action }.toList()
        // The permission request itself appears as a started activity for result with this action.
        assertEquals(listOf("android.content.pm.action.REQUEST_PERMISSIONS"), started)
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(events.isEmpty())
        assertFalse(ScreenRecorderManager.isBusyVideoRecording())
    }

    @Test
    fun aCancelledPromptAndAMissingProjectionAreReported() {
        grantAll()
        ScreenRecorderManager.startVideoRecord()
        idle()
        answerPrompt(Activity.RESULT_CANCELED)
        // A cancelled prompt starts no service; it gives the -1 status checked below.
        assertNull(shadowOf(app).nextStartedService)

        ScreenRecorderManager.startVideoRecord()
        idle()
        answerPrompt(Activity.RESULT_OK, token = false)
        runService()

        // -1 for the cancelled prompt, 100 when the second start's service runs, and 400 when that
        // service finds no projection.
        assertEquals(listOf(-1, 100, 400), events.map { it.status })
        assertEquals(HBRecorder.ERROR_NOT_SUPPORTED, events.last().errorCode)
        assertFalse(ScreenRecorderManager.isBusyVideoRecording())
    }

    private companion object {
        /**
         * An alias for the context's media projection service name, used in setUp to fetch the
         * manager.
         */
        const val MediaProjectionService = android.content.Context.MEDIA_PROJECTION_SERVICE
        /**
         * The key under which answerPrompt puts the binder in a granted prompt's result.
         */
        const val EXTRA_MEDIA_PROJECTION = "android.media.projection.extra.EXTRA_MEDIA_PROJECTION"
    }
}
