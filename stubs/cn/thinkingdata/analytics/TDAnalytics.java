// Stand-in for the ThinkingData analytics SDK's TDAnalytics (cn.thinkingdata.analytics): the SDK
// is not served. Keeps the offset between a calibrated (server) time and the device clock.
package cn.thinkingdata.analytics;

/**
 * Static entry of the analytics SDK; here only the time calibration.
 */
public class TDAnalytics {

    private static volatile long offsetMs;

    /** From now on events carry timestampMs plus the time elapsed since this call. */
    public static void calibrateTime(long timestampMs) {
        offsetMs = timestampMs - System.currentTimeMillis();
    }

    /** The event time: the device clock moved by the calibration, if any. */
    static long now() {
        return System.currentTimeMillis() + offsetMs;
    }
}
