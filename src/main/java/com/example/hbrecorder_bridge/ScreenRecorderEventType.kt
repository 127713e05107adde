package com.example.hbrecorder_bridge

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 *录屏回调状态码
 */
data class ScreenRecorderEventType(@RecordStatus val status: Int = -1, val errorCode: Int = 0, val errorMessage:String = "") : BaseEvent()
