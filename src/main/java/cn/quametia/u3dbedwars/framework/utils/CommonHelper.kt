package cn.quametia.u3dbedwars.framework.utils

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Environment
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import java.security.MessageDigest
import java.util.Locale

/**
 * App-wide helpers: the app's chosen language, process look-ups and package-name parts.
 */
object CommonHelper {

    /**
     * The language the app shows: AppInfo.userLanguage once set, else the device's.
     */
    private fun appLocale(): Locale {
        val lang = AppInfo.userLanguage
        return if (lang.isEmpty()) Locale.getDefault() else Locale.forLanguageTag(lang.replace('_', '-'))
    }

    /**
     * The base context wrapped with the app's language; null stays null.
     */
    @JvmStatic
    fun getAttachBaseContext(base: Context?): Context? {
        base ?: return null
        val config = Configuration(base.resources.configuration)
        config.setLocale(appLocale())
        return base.createConfigurationContext(config)
    }

    /**
     * Applies the app's language to the resources of [context].
     */
    @JvmStatic
    fun useAppLanguage(context: Context?) {
        val resources = context?.resources ?: return
        val config = resources.configuration
        config.setLocale(appLocale())
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Re-applies the app's language when the resources of [context] show another one; true if
     * they had to change.
     */
    @JvmStatic
    fun isUseAppLanguage(context: Context?): Boolean {
        val current = context?.resources?.configuration?.locales?.get(0) ?: return false
        if (current == appLocale()) return false
        useAppLanguage(context)
        return true
    }

    /**
     * The pid of the running process named [processName], or 0 when none runs.
     */
    @JvmStatic
    fun checkProcessIsRunning(context: Context, processName: String): Int {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return 0
        return manager.runningAppProcesses?.firstOrNull { it.processName == processName }?.pid ?: 0
    }

    /**
     * The last part of a dotted package name, e.g. "u3dbedwars" for "cn.quametia.u3dbedwars".
     */
    @JvmStatic
    fun splitPackageName(packageName: String): String {
        return packageName.substringAfterLast('.')
    }

    /**
     * The SHA-1 of the UTF-8 bytes of [text], as 40 lower-case hex digits.
     */
    @JvmStatic
    fun SHA1(text: String): String =
        MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * The language the game runs in: AppInfo.userLanguage once set, else the language of
     * [context] (or the device), as "en_US".
     */
    @JvmStatic
    fun getGameLanguage(context: Context?): String {
        if (AppInfo.userLanguage.isNotEmpty()) return AppInfo.userLanguage
        val locale = context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
        return if (locale.country.isEmpty()) locale.language else "${locale.language}_${locale.country}"
    }

    /**
     * The shared movies directory used before scoped storage (API < 29), or the app's own movies
     * directory when that is not available.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getOldExternalMediaDirectory(context: Context): String {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            ?: context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            ?: context.filesDir
        return dir.absolutePath
    }
}
