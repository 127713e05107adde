package cn.quametia.u3dbedwars.framework.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 * 账号登录事件
 */
class AccountLoginEvent : BaseEvent()
