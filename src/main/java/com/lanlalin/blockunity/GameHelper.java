/*
 * A process-wide singleton keeps the name and Callback given to init and relays game events to
 * that Callback. While no Callback is set, events are silently dropped. It also holds a
 * UnityListener that other code sets and reads, independent of the callback.
 */
package com.lanlalin.blockunity;

import com.lanlalin.blockunity.listener.Callback;
import com.lanlalin.blockunity.listener.UnityListener;

public class GameHelper {
    /**
     * The holder class is loaded only on the first instance() call, which gives lazy, thread-safe
     * creation.
     */
    private static class Holder {
        private final static GameHelper INSTANCE = new GameHelper();
    }

    public static GameHelper instance() {
        return Holder.INSTANCE;
    }

    private UnityListener unityListener;
    private String name;
    private Callback call;

    private GameHelper() {
    }

    public String getName() {
        return name;
    }

    public void setUnityListener(UnityListener unityListener) {
        this.unityListener = unityListener;
    }


    public UnityListener getUnityListener() {
        return unityListener;
    }

    /**
     * Calling this again replaces both the name and the callback.
     */
    public void init(String name, Callback call) {
        this.name = name;
        this.call = call;
    }

    public void setGameActionTrigger(int actionType, String msg) {
        if (call != null) {
            call.SetGameActionTrigger(actionType, msg);
        }
    }

    public void setRecordVideoResult(int iCode) {
        if (call != null) {
            call.SetRecordVideoResult(iCode);
        }
    }

    public void setServerAddressInfo(String msg) {
        if (call != null) {
            call.SetServerAddressInfo(msg);
        }
    }

    public void setRechargeResult(int code, int balance, String order) {
        // A null order becomes an empty string, so the callback never receives null here.
        if (order == null) order = "";
        if (call != null) {
            call.SetRechargeResult(code, balance, order);
        }
    }

    public void callUnity(int type, String msg) {
        // A null msg becomes an empty string. setGameActionTrigger and setServerAddressInfo do not
        // do this and pass msg through unchanged.
        if (msg == null) msg = "";
        if (call != null) {
            call.SetAppCall(type, msg);
        }
    }
}
