package cn.quametia.u3dbedwars.framework.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 * 账户登出事件
 */
class AccountLogoutEvent : BaseEvent()
