package cn.quametia.u3dbedwars.framework.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 * 账户注册事件
 */
class AccountRegisterEvent : BaseEvent()
