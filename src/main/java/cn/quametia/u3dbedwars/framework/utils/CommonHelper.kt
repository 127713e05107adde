package cn.quametia.u3dbedwars.framework.utils

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import cn.quametia.u3dbedwars.framework.entity.AppInfo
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
     * The language the app shows, as a tag such as "en" or "pt-BR".
     */
    @JvmStatic
    fun getLanguage(context: Context?): String {
        val locale = context?.resources?.configuration?.locales?.get(0) ?: appLocale()
        return locale.toLanguageTag()
    }

    /**
     * The app's first external media directory (the one the media scanner indexes; deprecated
     * from API 30, where media goes through MediaStore), or its files dir when none is mounted.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getOldExternalMediaDirectory(context: Context): String {
        return (context.externalMediaDirs.firstOrNull() ?: context.filesDir).absolutePath
    }
}
