/*
 * Exposes, for data binding, the background file path that FileUtils returns, read once at
 * construction and empty when it returns null.
 */
package cn.quametia.blockmango.user.ui

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel
import cn.quametia.u3dbedwars.framework.utils.FileUtils

class BlockedVM(app: Application, bundle: Bundle?) : BaseViewModel(app, bundle) {

   val localBgUrl: ObservableField<String> = ObservableField(FileUtils.getGameBGResFilePath() ?: "")
}
