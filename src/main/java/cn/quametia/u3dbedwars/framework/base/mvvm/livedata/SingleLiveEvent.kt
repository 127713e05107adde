package cn.quametia.u3dbedwars.framework.base.mvvm.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: each value set is delivered once, to the observers active then,
 * and not again on re-subscription (e.g. after a rotation).
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    private val observerPending = mutableSetOf<AtomicBoolean>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val flag = AtomicBoolean(false)
        observerPending.add(flag)
        super.observe(owner) { t ->
            if (flag.getAndSet(false) or pending.getAndSet(false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(t: T?) {
        pending.set(true)
        observerPending.forEach { it.set(true) }
        super.setValue(t)
    }

    /**
     * Fires the event with no value (main thread).
     */
    fun call() {
        value = null
    }
}
