/*
 * Runs screen recording through HBRecorder and reports progress as ScreenRecorderEventType codes
 * on Power.eventbus. registerActivityResult must come first: it stores the activity and the
 * launcher for the system capture-consent screen. startVideoRecord then asks for storage and audio
 * permissions, creates and configures the recorder, and launches that screen. On approval the
 * output target is chosen and recording starts. When recording completes, the file is made visible
 * to the gallery. Codes posted: 100 after start, -1 on cancel, 0 on a real completion, and 400
 * with the error code on failure.
 */
package com.hbisoft.hbrecorder

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

import cn.quametia.u3dbedwars.baselibrary.permission.RxPermissions2
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.utils.CommonHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.hbrecorder_bridge.IScreenService
import com.example.hbrecorder_bridge.ScreenRecorderEventType
import com.example.hbrecorder_bridge.ScreenRecorderManager

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

@Route(path = ScreenRecorderManager.RecorderService)
class ScreenService : IScreenService, HBRecorderListener {

    /**
     * Created on the first permitted start and reused afterwards; stays null before that and after
     * unRegisterActivityResult.
     */
    private var hbRecorder: HBRecorder? = null
    private var activity:FragmentActivity? = null
    /**
     * Stays null until registerActivityResult runs, and then the launch in startRecordingScreen is
     * skipped through the safe call.
     */
    private var recordActivityResultLauncher :ActivityResultLauncher<Intent>? = null

    /**
     * Kept between setOutputPath and updateGalleryUri so the MediaStore row inserted at start can
     * be updated on completion (API 29+ only).
     */
    private var contentValues: ContentValues? = null
    private var mUri: Uri? = null


    override fun init(context: Context) {
    }

