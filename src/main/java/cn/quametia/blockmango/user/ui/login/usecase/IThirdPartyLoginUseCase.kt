/*
 * Starts a third-party login from an activity, then handles the activity result, reporting the
 * outcome to a listener.
 */
package cn.quametia.blockmango.user.ui.login.usecase

import android.app.Activity
import android.content.Intent

interface IThirdPartyLoginUseCase {
    fun login(activity: Activity, listener: IThirdPartyLoginListener): Unit
    fun onResultHandler(requestCode: Int, resultCode: Int, data: Intent?, context: Activity, listener: IThirdPartyLoginListener): Unit
}
