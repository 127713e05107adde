/*
 * Keeps at most one loading dialog open through a lazily created shared instance: every show call
 * first hides and drops any dialog it holds, then builds, configures and shows a fresh one.
 */
package cn.quametia.u3dbedwars.framework.utils;

import android.content.Context;

import cn.quametia.u3dbedwars.framework.base.dialog.LoadingDialog;

public class DialogUtils extends DialogUtilsImpl {

    private static DialogUtils instant;

    public static DialogUtils newsInstant() {
        if (instant == null) {
            instant = new DialogUtils();
        }
        return instant;
    }

    private LoadingDialog loadingDialog;

    @Override
    public void showLoadingDialog(Context context) {
        showLoadingDialog(context, true);
    }

    @Override
    public void showLoadingDialog(Context context, boolean isCanCancel) {
        // Hiding first nulls the field, so the check below passes and a repeat call replaces the
        // old dialog instead of stacking another.
        hideLoadingDialog();

        if (loadingDialog == null && context != null) {
            try {
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setCancelable(isCanCancel);
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        loadingDialog = null;
    }
}
