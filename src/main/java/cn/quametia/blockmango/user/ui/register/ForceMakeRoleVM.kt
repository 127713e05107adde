/*
 * Holds the bound state for the forced role-creation screen: a build description string filled in
 * asynchronously, and a local background image path.
 */
package cn.quametia.blockmango.user.ui.register

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField

import cn.quametia.blockmango.game_bridge.other.GetGameInfoCallback
import cn.quametia.blockmango.user.ServiceHolder
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.utils.FileUtils

class ForceMakeRoleVM(app: Application, bundle: Bundle?) : BaseViewModel(app, bundle) {

    val versionText = ObservableField("")
    /**
     * Falls back to an empty string when no background file path is available.
     */
    val localBgUrl = ObservableField(FileUtils.getGameBGResFilePath() ?: "")

    init {
        // If gameService is null, no callback is registered and versionText stays empty.
        ServiceHolder.gameService?.getGameInfo(object :GetGameInfoCallback {
            override fun callback(gameId: String, engineVersionId: Long, resVersion: String, version: Long, isDirSuccess: Boolean, msg: String
            ) {
                // Joins the parts with underscores; for example app version 1.2, code 12, engine
                // 5, resource r3 and version 7 give Android_1.2_12_5_r3_7.
                versionText.set("Android_" + AppInfo.appVersion + "_" +AppInfo.appVersionCode + "_" + engineVersionId+ "_" + resVersion + "_" + version
             )
            }
        })
    }
}
