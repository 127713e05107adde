/*
 * Performs one-time setup of the native layer with the application context, the installed APK path
 * and an output path. It also keeps a callback that setStringForKey forwards to.
 */
package com.lanlalin.blockunity;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.lanlalin.blockunity.nativelib.BlockUnityLib;

public class UnityHelper {

    static {
        // BlockUnity cannot load on the JVM: its native setters are BlockUnityLib's stand-ins.
    }

    public interface Callback {
        void onSetStringForKey(String key, String value);

    }

    private static boolean isInit = false;
    public static Callback mCallback = null;

    public static void init(Context context, String path, Callback callback) {
       // After the first successful init, later calls are ignored, including the callback they
       // pass.
       if (isInit) return;
       mCallback = callback;

       //设置apk路径
       ApplicationInfo applicationInfo = context.getApplicationInfo();
       // The application context is passed instead of the given context.
       nativeSetContext(context.getApplicationContext());
       // sourceDir is the file path of the installed base APK.
       nativeSetApkPath(applicationInfo.sourceDir, path);

       // This is set only after both native calls return, so if one of them throws, a later init
       // runs the whole setup again.
       isInit = true;
    }

    private static void nativeSetContext(Object context) { BlockUnityLib.setContext(context); }
    private static void nativeSetApkPath(String apkPath, String outPath) { BlockUnityLib.setApkPath(apkPath, outPath); }

    /**
     * Does nothing while mCallback is null. Since mCallback is public, it can also be replaced
     * directly, without going through init.
     */
    public static void setStringForKey(String key, String value) {
       if (mCallback != null) {
           mCallback.onSetStringForKey(key, value);
       }
    }


    public static void checkResourceResult(int type, boolean flag, String path, String version) {

    }

    public static void takeIconResult(String result) {

    }
}
