package cn.quametia.u3dbedwars.framework.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 * A request that failed: its url, the HTTP code (0 unknown, 600 transport failure) and the error.
 */
class NetworkErrorEvent(
    val url: String,
    val errorCode: Int,
    val errorMsg: String
) : BaseEvent()
