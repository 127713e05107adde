// Stand-in for the ThinkingData analytics SDK's TDConfig (cn.thinkingdata.analytics): the SDK is
// not served. Holds the project key of one analytics project, one config per key (events go to a
// file, so the server URL is not kept).
package cn.thinkingdata.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings ThinkingAnalyticsSDK.sharedInstance starts an instance from.
 */
public class TDConfig {

    private static final Map<String, TDConfig> CONFIGS = new HashMap<>();

    final Context context;
    final String appId;

    private TDConfig(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /** The config of project appId, made on the first call; null without a context. */
    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        if (context == null) return null;
        String key = appId == null ? "" : appId;
        synchronized (CONFIGS) {
            TDConfig config = CONFIGS.get(key);
            if (config == null) {
                config = new TDConfig(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                        key);
                CONFIGS.put(key, config);
            }
            return config;
        }
    }

    /**
     * Lets several processes track. Each event is appended as one whole line, so processes share
     * the event file as it is; nothing more to set up.
     */
    public void setMutiprocess(boolean multiProcess) {
    }
}
