/*
 * Starts a Facebook sign-in through ThirdPlatformManager and passes the outcome to the caller's
 * IThirdPartyLoginListener. Each outcome is also logged through DataReport. login starts the flow,
 * and onResultHandler forwards activity results to the bridge under the Facebook type code.
 */
package cn.quametia.blockmango.user.ui.login.usecase.third

import android.app.Activity
import android.content.Intent

import cn.quametia.blockmango.user.report.DataReport
import cn.quametia.blockmango.user.ui.login.usecase.IThirdPartyLoginListener
import cn.quametia.blockmango.user.ui.login.usecase.IThirdPartyLoginUseCase
import cn.quametia.u3dbedwars.framework.power.Power
import cn.jalsatix.u3dbedwars.third_platform_bridge.manager.ThirdPlatformManager
import cn.jalsatix.u3dbedwars.third_platform_bridge.service.ThirdPlatformLoginResultListener

class FacebookLoginUseCase: IThirdPartyLoginUseCase {

    override fun login(activity: Activity, listener: IThirdPartyLoginListener) {
        // The anonymous listener captures the caller's listener, so whichever callback the bridge
        // invokes reports back through it.
        ThirdPlatformManager.callFacebookLogin(activity, object : ThirdPlatformLoginResultListener {
            override fun loginSuccess(userId: String, userName: String, token: String, thirdPlatformType: Int) {
                // The bridge's userId, userName and token pass through unchanged, tagged with the
                // fixed source "bedwar-facebook". The report is sent only after the caller's
                // callback returns.
                listener.loginSuccessful(userId, userName, token, "bedwar-facebook")

                val paramsMap = mutableMapOf<String, String>()
                paramsMap["result"] = "success"
                DataReport.report("ubw_facebook_login_result", paramsMap)

            }

            override fun loginFailed(code: Int, msg: String, thirdPlatformType: Int) {
                // The bridge's message is toasted first, then the caller hears of the failure and
                // is asked to close its activity.
                Power.dialog.showToast(msg)
                listener.loginFailure()
                listener.closeActivity()

                val paramsMap = mutableMapOf<String, String>()
                // Success and failure share one event name and differ only in the "result" value.
                paramsMap["result"] = "failed"
                DataReport.report("ubw_facebook_login_result", paramsMap)
            }

        })
    }

    override fun onResultHandler(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        context: Activity,
        listener: IThirdPartyLoginListener
    ) {
        // A null result Intent becomes an empty one, so the bridge always receives a non-null
        // Intent.
        ThirdPlatformManager.handleActivityResult(
            requestCode,
            resultCode,
            data ?: Intent(),
            // Facebook login type
            201
        )
    }
}
