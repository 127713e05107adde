/*
 * Lets each feature module add its network response interceptors to the shared
 * NetworkResponseHandler when the module is created, in the main process or any other process;
 * overrides must call super to keep this.
 */
package cn.quametia.u3dbedwars.framework.base

import android.app.Application
import cn.quametia.u3dbedwars.framework.power.remote.NetworkResponseHandler
import cn.quametia.u3dbedwars.framework.power.remote.NetworkResponseInterceptor

abstract class BaseModuleApp : IApp {

    override fun onCreateMainProcess(application: Application) {
        NetworkResponseHandler.addInterceptors(registerNetworkResponseInterceptor())
    }

    override fun onCreateChildProcess(application: Application, processName: String) {
        NetworkResponseHandler.addInterceptors(registerNetworkResponseInterceptor())
    }

    abstract fun registerNetworkResponseInterceptor(): MutableList<NetworkResponseInterceptor>
}
