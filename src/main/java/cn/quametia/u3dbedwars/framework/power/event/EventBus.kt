/*
 * Wraps LiveEventBus with register, unregister and post calls for two kinds of events: string keys
 * and `BaseEvent` subclasses, the latter keyed by class. Lifecycle-bound registrations follow
 * their owner. "Forever" registrations stay until `unRegister` is called with the same observer.
 * Sticky registrations also receive the last value already posted.
 */
package cn.quametia.u3dbedwars.framework.power.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

object EventBus {

    /**
     * 注册（字符串事件有限性）
     */
    fun register(owner: LifecycleOwner, eventKey: String, observer: Observer<String>) {
        val liveEvent = LiveEventBus.get<String>(eventKey)
        // The observer is tied to the owner's lifecycle.
        liveEvent.observe(owner, observer)
    }

    /**
     * 注册（字符串事件无限性）
     */
    fun register(eventKey: String, observer: Observer<String>) {
        val liveEvent = LiveEventBus.get<String>(eventKey)
        // Stays registered until `unRegister(eventKey, observer)` removes it.
        liveEvent.observeForever(observer)
    }

    /**
     * 注册（继承BaseEvent的事件有限性）
     */
    fun <T : BaseEvent> register(owner: LifecycleOwner, eventType: Class<T>, observer: Observer<T>) {
        // The channel is keyed by `eventType`, so only posts whose runtime class is exactly
        // `eventType` reach this observer.
        val liveEvent = LiveEventBus.get<T>(eventType)

        liveEvent.observe(owner, observer)
    }

    /**
     * 注册（继承BaseEvent的事件无限性）
     */
    fun <T : BaseEvent> register(eventType: Class<T>, observer: Observer<T>) {
        val liveEvent = LiveEventBus.get<T>(eventType)
        liveEvent.observeForever(observer)
    }

    /**
     * 注册（继承BaseEvent的粘性事件有限性）
     */
    fun <T : BaseEvent> registerSticky(
        owner: LifecycleOwner,
        eventType: Class<T>,
        observer: Observer<T>
    ) {
        val liveEvent = LiveEventBus.get<T>(eventType)
        // A sticky observer also gets the most recent event posted before registration.
        liveEvent.observeSticky(owner, observer)
    }

    /**
     * 注册（继承BaseEvent的粘性事件无限性）
     */
    fun <T : BaseEvent> registerSticky(
        eventType: Class<T>,
        observer: Observer<T>
    ) {
        val liveEvent = LiveEventBus.get<T>(eventType)
        // Sticky and lifecycle-free, so it must be removed with `unRegister`.
        liveEvent.observeStickyForever(observer)
    }

    /**
     * 反注册（字符串事件）
     */
    fun unRegister(eventKey: String, observer: Observer<String>) {
        val liveEvent = LiveEventBus.get<String>(eventKey)
        // This must be the same observer instance that was registered.
        liveEvent.removeObserver(observer)
    }

    /**
     * 反注册（继承BaseEvent事件）
     */
    fun <T : BaseEvent> unRegister(eventType: Class<T>, observer: Observer<T>) {
        val liveEvent = LiveEventBus.get<T>(eventType)
        liveEvent.removeObserver(observer)
    }

    /**
     * 投递（继承BaseEvent事件）
     */
    fun postEvent(event: BaseEvent) {
        // Uses the event's runtime class. For example, posting a `LoginEvent` subclass reaches
        // observers registered for `LoginEvent`, not for `BaseEvent`.
        val liveEvent = LiveEventBus.get(event::class.java as Class<BaseEvent>)
        liveEvent.post(event)
    }

    /**
     * 投递（字符串事件）
     */
    fun postEvent(eventKey: String) {
        val liveEvent = LiveEventBus.get<String>(eventKey)
        // The payload is the key itself, so string observers receive `eventKey` as the value.
        liveEvent.post(eventKey)
    }

    /**
     * 投递（继承BaseEvent事件）
     */
    fun postAcrossProcess(event: BaseEvent) {
        val liveEvent = LiveEventBus.get(event::class.java as Class<BaseEvent>)
        // Same class-keyed channel as `postEvent`, but sent through LiveEventBus's cross-process
        // path.
        liveEvent.postAcrossProcess(event)
    }

    /**
     * 投递（字符串事件）
     */
    fun postAcrossProcess(eventKey: String) {
        val liveEvent = LiveEventBus.get<String>(eventKey)
        liveEvent.postAcrossProcess(eventKey)
    }

    /**
     * 延迟投递（继承BaseEvent事件）
     */
    fun postDelay(event: BaseEvent, delay: Long) {
        val liveEvent = LiveEventBus.get(event::class.java as Class<BaseEvent>)
        // `delay` is passed to LiveEventBus's `postDelay`.
        liveEvent.postDelay(event, delay)
    }

    /**
     * 延迟投递（字符串事件）
     */
    fun postDelay(eventKey: String, delay: Long) {
        val liveEvent = LiveEventBus.get<String>(eventKey)
        liveEvent.postDelay(eventKey, delay)
    }

    /**
     * 顺延投递（继承BaseEvent事件）
     */
    fun postOrderly(event: BaseEvent, delay: Long) {
        val liveEvent = LiveEventBus.get(event::class.java as Class<BaseEvent>)
        // Delegates to LiveEventBus's `postOrderly` on the event's runtime-class channel.
        liveEvent.postOrderly(event)
    }

    /**
     * 顺延投递（字符串事件）
     */
    fun postOrderly(eventKey: String, delay: Long) {
        val liveEvent = LiveEventBus.get<String>(eventKey)
        // Posts the key as its own payload through LiveEventBus's `postOrderly`.
        liveEvent.postOrderly(eventKey)
    }
}
