/*
 * Abstraction over how the QueuedWork reflection exemption is obtained; the boolean reports
 * success.
 */
package cn.quametia.u3dbedwars.framework.utils.anrhook;

import android.content.Context;

public interface HiddenApiExempted {
    /**
     * 尝试对QueuedWork进行反射。免疫Android隐藏API限制(Android 9.0)
     */
    boolean exempt(Context context);
}
