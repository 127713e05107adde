package cn.quametia.u3dbedwars.baselibrary.permission

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import androidx.fragment.app.FragmentActivity

/**
 * Shortcuts for the runtime permissions the app asks for.
 */
object PermissionUtils {

    /**
     * Makes sure the app may write pictures to shared storage, then calls [onGranted]; calls
     * [onDenied], when given, if the user refuses. From Android 10 (API 29) on, saving through
     * MediaStore needs no permission, so [onGranted] is called at once; below it
     * WRITE_EXTERNAL_STORAGE is requested. Callbacks run on the main thread.
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    fun requestWritePermissionP(
        activity: FragmentActivity,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)?
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onGranted()
            return
        }
        RxPermissions2(activity)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe({ granted ->
                if (granted) {
                    onGranted()
                } else {
                    onDenied?.invoke()
                }
            }, { error ->
                error.printStackTrace()
                onDenied?.invoke()
            })
    }
}
