package cn.quametia.u3dbedwars.framework.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 * 检测MTP
 */
class FinishCheckMtpEvent(val isMtp:Boolean=false) : BaseEvent()
