/*
 * Supplies the background image path and a version label for the user activity. The label starts
 * empty and is filled when the game service answers getGameInfo. If ServiceHolder.gameService is
 * null, no request is made and the label stays empty.
 */
package cn.quametia.blockmango.user.ui

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField

import cn.quametia.blockmango.game_bridge.other.GetGameInfoCallback
import cn.quametia.blockmango.user.ServiceHolder
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.utils.FileUtils

class UserVM(app: Application, bundle: Bundle?) : BaseViewModel(app, bundle) {

    //显示资源版本号
    val versionText = ObservableField("")

    //本地背景图
    val localBgUrl = ObservableField(FileUtils.getGameBGResFilePath() ?: "")

    init {
        ServiceHolder.gameService?.getGameInfo(object : GetGameInfoCallback {
            override fun callback(
                gameId: String,
                engineVersion: Long,
                resVersion: String,
                resVersionLong: Long,
                isSuccess: Boolean,
                msg: String
            ) {
                // Set whatever isSuccess reports. For example, app version 1.2, engine 5 and
                // resVersionLong 30 give "Android_1.2_Eng_5_Res_30".
                versionText.set("Android_${AppInfo.appVersion}_Eng_$engineVersion" + "_Res_$resVersionLong")
            }
        })
    }
}
