/*
 * Holds app-wide settings in one mutable singleton: version, package, signature, channel, base and
 * backup URLs, and report and analytics settings. Assigning packageName also recomputes
 * splitPackageName, so the two stay in step.
 */
package cn.quametia.u3dbedwars.framework.entity

import cn.quametia.u3dbedwars.framework.utils.CommonHelper

object AppInfo {

    var appVersion: String = ""
    var appVersionCode = 0
    var packageName: String = ""
        set(value) {
            field = value
            // Runs on every assignment, so splitPackageName follows packageName; a direct write to
            // splitPackageName is replaced by the next packageName write.
            splitPackageName = CommonHelper.splitPackageName(value)
        }

    var apkSign: String = ""
    var rootPath: String? = null
    var channelId: String = ""

    var fixedUrl: String = ""
    var fixedUrlBackup: String = ""
    var tempUrl: String = ""
    var tempBackupUrl: String = ""
    var baseUrl: String = ""
    var backupBaseUrl: String = ""
    var h5ReleaseUrl: String = "https://www.h5-portal.example"
    var packageNameEn: String = ""
    var env: String = ""
    var hasReportMd5 = false
    var splitPackageName: String = ""
    val ipAddress: String = ""
    var userLanguage: String = ""
    var reportHuaweiBaseUrl: String = ""
    var reportHuaweiBackupUrl: String = ""
    var reportHuaweiSecret: String = ""
    var remoteConfig: AppConfig = AppConfig()
    var certInfo: String = ""
    var adjustAppId: String = ""

    //远程开关客户端吗是否启用MTP
    var isOpenMtp = false

    var shushuApiId: String = ""
    var shushuServiceUrl: String = ""

    var loginHost = ""

    /**
     * Lists only some fields; baseUrl, backupBaseUrl, the report and secret fields, remoteConfig,
     * certInfo and loginHost are left out of the output.
     */
    override fun toString(): String {
        return "AppInfo(appVersion='$appVersion', appVersionCode=$appVersionCode, packageName='$packageName', apkSign='$apkSign', rootPath=$rootPath, channelId='$channelId', fixedUrl='$fixedUrl', fixedUrlBackup='$fixedUrlBackup', tempUrl='$tempUrl', tempBackupUrl='$tempBackupUrl', packageNameEn='$packageNameEn', env='$env', splitPackageName='$splitPackageName', ipAddress='$ipAddress', userLanguage='$userLanguage')"
    }
}
