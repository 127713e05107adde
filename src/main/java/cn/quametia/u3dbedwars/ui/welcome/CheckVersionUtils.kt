/*
 * Decides at startup whether the app must or may update, and either shows an update dialog or
 * resumes startup through a callback supplied by the caller. handleAppVersionInfo works out the
 * forced flag from the server's LatestVersion. normalUpdate then checks whether a newer version
 * code exists and whether Google Play services are available. Resuming always goes through
 * callNext, which posts next to the main thread. When an update is both needed and forced, next is
 * not called.
 */
package cn.quametia.u3dbedwars.ui.welcome

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import cn.quametia.u3dbedwars.R
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.base.dialog.AlertDialog
import cn.quametia.u3dbedwars.framework.base.dialog.FullScreenDialog
import cn.quametia.u3dbedwars.framework.base.dialog.MessageDialog
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.http.entity.LatestVersion

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager

object CheckVersionUtils {

    // 10023 is the version code of this build
    fun handleAppVersionInfo(
        act: Activity,
        configVersion: LatestVersion,
        next: () -> Unit) {
        val app = BaseApp.app
        try {
            // The update is forced in three cases: this build is below smallerThanVersion, it
            // falls in the half-open range from forceUpdateMinVersionCode up to but not including
            // forceUpdateMaxVersionCode, or the installed versionName is listed in
            // needTobeForceUpdateVersions. For example, min 10000 and max 10030 force it, but max
            // 10023 does not, because the upper bound is exclusive. A null list counts as not
            // listed.
            val isForceUpdate = (10023 < configVersion.smallerThanVersion
                    || (10023 >= configVersion.forceUpdateMinVersionCode &&
                    10023 < configVersion.forceUpdateMaxVersionCode))
                    || configVersion.needTobeForceUpdateVersions?.contains(app?.packageManager?.let {
                it.getPackageInfo(app.packageName ?: "", 0)?.versionName
            } ?: "") ?: false

            normalUpdate(act, configVersion, isForceUpdate, next)

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            callNext(next)
        }
    }

    private fun normalUpdate(act: Activity, newVersion: LatestVersion, isForceUpdate: Boolean,
                             next: () -> Unit) {
        // The forced flag matters only when isNeedUpdate finds a newer version. Otherwise startup
        // continues even if the rules above marked the update as forced.
        if (isNeedUpdate(newVersion)) {
            if (isHasGoogleService()) {
                showDialog(act, newVersion, isForceUpdate, next)
            } else {
                // Without Play services the store cannot be opened. A forced update therefore only
                // shows a toast and does not call next, while an optional update is skipped.
                if (isForceUpdate) {
                    Power.dialog.showLongToast(R.string.app_system_install_google_play_tips)
                } else {
                    callNext(next)
                }
            }
        } else {
            callNext(next)
        }
    }

    /**
     * Posting keeps next on the main thread, whichever thread the check finished on.
     */
    private fun callNext(next: () -> Unit){
        Power.threadPool.postMainThread {
            next.invoke()
        }
    }

    private fun showDialog(act: Activity, newVersion: LatestVersion, isForceUpdate: Boolean,
                           next: (() -> Unit)) {
        // Building and showing the dialog are posted to the main thread, as Android views require.
        Power.threadPool.postMainThread{
            val confirmFun: (() -> Unit) = {
                ReportServiceManager.report("check_system_app_update_dialog_confirm")
                try {
                    // Opens the app's store listing, built from the package name, in a new task.
                    // If it fails to start, the exception is caught and only logged.
                    val intent = Intent().also {
                        it.setAction("android.intent.action.VIEW")
                        val updateUrl = "https://play.google.com/store/apps/details?id=${BaseApp.app?.packageName}"
                        val content_url = Uri.parse(updateUrl)
                        it.setData(content_url)
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    act.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The dismiss listener below goes on with startup after cancel, which dismisses.
            val cancelFun: (() -> Unit) = {
                ReportServiceManager.report("check_system_app_update_dialog_cancel")
            }
            val updateDialog = getUpdateDialog(act, isForceUpdate, newVersion, confirmFun, cancelFun)

            // Only an optional update resumes startup when its dialog closes. Dismissing a forced
            // update's dialog does not resume startup.
            updateDialog.setOnDismissListener {
                if (!isForceUpdate) {
                    callNext(next)
                }
            }
            // The back key can cancel only the optional dialog, and touches outside cancel neither
            // dialog.
            updateDialog.setCancelable(!isForceUpdate)
            updateDialog.setCanceledOnTouchOutside(false)
            updateDialog.show()
            ReportServiceManager.report("check_system_app_update_dialog_display")
        }
    }

    private fun getUpdateDialog(act: Activity,
                                isForceUpdate: Boolean,
                                newVersion: LatestVersion,
                                function: () -> Unit,
                                function1: () -> Unit
    ): FullScreenDialog {
        // A forced update uses a message dialog with only a confirm action. The optional update
        // uses an alert dialog that adds a cancel button wired to function1.
        return if (isForceUpdate) {
                MessageDialog.builder(act)
                    .setTitle(R.string.app_system_update_title)
                    .setMessage(newVersion.getContent(true) ?: "")
                    .setAutoDismiss(false)
                    .setOnConfirmListener(object : MessageDialog.OnConfirmListener {
                        override fun onConfirm(dialog: MessageDialog) {
                            function()
                        }
                    })
                    .build()
            } else {
                AlertDialog.builder(act)
                    .setTitle(R.string.app_system_update_title)
                    .setMessage(newVersion.getContent(true) ?: "")
                    .setCancelBtnText(Power.res.getString(R.string.common_cancel))
                    .setAutoDismiss(false)
                    .setOnConfirmListener(object : AlertDialog.OnConfirmListener {
                        override fun onConfirm(dialog: AlertDialog) {
                            function()
                        }
                    })
                    .setOnCancelListener(object : AlertDialog.OnCancelListener {
                        override fun onCancel(dialog: AlertDialog) {
                            function1()
                        }
                    })
                    .build()
            }
    }

    private fun isNeedUpdate(version: LatestVersion?): Boolean {
        return if (version == null) {
            false
        } else {
            // A newVersionCode of zero means no version was published. Otherwise any code above
            // this build's, such as 10024, means an update exists.
            version.newVersionCode != 0 && 10023 < version.newVersionCode
        }
    }

    private fun isHasGoogleService(): Boolean{
        return try {
            // Reports no services when the application object is null or the availability check
            // throws, so callers take the no-services branch.
            BaseApp.app?.let {
                GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(it) == ConnectionResult.SUCCESS
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

}
