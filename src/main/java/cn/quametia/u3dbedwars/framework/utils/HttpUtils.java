/*
 * Maps a numeric error code to a user-facing message read from the app's string resources through
 * the given context, so callers can show one text per kind of failure.
 */
package cn.quametia.u3dbedwars.framework.utils;

import android.content.Context;

import cn.quametia.u3dbedwars.framework.R;

public class HttpUtils {
    /**
     * Every branch calls context.getResources(), so context must not be null; codes are matched
     * exactly and several map to the same text.
     */
    public static String getHttpErrorMsg(Context context, int code) {
        switch (code) {
            case -1:
                return context.getResources().getString(R.string.common_error_tip_runtime);

            case 32:
                return context.getResources().getString(R.string.common_api_update_app_tips);

            case 4:
                return context.getResources().getString(R.string.common_inner_error);

            case 503:
                return context.getResources().getString(R.string.common_service_cant_use);

            case 504:
                return context.getResources().getString(R.string.common_network_connection_failed);

            // Codes 8, 26, 27 and 429 fall through to one shared busy message.
            case 8:
            case 26:
            case 27:
            case 429:
                return context.getResources().getString(R.string.common_service_busy);

            case 5:
                return context.getResources().getString(R.string.common_time_out);

            case 403:
                return context.getResources().getString(R.string.common_user_be_report);

            case 23:
                return context.getResources().getString(R.string.common_service_maintenance);

            // Codes 6, 19 and 401 likewise share the repeat-login message.
            case 6:
            case 19:
            case 401:
                return context.getResources().getString(R.string.common_connect_repeat_login);

            // 404 and 10000 share the no-connection text.
            case 404:
            case 10000:
                return context.getResources().getString(R.string.common_connect_server_no_connect);

            case 10002:
                return context.getResources().getString(R.string.common_connect_server_connect_failed);

            case 10001:
                return context.getResources().getString(R.string.common_connect_server_time_out);

            case 31:
                return context.getResources().getString(R.string.common_safe_ctrl_report_error_tips);

            case 3009:
                return context.getResources().getString(R.string.common_region_error_tips);

            // Any other code, such as 7, goes into a format string with the code as its argument,
            // so the message still shows which code occurred.
            default:
                return context.getResources().getString(R.string.common_connect_error_code, code);
        }
    }
}
