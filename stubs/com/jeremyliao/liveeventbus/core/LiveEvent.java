// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus): marker interface for event classes
// (not served / native library cannot load on the JVM).
package com.jeremyliao.liveeventbus.core;

/** Marker for event types posted through LiveEventBus.get(Class). */
public interface LiveEvent {
}