    override fun registerActivityResult(activity: FragmentActivity) {
        this.activity = activity
        recordActivityResultLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Setting the output before startScreenRecording means the recorder already
                    // has its file name and target when recording begins.
                    Power.threadPool.postMainThread {
                        setOutputPath(activity)
                        hbRecorder?.startScreenRecording(result.data, result.resultCode, activity)
                        // Posted right after the start call without checking its outcome; failures
                        // arrive separately through HBRecorderOnError as 400.
                        Power.eventbus.postEvent(
                            ScreenRecorderEventType(
                                100
                            )
                        )
                    }
                }else if(result.resultCode == Activity.RESULT_CANCELED){
                    // Result codes other than OK and CANCELED post no event.
                    Power.eventbus.postEvent(
                        ScreenRecorderEventType(
                            -1
                        )
                    )
                }
            }
    }

    /**
     * Drops the references without calling stopScreenRecording; a later start needs
     * registerActivityResult again, because a null activity makes startVideoRecord do nothing.
     */
    override fun unRegisterActivityResult() {
        activity = null
        hbRecorder = null
        recordActivityResultLauncher = null

        contentValues = null
        mUri = null
    }

    /**
     * The busy check keeps a second consent screen from opening while a recording runs.
     */
    override fun startVideoRecord() {
        if (isBusyVideoRecording()) {
            return
        }
        activity?.let {
            startRecordingScreen(it)
        }
    }

    override fun stopVidoeRecord() {
        hbRecorder?.let {
            if (it.isBusyRecording) {
                it.stopScreenRecording()
            }
        }
    }

    override fun HBRecorderOnStart() {

    }

    /**
     * On API 29+ with an output URI, the MediaStore row is published by clearing IS_PENDING;
     * otherwise the file path is rescanned. If activity is null on API 29+, nothing is published.
     * Code 0 is posted only when real is true.
     */
    override fun HBRecorderOnComplete(real: Boolean) {
        hbRecorder?.let {
            if (it.wasUriSet()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity?.let { mActiviyt -> updateGalleryUri(mActiviyt) }
                } else {
                    refreshGalleryFile()
                }
            } else {
                refreshGalleryFile()
            }
        }

        if (real) {
            Power.eventbus.postEvent(ScreenRecorderEventType(0))
        }
    }


    override fun HBRecorderOnError(errorCode: Int, reason: String?) {
        // error codes 38 and 48 are not logged
        if(errorCode != 38 && errorCode != 48){
            Log.e("HBRecorderOnError", reason!!)
        }
        Power.eventbus.postEvent(
            ScreenRecorderEventType(
                400,
                errorCode
            )
        )
    }

    /**
     * Returns false when no recorder exists yet.
     */
    override fun isBusyVideoRecording(): Boolean {
        hbRecorder?.let {
            return it.isBusyRecording
        }
        return false
    }

    override fun enableRecord(): Boolean {
        // MediaProjection, which the capture intent needs, exists from API 21 (Lollipop) on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    private fun startRecordingScreen(activity: FragmentActivity) {
        // The block runs only when permission is granted; a denial posts no event. Settings are
        // reapplied on every start, even when the recorder is reused.
        requestPermission(activity) {
            if (hbRecorder == null) {
                hbRecorder = HBRecorder(activity, this)
            }
            quickSettings()
            val mediaProjectionManager = activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager?
            val permissionIntent = mediaProjectionManager?.createScreenCaptureIntent()
            // Launching only when some activity resolves the intent avoids an
            // ActivityNotFoundException.
            if (permissionIntent != null && permissionIntent.resolveActivity(activity.packageManager) != null) {
                recordActivityResultLauncher?.launch(permissionIntent)
            }
        }
    }
    private fun quickSettings() {
        hbRecorder?.let {
            // 128000 bps audio at 44100 Hz, HD video with audio, and empty notification title and
            // description.
            it.setAudioBitrate(128000)
            it.setAudioSamplingRate(44100)
            it.recordHDVideo(true)
            it.isAudioEnabled(true)
            it.setNotificationTitle("")
            it.setNotificationDescription("")
        }
    }
    private fun setOutputPath(activity: FragmentActivity) {
        hbRecorder?.let {
            // Produces year-month-day-hour-minute-second digits joined by hyphens, without an
            // extension; it is used as title, display name and file name.
            val filename: String = generateFileName()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                /**
                 * API 29+: the output goes into a MediaStore video entry
                 */
                val resolver: ContentResolver? = activity.contentResolver
                contentValues = ContentValues().apply {
                    put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/HBRecorder")
                    put(MediaStore.Video.Media.TITLE, filename)
                    put(MediaStore.Video.Media.DISPLAY_NAME, filename)
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                }

                // The inserted URI is kept in mUri so HBRecorderOnComplete can update the same
                // row.
                mUri = resolver?.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                it.setOutputUri(mUri)
            } else {
                /**
                 * Older versions: the output goes into a folder in the external media directory
                 */
                createFolder(activity)
                // The same folder createFolder ensures exists just above.
                it.setOutputPath(CommonHelper.getOldExternalMediaDirectory(activity) + "/HBRecorder")
            }
            it.setFileName(filename)
        }
    }

    private fun createFolder(context: Context) {
        val folder = File(CommonHelper.getOldExternalMediaDirectory(context), "HBRecorder")
        if (!folder.exists()) {
            // When mkdirs returns false, nothing beyond skipping the log happens.
            if (folder.mkdirs()) {
                Log.i("Folder ", "created")
            }
        }
    }
    private fun generateFileName(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())
        // java.sql.Date is a java.util.Date subclass, so SimpleDateFormat formats it as the
        // current time.
        val curDate = java.sql.Date(System.currentTimeMillis())
        return sdf.format(curDate).replace(" ", "")
    }

    private fun updateGalleryUri(mActivity: FragmentActivity) {
        // Clearing first means only IS_PENDING is written, so the insert-time columns are not
        // rewritten; the null selection targets just the row at mUri.
        contentValues?.clear()
        contentValues?.put(MediaStore.Video.Media.IS_PENDING, 0)
        mUri?.let {
            mActivity.contentResolver.update(it, contentValues, null, null)
        }
    }
    private fun refreshGalleryFile() {
        hbRecorder?.let {
        // Uses the recorder's filePath; the callback only logs the path and the resulting URI.
        MediaScannerConnection.scanFile(activity, arrayOf(it.filePath), null
        ) { path, uri ->
            Log.i("ExternalStorage", "Scanned $path:")
            Log.i("ExternalStorage", "-> uri=$uri")
        }
        }
    }
    /**
     * The Disposable returned by subscribe is not kept, hence the suppression.
     */
    @SuppressLint("CheckResult")
    private fun requestPermission(activity: FragmentActivity,callback: () -> Unit) {
        val rxPermission = RxPermissions2(activity)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
        // The callback runs only when true is emitted; errors are printed and nothing else
        // happens.
        rxPermission.subscribe({ granted: Boolean ->
            if (granted) {
                callback.invoke()
            }
        }) { obj: Throwable -> obj.printStackTrace() }
    }
}
