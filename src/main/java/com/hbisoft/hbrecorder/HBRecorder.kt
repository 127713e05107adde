package com.hbisoft.hbrecorder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import java.io.File

/**
 * Records the screen into a file or a MediaStore entry. The settings made here are handed to
 * [ScreenRecordService], the foreground service that holds the media projection and the
 * MediaRecorder; its outcome comes back to [listener] on the main thread.
 */
class HBRecorder(private val context: Context, private val listener: HBRecorderListener) {

    /** The output entry; when set, it wins over [setOutputPath]. */
    var mUri: Uri? = null

    /** The output file of the last recording started into a directory, or null. */
    var filePath: String? = null
        private set

    /** True from [startScreenRecording] until the service reports completion or an error. */
    var isBusyRecording = false
        private set

    private var outputPath: String? = null
    private var fileName: String? = null
    private var audioBitrate = 128000
    private var audioSamplingRate = 44100
    private var hdVideo = true
    private var audioEnabled = true
    private var notificationTitle = ""
    private var notificationDescription = ""

    fun setAudioBitrate(bitrate: Int) {
        audioBitrate = bitrate
    }

    fun setAudioSamplingRate(rate: Int) {
        audioSamplingRate = rate
    }

    /** True records at the screen's full size and a high bitrate, false at half size. */
    fun recordHDVideo(hd: Boolean) {
        hdVideo = hd
    }

    fun isAudioEnabled(enabled: Boolean) {
        audioEnabled = enabled
    }

    fun setNotificationTitle(title: String) {
        notificationTitle = title
    }

    fun setNotificationDescription(description: String) {
        notificationDescription = description
    }

    fun setOutputUri(uri: Uri?) {
        mUri = uri
    }

    /** The directory the recording goes into when no output entry is set. */
    fun setOutputPath(path: String) {
        outputPath = path
    }

    /** The recording's name without extension; ".mp4" is added. */
    fun setFileName(name: String) {
        fileName = name
    }

    fun wasUriSet(): Boolean = mUri != null

    /**
     * Starts the recording service with the screen capture result ([data], [resultCode]) the
     * user granted; the video takes the size of [activity]'s display.
     */
    fun startScreenRecording(data: Intent?, resultCode: Int, activity: Activity) {
        val metrics = activity.resources.displayMetrics
        val scale = if (hdVideo) 1 else 2
        val uri = mUri
        filePath = if (uri == null) {
            File(outputPath ?: context.filesDir.path, (fileName ?: "recording") + ".mp4").path
        } else {
            null
        }
        val intent = Intent(context, ScreenRecordService::class.java)
            .putExtra(ScreenRecordService.EXTRA_RESULT_CODE, resultCode)
            .putExtra(ScreenRecordService.EXTRA_DATA, data)
            .putExtra(ScreenRecordService.EXTRA_URI, uri)
            .putExtra(ScreenRecordService.EXTRA_PATH, filePath)
            .putExtra(ScreenRecordService.EXTRA_WIDTH, metrics.widthPixels / scale / 2 * 2)
            .putExtra(ScreenRecordService.EXTRA_HEIGHT, metrics.heightPixels / scale / 2 * 2)
            .putExtra(ScreenRecordService.EXTRA_DENSITY, metrics.densityDpi)
            .putExtra(ScreenRecordService.EXTRA_VIDEO_BITRATE, if (hdVideo) 8_000_000 else 2_500_000)
            .putExtra(ScreenRecordService.EXTRA_AUDIO_ENABLED, audioEnabled)
            .putExtra(ScreenRecordService.EXTRA_AUDIO_BITRATE, audioBitrate)
            .putExtra(ScreenRecordService.EXTRA_AUDIO_SAMPLING_RATE, audioSamplingRate)
            .putExtra(ScreenRecordService.EXTRA_TITLE, notificationTitle)
            .putExtra(ScreenRecordService.EXTRA_DESCRIPTION, notificationDescription)
            .putExtra(ScreenRecordService.EXTRA_RECEIVER, Receiver())
        isBusyRecording = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /** Ends the recording; the service finalises the output and reports completion. */
    fun stopScreenRecording() {
        context.stopService(Intent(context, ScreenRecordService::class.java))
    }

    /** Turns the service's reports into listener calls on the main thread. */
    private inner class Receiver : ResultReceiver(Handler(Looper.getMainLooper())) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            when (resultCode) {
                ScreenRecordService.RESULT_START -> listener.HBRecorderOnStart()
                ScreenRecordService.RESULT_COMPLETE -> {
                    isBusyRecording = false
                    listener.HBRecorderOnComplete(resultData?.getBoolean(ScreenRecordService.KEY_REAL) ?: false)
                }
                ScreenRecordService.RESULT_ERROR -> {
                    isBusyRecording = false
                    listener.HBRecorderOnError(
                        resultData?.getInt(ScreenRecordService.KEY_ERROR_CODE) ?: 0,
                        resultData?.getString(ScreenRecordService.KEY_REASON)
                    )
                }
            }
        }
    }

    companion object {
        /** The device cannot record the screen with these settings (no projection, recorder failed). */
        const val ERROR_NOT_SUPPORTED = 38

        /** Too little free space where the recording goes. */
        const val ERROR_NOT_ENOUGH_STORAGE = 48
    }
}
