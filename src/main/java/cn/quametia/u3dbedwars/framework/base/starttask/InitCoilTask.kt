/*
 * Start task that installs the app-wide Coil image loader, which uses the OkHttp client from
 * HttpClientManager for picture downloads.
 */
package cn.quametia.u3dbedwars.framework.base.starttask

import android.app.Application
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.base.http.HttpClientManager
import coil.Coil
import coil.ImageLoader

class InitCoilTask(private val app: Application) : AppStartTask() {
    override fun run() {
        // A factory lambda is registered instead of a built loader, so Coil builds the ImageLoader
        // when it first needs one.
        Coil.setImageLoader{
            ImageLoader.Builder(app)
                .okHttpClient(HttpClientManager.createLoadPictureClient())
                .build()
        }
    }

    override fun isRunOnMainThread(): Boolean {
        return true
    }

    override fun needWait(): Boolean {
        return true
    }
}
