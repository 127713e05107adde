package com.lanlalin.blockunity.listener;

/**
 * The engine's side of the bridge: what the app hands to the game. The engine passes an
 * implementation to the {@link UnityListener} calls (and to GameHelper.init).
 */
public interface Callback {
    void SetUserInfo(long userId, String nickName, String token, String signature, long timestamp, String baseUrl);

    void SetGameInfo(long engineVersion, String gameId);

    /** The client info as one JSON object. */
    void SetClientInfo(String clientInfo);

    void SetPath(String path1, String path2, String path3, String path4, String path5, String path6, String path7);

    /** A reply or a notice of the given app call type (GameLogicHelper.UnityCallType). */
    void SetAppCall(int type, String msg);

    void SetRechargeResult(int code, int balance, String order);

    void SetGameActionTrigger(int actionType, String msg);

    void SetRecordVideoResult(int code);

    void SetServerAddressInfo(String msg);
}
