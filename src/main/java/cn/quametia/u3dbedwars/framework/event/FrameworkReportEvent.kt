package cn.quametia.u3dbedwars.framework.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 * 上传事件统计事件
 */
class FrameworkReportEvent(
    val event:String,
    val map:Map<String,Any>
):BaseEvent()
