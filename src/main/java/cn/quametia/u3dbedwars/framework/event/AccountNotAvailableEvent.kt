package cn.quametia.u3dbedwars.framework.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 * 账户不可用事件
 */
class AccountNotAvailableEvent:BaseEvent()
