// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus): implementation of one event channel
// (not served / native library cannot load on the JVM).
package com.jeremyliao.liveeventbus.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is touched only on the main thread; calls from other threads are posted there.
 * Each post bumps a version; an observer gets a value when its last seen version is older.
 * A lifecycle-bound observer gets values only while its owner is at least STARTED; if values were
 * posted while it was stopped, it gets the latest one when the owner is STARTED again. It is
 * removed when the owner is DESTROYED.
 */
public final class LiveEventChannel<T> implements Observable<T> {

    private final String key;
    private final List<Wrapper> wrappers = new ArrayList<>();
    private T value;
    private int version = 0;

    public LiveEventChannel(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static boolean onMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static void runOnMain(Runnable r) {
        if (onMain()) r.run();
        else main().post(r);
    }

    // ---- posting --------------------------------------------------------------------------------

    @Override
    public void post(T value) {
        runOnMain(() -> dispatch(value));
    }

    @Override
    public void postDelay(T value, long delay) {
        main().postDelayed(() -> dispatch(value), Math.max(0L, delay));
    }

    @Override
    public void postAcrossProcess(T value) {
        post(value);
    }

    @Override
    public void postOrderly(T value) {
        // Handler messages keep posting order; on the main thread delivery is immediate.
        post(value);
    }

    private void dispatch(T newValue) {
        value = newValue;
        version++;
        for (Wrapper w : new ArrayList<>(wrappers)) {
            if (wrappers.contains(w)) w.considerNotify();
        }
    }

    // ---- observing ------------------------------------------------------------------------------

    @Override
    public void observe(LifecycleOwner owner, Observer<T> observer) {
        runOnMain(() -> add(owner, observer, false));
    }

    @Override
    public void observeSticky(LifecycleOwner owner, Observer<T> observer) {
        runOnMain(() -> add(owner, observer, true));
    }

    @Override
    public void observeForever(Observer<T> observer) {
        runOnMain(() -> add(null, observer, false));
    }

    @Override
    public void observeStickyForever(Observer<T> observer) {
        runOnMain(() -> add(null, observer, true));
    }

    @Override
    public void removeObserver(Observer<T> observer) {
        runOnMain(() -> {
            for (Wrapper w : new ArrayList<>(wrappers)) {
                if (w.observer == observer) w.detach();
            }
        });
    }

    private void add(LifecycleOwner owner, Observer<T> observer, boolean sticky) {
        if (observer == null) throw new NullPointerException("observer");
        for (Wrapper w : wrappers) {
            if (w.observer == observer) return; // already subscribed
        }
        if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        Wrapper w = new Wrapper(owner, observer, sticky ? -1 : version);
        wrappers.add(w);
        if (owner != null) {
            owner.getLifecycle().addObserver(w); // state events arrive via onStateChanged
        } else {
            w.considerNotify();
        }
    }

    private final class Wrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<T> observer;
        int lastVersion;

        Wrapper(LifecycleOwner owner, Observer<T> observer, int lastVersion) {
            this.owner = owner;
            this.observer = observer;
            this.lastVersion = lastVersion;
        }

        boolean isActive() {
            return owner == null
                    || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        void considerNotify() {
            if (version == 0 || lastVersion >= version || !isActive()) return;
            lastVersion = version;
            observer.onChanged(value);
        }

        void detach() {
            wrappers.remove(this);
            if (owner != null) owner.getLifecycle().removeObserver(this);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                detach();
                return;
            }
            if (wrappers.contains(this)) considerNotify();
        }
    }
}
