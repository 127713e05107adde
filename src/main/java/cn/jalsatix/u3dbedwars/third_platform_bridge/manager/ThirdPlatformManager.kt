/*
 * Forwards Google, Facebook and Twitter login requests, and the activity results that follow them,
 * to a login service taken from Power.router. Every public method goes through the same lazy
 * getter. A service that is found is cached in loginService; a null lookup is stored as null, so
 * the router is asked again on the next call.
 */
package cn.jalsatix.u3dbedwars.third_platform_bridge.manager

import android.app.Activity
import android.content.Intent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.jalsatix.u3dbedwars.third_platform_bridge.service.IThirdPlatformLoginService
import cn.jalsatix.u3dbedwars.third_platform_bridge.service.ThirdPlatformLoginResultListener

object ThirdPlatformManager {
    private var loginService: IThirdPlatformLoginService? = null

    /**
     * The router's service is kept once found; while none is routed, each method below is a
     * silent no-op.
     */
    private val getLoginService
        get() = loginService ?: Power.router.navigation(IThirdPlatformLoginService::class.java)
            .also { loginService = it }

    fun callGoogleLogin(activity: Activity, callback: ThirdPlatformLoginResultListener) {
        getLoginService?.callGoogleLogin(activity,callback)
    }

    fun callFacebookLogin(activity: Activity, callback: ThirdPlatformLoginResultListener) {
        getLoginService?.callFacebookLogin(activity,callback)
    }

    fun callTwitterLogin(activity: Activity, callback: ThirdPlatformLoginResultListener) {
        getLoginService?.callTwitterLogin(activity,callback)
    }

    /**
     * Request code, result code, intent and platform code are all passed through unchanged.
     */
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        intentData: Intent,
        thirdPlatformType: Int
    ){
        getLoginService?.handleActivityResult(requestCode,resultCode,intentData,thirdPlatformType)
    }
}
