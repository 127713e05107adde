// Stand-in for the native library BlockUnity (libBlockUnity.so, the engine bridge's native side),
// which cannot load on the JVM. No engine runs here to use what UnityHelper hands over, so the
// setters take it and do nothing with it.
package com.lanlalin.blockunity.nativelib;

public final class BlockUnityLib {
    private BlockUnityLib() {
    }

    public static void setContext(Object appContext) {
    }

    public static void setApkPath(String apkPath, String outPath) {
    }
}
