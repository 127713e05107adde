/*
 * A thin wrapper over ARouter: init starts ARouter, and build and navigation delegate to the
 * ARouter singleton, so init must run before them.
 */
package cn.quametia.u3dbedwars.framework.power.router

import android.app.Application
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object Router {

    private var hasInit = false

    /**
     * 初始化 ARouter
     */
    fun init(app: Application) {
        // After the first successful init, later calls return early, so ARouter.init runs only
        // once.
        if (hasInit) {
            return
        }
        ARouter.init(app)
        hasInit = true
    }

    fun build(path: String): Postcard {
        return ARouter.getInstance().build(path)
    }

    fun build(uri: Uri): Postcard {
        return ARouter.getInstance().build(uri)
    }

    fun <T> navigation(service: Class<T>): T {
        return ARouter.getInstance().navigation(service)
    }
}
