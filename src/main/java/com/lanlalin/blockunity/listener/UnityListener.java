package com.lanlalin.blockunity.listener;

/**
 * The app's side of the bridge: the engine calls these through GameHelper.getUnityListener().
 */
public interface UnityListener {
    /** The engine is ready; it wants the user and game info on callback. */
    void onInitDone(Callback callback);

    void onGetClientInfo(Callback callback);

    /** An event to report; childEvent is a JSON object of its parameters. */
    void onDataReport(String mainEvent, String childEvent);

    void onCheckResources(long value, String extra);

    void onGetPath(Callback callback);

    /** rechargeType 1 is an in-app product; tag is a JSON {productId, params}. */
    void onRecharge(int rechargeType, String tag);

    void onUnityCall(int type, String data);

    void onVideoRecord(int type);
}
