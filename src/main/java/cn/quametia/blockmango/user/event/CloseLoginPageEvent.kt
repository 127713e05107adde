package cn.quametia.blockmango.user.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 * 关闭登录页
 */
class CloseLoginPageEvent : BaseEvent()
