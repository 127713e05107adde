/*
 * Tells which process is running by comparing the name from ProcessHelper.getCurrentProcessName
 * with the package name, or the package name plus ":BlockmanGo".
 */
package cn.quametia.u3dbedwars.framework.utils;

import android.content.Context;

public class AppUtils {
    public static boolean isMainProcess(Context mContext) {
        return mContext.getApplicationContext().getPackageName().equals(ProcessHelper.getCurrentProcessName(mContext.getApplicationContext()));
    }

    public static boolean isGameProcess(Context context) {
        return (context.getApplicationContext().getPackageName() + ":BlockmanGo").
                equals(ProcessHelper.getCurrentProcessName(context.getApplicationContext()));
    }
}
