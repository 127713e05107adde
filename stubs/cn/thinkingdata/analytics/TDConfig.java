// Stand-in for the ThinkingData analytics SDK's TDConfig (cn.thinkingdata.analytics): the SDK is
// not served. Holds the project key and server URL of one analytics project, one config per key.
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
    final String serverUrl;

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context;
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    /** The config of project appId, made on the first call; null without a context. */
    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        if (context == null) return null;
        String key = appId == null ? "" : appId;
        synchronized (CONFIGS) {
            TDConfig config = CONFIGS.get(key);
            if (config == null) {
                config = new TDConfig(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                        key, serverUrl == null ? "" : serverUrl);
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
