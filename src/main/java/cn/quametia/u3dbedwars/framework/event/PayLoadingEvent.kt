package cn.quametia.u3dbedwars.framework.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 * 支付过程事件
 */
class PayLoadingEvent(val isLoading:Boolean) : BaseEvent()
