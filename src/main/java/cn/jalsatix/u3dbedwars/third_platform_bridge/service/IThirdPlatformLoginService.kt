/*
 * Contract for the routed login service, an ARouter IProvider. It starts one login per platform,
 * each with a result listener, and takes activity results tagged with a platform code.
 */
package cn.jalsatix.u3dbedwars.third_platform_bridge.service

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

interface IThirdPlatformLoginService: IProvider {

    fun callGoogleLogin(activity: Activity, listener: ThirdPlatformLoginResultListener)

    fun callFacebookLogin(activity: Activity, listener: ThirdPlatformLoginResultListener)

    fun callTwitterLogin(activity: Activity, listener: ThirdPlatformLoginResultListener)

    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        intentData: Intent,
        thirdPlatformType: Int
    )
}
