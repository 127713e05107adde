// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus): the per-key event channel interface
// (not served / native library cannot load on the JVM).
package com.jeremyliao.liveeventbus.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/** One event channel. Values are always delivered to observers on the main thread. */
public interface Observable<T> {

    /** Delivers value to the channel's observers (at once if called on the main thread). */
    void post(T value);

    /** Delivers value after delay milliseconds. */
    void postDelay(T value, long delay);

    /** No other processes here: delivers in this process like {@link #post}. */
    void postAcrossProcess(T value);

    /** Like {@link #post}; values are delivered in posting order. */
    void postOrderly(T value);

    /** Lifecycle-bound, gets values posted after subscribing while owner is at least STARTED. */
    void observe(LifecycleOwner owner, Observer<T> observer);

    /** Like {@link #observe}, and also gets the last value posted before subscribing. */
    void observeSticky(LifecycleOwner owner, Observer<T> observer);

    /** Gets values posted after subscribing until removed. */
    void observeForever(Observer<T> observer);

    /** Like {@link #observeForever}, and also gets the last value posted before subscribing. */
    void observeStickyForever(Observer<T> observer);

    void removeObserver(Observer<T> observer);
}
