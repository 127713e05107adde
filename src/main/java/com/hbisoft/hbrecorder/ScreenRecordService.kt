/*
 * A foreground service records the screen. It turns the screen capture result into a
 * MediaProjection, mirrors the display into a MediaRecorder that writes to a content Uri or a
 * file, and finalises the output when it is destroyed. onStartCommand goes to the foreground
 * first, then checks free space, gets the projection, configures and prepares the recorder,
 * creates the virtual display and starts the recorder, and finally sends RESULT_START. Any failure
 * goes through fail, which sends RESULT_ERROR, drops the receiver and stops the service. onDestroy
 * releases everything it holds and sends RESULT_COMPLETE only while the receiver is still set.
 */
package com.hbisoft.hbrecorder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.ResultReceiver
import android.util.Log
import cn.quametia.u3dbedwars.R
import java.io.File

/**
 * The foreground service that records: it turns the screen capture result into a MediaProjection,
 * mirrors the screen into a MediaRecorder writing the output entry or file, and finalises the
 * output when it is stopped. Reports go to the ResultReceiver of [HBRecorder].
 */
class ScreenRecordService : Service() {

    /**
     * Set from an accepted start and nulled by fail or after the completion report, so no
     * completion follows an error on the same receiver.
     */
    private var receiver: ResultReceiver? = null
    private var projection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var recorder: MediaRecorder? = null
    /**
     * Set only when the output is a content Uri; it is closed in onDestroy after the recorder is
     * released.
     */
    private var output: ParcelFileDescriptor? = null
    /**
     * True only after recorder.start has succeeded; onDestroy reads it to decide whether to call
     * stop.
     */
    private var recording = false

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent carries no settings, so nothing is started.
        intent ?: return START_NOT_STICKY
        // This call comes before any early return, because a service started through
        // startForegroundService must call startForeground even when it then stops at once.
        startInForeground(intent)
        // A second start while a recorder exists only refreshes the notification; the running
        // recording keeps its first receiver.
        if (recorder != null) {
            return START_NOT_STICKY
        }
        receiver = intent.getParcelableExtra(EXTRA_RECEIVER)
        val uri: Uri? = intent.getParcelableExtra(EXTRA_URI)
        val path = intent.getStringExtra(EXTRA_PATH)
        // A Uri output checks external storage; a path checks the file's parent directory.
        val dir = if (uri != null) Environment.getExternalStorageDirectory() else File(path ?: "").absoluteFile.parentFile
        // A null or missing directory skips the check. MIN_FREE_BYTES is 50 × 1024 × 1024 =
        // 52,428,800 bytes.
        if (dir != null && dir.exists() && dir.usableSpace < MIN_FREE_BYTES) {
            fail(HBRecorder.ERROR_NOT_ENOUGH_STORAGE, null)
            return START_NOT_STICKY
        }
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val data: Intent? = intent.getParcelableExtra(EXTRA_DATA)
        val resultCode = intent.getIntExtra(EXTRA_RESULT_CODE, 0)
        // When data is missing or the projection is refused, projection is null and the start
        // fails with ERROR_NOT_SUPPORTED.
        val projection = data?.let { manager.getMediaProjection(resultCode, it) }
        if (projection == null) {
            fail(HBRecorder.ERROR_NOT_SUPPORTED, null)
            return START_NOT_STICKY
        }
        // Stored before the try, so onDestroy still stops the projection when setup below throws.
        this.projection = projection
        try {
            val width = intent.getIntExtra(EXTRA_WIDTH, 0)
            val height = intent.getIntExtra(EXTRA_HEIGHT, 0)
            val recorder = MediaRecorder()
            // Stored before configure, so a failed setup still releases the recorder in onDestroy.
            this.recorder = recorder
            configure(recorder, intent, uri, path, width, height)
            // With a SURFACE video source, recorder.surface is valid only after prepare, and the
            // virtual display needs it.
            recorder.prepare()
            // When the projection ends from outside, stopSelf leads to onDestroy, which finalises
            // the file.
            projection.registerCallback(object : MediaProjection.Callback() {
                override fun onStop() {
                    stopSelf()
                }
            }, Handler(Looper.getMainLooper()))
            // AUTO_MIRROR copies the default display at HBRecorder's even width and height. The
            // density falls back to 1 only if the extra is missing.
            virtualDisplay = projection.createVirtualDisplay(
                TAG, width, height, intent.getIntExtra(EXTRA_DENSITY, 1),
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.surface, null, null
            )
            recorder.start()
        } catch (e: Exception) {
            Log.e(TAG, "cannot start recording", e)
            fail(HBRecorder.ERROR_NOT_SUPPORTED, null)
            return START_NOT_STICKY
        }
        // Set only after a successful start, so any earlier failure leaves onDestroy's stop
        // skipped.
        recording = true
        receiver?.send(RESULT_START, null)
        return START_NOT_STICKY
    }

    private fun configure(recorder: MediaRecorder, intent: Intent, uri: Uri?, path: String?, width: Int, height: Int) {
        val audio = intent.getBooleanExtra(EXTRA_AUDIO_ENABLED, false)
        if (audio) {
            // MediaRecorder needs its sources set before the output format, and the format before
            // the output file and the encoders.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        }
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        if (uri != null) {
            // The descriptor is kept in output so it stays open while the recorder writes through
            // it.
            val fd = contentResolver.openFileDescriptor(uri, "rw") ?: throw IllegalStateException("cannot open $uri")
            output = fd
            recorder.setOutputFile(fd.fileDescriptor)
        } else {
            recorder.setOutputFile(path)
        }
        recorder.setVideoSize(width, height)
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        // Missing bitrate and rate extras fall back to 0.
        recorder.setVideoEncodingBitRate(intent.getIntExtra(EXTRA_VIDEO_BITRATE, 0))
        recorder.setVideoFrameRate(FRAME_RATE)
        if (audio) {
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setAudioEncodingBitRate(intent.getIntExtra(EXTRA_AUDIO_BITRATE, 0))
            recorder.setAudioSamplingRate(intent.getIntExtra(EXTRA_AUDIO_SAMPLING_RATE, 0))
        }
        // The error code reported is MediaRecorder's what value, with extra added only to the
        // reason text.
        recorder.setOnErrorListener { _, what, extra ->
            fail(what, "MediaRecorder error $what ($extra)")
        }
    }

    private fun startInForeground(intent: Intent) {
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.recorder_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(this, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
        }
        val notification = builder
            .setSmallIcon(android.R.drawable.presence_video_online)
            .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
            .setContentText(intent.getStringExtra(EXTRA_DESCRIPTION))
            .setOngoing(true)
            .build()
        // From Q on, the media projection service type is passed explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    /** Reports [code] and ends the service; nothing is completed after a failure. */
    private fun fail(code: Int, reason: String?) {
        // Clearing this makes onDestroy skip stop on a recorder that has failed.
        recording = false
        receiver?.send(RESULT_ERROR, Bundle().apply {
            putInt(KEY_ERROR_CODE, code)
            putString(KEY_REASON, reason)
        })
        // With the receiver gone, onDestroy sends no completion after this error.
        receiver = null
        stopSelf()
    }

    /**
     * Finalises the output. A stop that fails (nothing was encoded yet) leaves no usable
     * recording, which is reported as a completion that is not real.
     */
    override fun onDestroy() {
        var real = recording
        recorder?.let {
            // stop throws a RuntimeException when nothing was encoded; that case is reported as a
            // completion that is not real.
            if (recording) {
                try {
                    it.stop()
                } catch (e: RuntimeException) {
                    Log.e(TAG, "stop failed", e)
                    real = false
                }
            }
            // release runs whether or not stop succeeded.
            it.release()
        }
        recorder = null
        virtualDisplay?.release()
        virtualDisplay = null
        projection?.stop()
        projection = null
        // The descriptor is closed only after the recorder that wrote through it has been
        // released.
        output?.close()
        output = null
        // Reached with a receiver only when no failure was reported.
        receiver?.send(RESULT_COMPLETE, Bundle().apply { putBoolean(KEY_REAL, real) })
        receiver = null
        recording = false
        super.onDestroy()
    }

    companion object {
        private const val TAG = "HBRecorder"
        private const val CHANNEL_ID = "screen_recorder"
        private const val NOTIFICATION_ID = 1338
        private const val FRAME_RATE = 30
        private const val MIN_FREE_BYTES = 50L * 1024 * 1024

        /**
         * These are the extra keys that HBRecorder.startScreenRecording writes and onStartCommand
         * reads.
         */
        const val EXTRA_RESULT_CODE = "resultCode"
        const val EXTRA_DATA = "data"
        const val EXTRA_URI = "uri"
        const val EXTRA_PATH = "path"
        const val EXTRA_WIDTH = "width"
        const val EXTRA_HEIGHT = "height"
        const val EXTRA_DENSITY = "density"
        const val EXTRA_VIDEO_BITRATE = "videoBitrate"
        const val EXTRA_AUDIO_ENABLED = "audioEnabled"
        const val EXTRA_AUDIO_BITRATE = "audioBitrate"
        const val EXTRA_AUDIO_SAMPLING_RATE = "audioSamplingRate"
        const val EXTRA_TITLE = "notificationTitle"
        const val EXTRA_DESCRIPTION = "notificationDescription"
        const val EXTRA_RECEIVER = "receiver"

        /**
         * These codes and keys are matched in HBRecorder's Receiver.
         */
        const val RESULT_START = 1
        const val RESULT_COMPLETE = 2
        const val RESULT_ERROR = 3
        const val KEY_REAL = "real"
        const val KEY_ERROR_CODE = "errorCode"
        const val KEY_REASON = "reason"
    }
}
