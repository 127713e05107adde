/*
 * Static hooks taking a context and a server error code, optionally with a message; both bodies
 * are empty.
 */
package cn.quametia.u3dbedwars.framework.power.remote.error;

import android.content.Context;

public class ServerOnError {

    public static void showOnServerError(Context context, int code) {
    }
    public static void showOnServerError(Context context, int code, String msg) {

    }
}
