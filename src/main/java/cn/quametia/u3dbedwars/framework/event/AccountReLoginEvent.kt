package cn.quametia.u3dbedwars.framework.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 * 账号需要重新登录事件
 */
class AccountReLoginEvent(
    val code:Int=0
):BaseEvent()
