// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus): an in-process event bus keyed by
// string or event class, delivering on the main thread (not served / native library cannot load
// on the JVM).
package com.jeremyliao.liveeventbus;

import com.jeremyliao.liveeventbus.core.LiveEventChannel;
import com.jeremyliao.liveeventbus.core.Observable;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {

    private static final Map<String, LiveEventChannel<Object>> CHANNELS = new HashMap<>();

    private LiveEventBus() {
    }

    /** The channel for key; the same key always gives the same channel. */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> get(String key) {
        synchronized (CHANNELS) {
            LiveEventChannel<Object> ch = CHANNELS.get(key);
            if (ch == null) {
                ch = new LiveEventChannel<>(key);
                CHANNELS.put(key, ch);
            }
            return (Observable<T>) (Observable<?>) ch;
        }
    }

    /** The channel for key, typed as type. */
    public static <T> Observable<T> get(String key, Class<T> type) {
        return get(key);
    }

    /** The channel keyed by the event class's name. */
    public static <T> Observable<T> get(Class<T> eventType) {
        return get(eventType.getName());
    }
}
