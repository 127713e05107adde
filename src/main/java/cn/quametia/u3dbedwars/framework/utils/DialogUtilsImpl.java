/*
 * Declares the loading-dialog contract that DialogUtils fills: two ways to show one and one to
 * hide it.
 */
package cn.quametia.u3dbedwars.framework.utils;

import android.content.Context;

public abstract class DialogUtilsImpl {
    public abstract void showLoadingDialog(Context context);

    public abstract void showLoadingDialog(Context context, boolean isCanCancel);

    public abstract void hideLoadingDialog();
}
