package cn.quametia.blockmango.user.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 * 跨越重启事件
 */
class AcrossRestartEvent : BaseEvent()
