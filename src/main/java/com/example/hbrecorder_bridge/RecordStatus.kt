/*
 * Status codes for screen recording, used as the status of ScreenRecorderEventType.
 */
package com.example.hbrecorder_bridge

import androidx.annotation.IntDef

@IntDef(
    RecordStatus.RECORD_CANCEL,
    RecordStatus.RECORD_START,
    RecordStatus.RECORD_SUCCESS
)
@Retention(AnnotationRetention.SOURCE)
annotation class RecordStatus {
    companion object {
        const val RECORD_CANCEL = -1
        const val RECODE_NOT_SUPPORT = 38
        const val RECODE_NOT_ENOUGH_STORAGE = 48
        const val RECORD_START = 100
        const val RECORD_SUCCESS = 0
        const val RECORD_ERROR = 400
    }
}
