/*
 * Builds four SharedPreferences-backed stores, all over the inherited storedSharedPrefs handle,
 * and hands them out by integer key. The stores live in fields that createStorage fills, so
 * getSharePreferenceStorage returns null for every key until createStorage has run.
 */
package cn.thinkingdata.analytics.storage;

import android.content.Context;

import cn.thinkingdata.analytics.utils.ContextUtils;
import cn.thinkingdata.core.sp.AbstractStoragePlugin;
import cn.thinkingdata.core.sp.SharedPreferencesStorage;

public class SharedPrefsStoragePlugin extends AbstractStoragePlugin {

    private AppSettingsStorage appSettings;

    private SessionStorage session;

    private DeviceInfoStorage deviceInfo;

    private UserStorage user;

    public SharedPrefsStoragePlugin(Context context) {
        super(context, "com.thinkingdata.analyse");
    }

    @Override
    protected void createStorage(Context context) {
        session = new SessionStorage(storedSharedPrefs);
        appSettings= new AppSettingsStorage(storedSharedPrefs);
        // Only the device-info store gets the current process name.
        String processName = ContextUtils.getProcessName(context);
        deviceInfo = new DeviceInfoStorage(processName,storedSharedPrefs);
        user = new UserStorage(storedSharedPrefs);
    }

    @Override
    protected <T> SharedPreferencesStorage<T> getSharePreferenceStorage(int key) {
        // The cast is unchecked, so the caller's T must match the store behind the key. Any key
        // other than 8, 5, 4 or 9 gives null.
        switch (key) {
            case 8:
                return (SharedPreferencesStorage<T>) user;

            case 5:
                return (SharedPreferencesStorage<T>) appSettings;

            case 4:
                return (SharedPreferencesStorage<T>) deviceInfo;

            case 9:
                return (SharedPreferencesStorage<T>) session;

            default:
                return null;
        }
    }

}
