package cn.quametia.u3dbedwars.framework.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 * 服务维护事件
 */
class ServiceMaintenanceEvent:BaseEvent()
