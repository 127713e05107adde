/*
 * Reports itself as a main-thread start task that is waited for, and the remote-config and
 * data-report tasks list it as a dependency, so the addresses and version it writes are set before
 * they run. Package fields are written first, then the settings asset is parsed as one JSON
 * object.
 */
package cn.quametia.u3dbedwars.starttask

import android.app.Application
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import org.json.JSONObject
import java.util.Locale

/**
 * Fills AppInfo: package and version from the package manager, the language from the device, and
 * the server addresses, channel and report keys from the settings asset that ships with the app.
 */
class InitAppInfoTask(private val app: Application) : AppStartTask() {

    override fun run() {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        AppInfo.packageName = app.packageName
        AppInfo.appVersion = info.versionName ?: ""
        @Suppress("DEPRECATION")
        AppInfo.appVersionCode = info.versionCode
        AppInfo.rootPath = app.filesDir.absolutePath
        // A language already stored is kept; only an empty one takes the device locale tag, such
        // as en-US.
        if (AppInfo.userLanguage.isEmpty()) {
            AppInfo.userLanguage = Locale.getDefault().toLanguageTag()
        }
        // A missing asset or malformed JSON throws here, after the package and language fields are
        // already written.
        val settings = JSONObject(app.assets.open(SETTINGS_ASSET).bufferedReader().use { it.readText() })
        // optString without a fallback gives an empty string for an absent key.
        AppInfo.baseUrl = settings.optString("baseUrl")
        // Each backup address falls back to its primary when its key is absent, so a file giving
        // only baseUrl sets both to it.
        AppInfo.backupBaseUrl = settings.optString("backupBaseUrl", AppInfo.baseUrl)
        AppInfo.tempUrl = settings.optString("tempUrl")
        AppInfo.tempBackupUrl = settings.optString("tempBackupUrl", AppInfo.tempUrl)
        AppInfo.fixedUrl = settings.optString("fixedUrl")
        AppInfo.fixedUrlBackup = settings.optString("fixedUrlBackup", AppInfo.fixedUrl)
        AppInfo.loginHost = settings.optString("loginHost")
        AppInfo.channelId = settings.optString("channelId")
        AppInfo.env = settings.optString("env")
        AppInfo.reportHuaweiBaseUrl = settings.optString("reportHuaweiBaseUrl")
        AppInfo.reportHuaweiBackupUrl = settings.optString("reportHuaweiBackupUrl")
        AppInfo.reportHuaweiSecret = settings.optString("reportHuaweiSecret")
        AppInfo.shushuApiId = settings.optString("shushuApiId")
        AppInfo.shushuServiceUrl = settings.optString("shushuServiceUrl")
        AppInfo.adjustAppId = settings.optString("adjustAppId")
    }

    override fun isRunOnMainThread(): Boolean {
        return true
    }

    override fun needWait(): Boolean {
        return true
    }

    companion object {
        /** The settings asset: server addresses and keys of this build. */
        const val SETTINGS_ASSET = "app_settings.json"
    }
}
