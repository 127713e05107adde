/*
 * Payload for a logout event, carrying only the online time, serialized to JSON by toString.
 */
package cn.quametia.u3dbedwars.report.platform.kiensis.info;

import com.google.gson.Gson;

/**
 * 玩家登出事件
 */
public class LogoutPayload {
    /**
     * An int that is 0 when not set; its unit is decided by the caller that sets it.
     */
    private int online_time;

    public int getOnline_time() {
        return online_time;
    }

    public static LogoutPayload build() {
        return new LogoutPayload();
    }

    public LogoutPayload setOnline_time(int online_time) {
        this.online_time = online_time;
        return this;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
