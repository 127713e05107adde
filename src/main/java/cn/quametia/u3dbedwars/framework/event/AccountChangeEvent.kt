package cn.quametia.u3dbedwars.framework.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 * 账户变化事件
 */
class AccountChangeEvent(
    val oldUid:Long,
    val newUid:Long
) : BaseEvent()
