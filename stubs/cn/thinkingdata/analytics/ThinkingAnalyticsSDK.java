// Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.analytics.ThinkingAnalyticsSDK):
// the SDK is not served. Instead of sending to the analytics server it appends each tracked event
// and user property change as one JSON line to files/thinkingdata/<project key>.jsonl; the distinct
// id, account id and super properties persist in shared preferences.
package cn.thinkingdata.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One instance per project key, from sharedInstance.
 */
public class ThinkingAnalyticsSDK {

    /** Events the SDK can track by itself; each line gets the SDK's preset event name. */
    public enum AutoTrackEventType {
        APP_INSTALL("ta_app_install"),
        APP_START("ta_app_start"),
        APP_END("ta_app_end"),
        APP_VIEW_SCREEN("ta_app_view"),
        APP_CLICK("ta_app_click"),
        APP_CRASH("ta_app_crash");

        final String eventName;

        AutoTrackEventType(String eventName) {
            this.eventName = eventName;
        }
    }

    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();
    private static final String KEY_DISTINCT_ID = "distinct_id";
    private static final String KEY_ACCOUNT_ID = "account_id";
    private static final String KEY_SUPER_PROPERTIES = "super_properties";
    private static final String KEY_INSTALLED = "installed";

    private final File eventFile;
    private final SharedPreferences prefs;

    private ThinkingAnalyticsSDK(TDConfig config) {
        Context context = config.context;
        String name = config.appId.isEmpty() ? "default" : config.appId;
        eventFile = new File(new File(context.getFilesDir(), "thinkingdata"), name + ".jsonl");
        prefs = context.getSharedPreferences("thinkingdata_" + config.appId, Context.MODE_PRIVATE);
    }

    /** The instance of config's project, made on the first call; null for a null config. */
    public static ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        if (config == null) return null;
        synchronized (INSTANCES) {
            ThinkingAnalyticsSDK sdk = INSTANCES.get(config.appId);
            if (sdk == null) {
                sdk = new ThinkingAnalyticsSDK(config);
                INSTANCES.put(config.appId, sdk);
            }
            return sdk;
        }
    }

    /** Tracking is never switched off in this stand-in. */
    public boolean isEnabled() {
        return true;
    }

    /**
     * Tracks the install event once per installation and the start event on each call; the other
     * types need view hooks this stand-in does not have.
     */
    public void enableAutoTrack(List<AutoTrackEventType> types) {
        if (types == null) return;
        if (types.contains(AutoTrackEventType.APP_INSTALL) && !prefs.getBoolean(KEY_INSTALLED, false)) {
            prefs.edit().putBoolean(KEY_INSTALLED, true).apply();
            track(AutoTrackEventType.APP_INSTALL.eventName, null);
        }
        if (types.contains(AutoTrackEventType.APP_START)) {
            track(AutoTrackEventType.APP_START.eventName, null);
        }
    }

    /** Writes the event with the super properties under its own properties (which win). */
    public void track(String eventName, JSONObject properties) {
        if (eventName == null || eventName.isEmpty()) return;
        JSONObject merged = superProperties();
        copy(properties, merged);
        write("track", eventName, merged);
    }

    public void login(String accountId) {
        prefs.edit().putString(KEY_ACCOUNT_ID, accountId).apply();
    }

    /** A random id made on first use and kept for the installation. */
    public synchronized String getDistinctId() {
        String id = prefs.getString(KEY_DISTINCT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DISTINCT_ID, id).apply();
        }
        return id;
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        JSONObject merged = superProperties();
        copy(properties, merged);
        prefs.edit().putString(KEY_SUPER_PROPERTIES, merged.toString()).apply();
    }

    public synchronized void clearSuperProperties() {
        prefs.edit().remove(KEY_SUPER_PROPERTIES).apply();
    }

    /** The properties every tracked event carries. */
    private synchronized JSONObject superProperties() {
        try {
            return new JSONObject(prefs.getString(KEY_SUPER_PROPERTIES, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Records user properties to set. */
    public void user_set(JSONObject properties) {
        write("user_set", null, properties == null ? new JSONObject() : properties);
    }

    private static void copy(JSONObject from, JSONObject to) {
        if (from == null) return;
        try {
            for (Iterator<String> it = from.keys(); it.hasNext(); ) {
                String key = it.next();
                to.put(key, from.get(key));
            }
        } catch (JSONException ignored) {
            // keys come from the object itself
        }
    }

    private synchronized void write(String type, String eventName, JSONObject properties) {
        try {
            JSONObject line = new JSONObject();
            line.put("#type", type);
            if (eventName != null) line.put("#event_name", eventName);
            line.put("#time", TDAnalytics.now());
            line.put("#distinct_id", getDistinctId());
            String accountId = prefs.getString(KEY_ACCOUNT_ID, null);
            if (accountId != null) line.put("#account_id", accountId);
            line.put("properties", properties);
            File dir = eventFile.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            try (Writer out = new OutputStreamWriter(new FileOutputStream(eventFile, true), StandardCharsets.UTF_8)) {
                out.write(line.toString());
                out.write('\n');
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }
}
