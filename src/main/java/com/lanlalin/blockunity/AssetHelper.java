package com.lanlalin.blockunity;

import com.lanlalin.blockunity.nativelib.AssetHelperLib;
import com.unity3d.player.UnityPlayer;

public class AssetHelper {
    private static boolean isInit = false;

    static {
        // AssetHelper cannot load on the JVM: nativeAssetManager is AssetHelperLib's stand-in.
    }

    public static void init() {
        // Only the first call hands the AssetManager to native code. It needs
        // UnityPlayer.currentActivity to be set.
        if (isInit) return;

        nativeAssetManager(UnityPlayer.currentActivity.getAssets());
        isInit = true;
    }


    //把 AssetManager 传给 native 层
    private static void nativeAssetManager(Object assetManager) { AssetHelperLib.setAssetManager(assetManager); }
}
