package com.hbisoft.hbrecorder

/**
 * Receives the recorder's outcome on the main thread.
 */
interface HBRecorderListener {

    /** The recorder has started writing the screen to the output. */
    fun HBRecorderOnStart()

    /**
     * The recording has ended and the service is gone. [real] is true when a recording was
     * actually made and finalised; false when the service ended before anything usable was
     * written.
     */
    fun HBRecorderOnComplete(real: Boolean)

    /**
     * The recording could not start or broke off. [errorCode] is [HBRecorder.ERROR_NOT_SUPPORTED]
     * or [HBRecorder.ERROR_NOT_ENOUGH_STORAGE] (with no [reason]), or the MediaRecorder's error
     * code with a [reason].
     */
    fun HBRecorderOnError(errorCode: Int, reason: String?)
}
