// Stand-in for the native library AssetHelper (libAssetHelper.so), which cannot load on the JVM.
// No engine runs here to read assets through it, so it takes the AssetManager and does nothing.
package com.lanlalin.blockunity.nativelib;

public final class AssetHelperLib {
    private AssetHelperLib() {
    }

    public static void setAssetManager(Object assetManager) {
    }
}
