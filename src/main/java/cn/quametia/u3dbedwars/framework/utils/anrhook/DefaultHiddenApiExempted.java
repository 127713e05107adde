/*
 * Makes the QueuedWork class reachable by reflection despite hidden-API limits and reports
 * success; the context argument is unused.
 */
package cn.quametia.u3dbedwars.framework.utils.anrhook;

import android.content.Context;
import android.os.Build;

import org.lsposed.hiddenapibypass.HiddenApiBypass;

class DefaultHiddenApiExempted implements HiddenApiExempted {

    @Override
    public boolean exempt(Context context) {
        // Hidden-API restrictions start at API 28, so older versions have nothing to exempt and
        // report success.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return HiddenApiBypass.addHiddenApiExemptions("Landroid/app/QueuedWork;");
        }
        return true;
    }
}
