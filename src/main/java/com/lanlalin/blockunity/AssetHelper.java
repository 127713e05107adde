package com.lanlalin.blockunity;

import com.unity3d.player.UnityPlayer;

public class AssetHelper {
    private static boolean isInit = false;

    static {
        // The native library must be loaded before nativeAssetManager can be called.
        System.loadLibrary("AssetHelper");
    }

    public static void init() {
        // Only the first call hands the AssetManager to native code. It needs
        // UnityPlayer.currentActivity to be set.
        if (isInit) return;

        nativeAssetManager(UnityPlayer.currentActivity.getAssets());
        isInit = true;
    }


    //把 AssetManager 传给 native 层
    private native static void nativeAssetManager(Object assetManager);
}
