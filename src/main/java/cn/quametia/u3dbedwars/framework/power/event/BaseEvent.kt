/*
 * Base type for typed events that EventBus accepts.
 */
package cn.quametia.u3dbedwars.framework.power.event

import com.jeremyliao.liveeventbus.core.LiveEvent

open class BaseEvent : LiveEvent
