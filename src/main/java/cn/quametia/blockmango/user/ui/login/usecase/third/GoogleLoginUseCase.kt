/*
 * Runs a Google sign-in through ThirdPlatformManager and relays the result to the caller's
 * IThirdPartyLoginListener. Every outcome is logged to DataReport as a success or failure event.
 * onResultHandler passes activity results to the bridge with the Google type code.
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

class GoogleLoginUseCase: IThirdPartyLoginUseCase {
    override fun login(activity: Activity, listener: IThirdPartyLoginListener) {
        ThirdPlatformManager.callGoogleLogin(activity, object : ThirdPlatformLoginResultListener{
            // Called by the bridge on success, with its thirdPlatformType ignored here.
            override fun loginSuccess(userId: String, userName: String, token: String, thirdPlatformType: Int) {
                // The caller gets the bridge's values plus the source tag "bedwar-google", before
                // the report is sent.
                listener.loginSuccessful(userId, userName, token, "bedwar-google")

                val paramsMap = mutableMapOf<String, String>()
                paramsMap["result"] = "success"
                DataReport.report("ubw_google_login_result", paramsMap)
            }

            override fun loginFailed(code: Int, msg: String, thirdPlatformType: Int) {
                // Unlike the Facebook and Twitter cases, the caller is told of the failure before
                // the message is toasted. Closing the activity still comes after both.
                listener.loginFailure()
                Power.dialog.showToast(msg)
                listener.closeActivity()

                val paramsMap = mutableMapOf<String, String>()
                paramsMap["result"] = "failed"
                // One event name covers both results, told apart by "result".
                DataReport.report("ubw_google_login_result", paramsMap)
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
        // A missing Intent is swapped for an empty one so that a non-null value is always
        // forwarded.
        ThirdPlatformManager.handleActivityResult(
            requestCode,
            resultCode,
            data ?: Intent(),
            // Google login type
            101
        )
    }
}
