package cn.quametia.u3dbedwars.framework.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.telephony.TelephonyManager
import android.os.Environment
import cn.quametia.u3dbedwars.framework.base.BaseApp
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
     * The language the app shows, as a tag such as "en" or "pt-BR".
     */
    @JvmStatic
    fun getLanguage(context: Context?): String {
        val locale = context?.resources?.configuration?.locales?.get(0) ?: appLocale()
        return locale.toLanguageTag()
    }

    /**
     * The app's signing certificate as lower-case MD5 hex (sent as the bmg-sign header); kept in
     * AppInfo.apkSign once read, "" when the package has no signature.
     */
    @JvmStatic
    fun getSignature(): String {
        if (AppInfo.apkSign.isNotEmpty()) return AppInfo.apkSign
        val context = BaseApp.app ?: return ""
        val sign = try {
            @Suppress("DEPRECATION")
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            @Suppress("DEPRECATION")
            info.signatures?.firstOrNull()?.toByteArray()?.let { bytes ->
                MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
            } ?: ""
        } catch (e: Exception) {
            ""
        }
        AppInfo.apkSign = sign
        return sign
    }

    /**
     * The device's Settings.Secure.ANDROID_ID, "" when it cannot be read.
     */
    @JvmStatic
    fun getAndroidId(context: Context): String {
        return try {
            android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * AppInfo.packageName once set, else the context's package.
     */
    @JvmStatic
    fun getPackageName(context: Context): String {
        return AppInfo.packageName.ifEmpty { context.packageName }
    }

    /**
     * The language code the app shows, e.g. "en" or "zh".
     */
    @JvmStatic
    fun getUserLanguage(context: Context?): String {
        return appLocale().language
    }

    /**
     * Whether [email] looks like name@domain.tld.
     */
    @JvmStatic
    fun isEmail(email: String?): Boolean {
        if (email.isNullOrEmpty()) return false
        return Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$").matches(email)
    }

    /**
     * Draws [view] into a PNG named after [name] in the app's pictures folder; throws when it
     * cannot be written.
     */
    @JvmStatic
    fun screenPic(context: Context, name: String, view: android.view.View) {
        val bitmap = android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        java.io.File(dir, "${name.ifEmpty { "account" }}_${System.currentTimeMillis()}.png").outputStream().use {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /**
     * The country code (e.g. "US") of the device: the SIM's country, else the app's locale.
     */
    @JvmStatic
    fun getCountry(context: Context?): String {
        val telephony = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val sim = telephony?.simCountryIso ?: ""
        if (sim.isNotEmpty()) return sim.uppercase(Locale.ROOT)
        val locale = context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
        return locale.country
    }

    /**
     * Whether the app [packageName] is installed.
     */
    @JvmStatic
    fun checkApkExist(context: Context?, packageName: String): Boolean {
        context ?: return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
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
     * The app's first external media directory (the one the media scanner indexes; deprecated
     * from API 30, where media goes through MediaStore), or its files dir when none is mounted.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getOldExternalMediaDirectory(context: Context): String {
        return (context.externalMediaDirs.firstOrNull() ?: context.filesDir).absolutePath
    }
}
