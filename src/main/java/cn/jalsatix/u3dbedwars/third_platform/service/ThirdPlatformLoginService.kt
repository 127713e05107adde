/*
 * Runs Google, Facebook and Twitter sign-in behind the bridge login interface, and is registered
 * as a routed service. Each call*Login method starts that platform's sign-in from an Activity and
 * reports back through a ThirdPlatformLoginResultListener, tagged with a platform type: 101 for
 * Google, 201 for Facebook and 301 for Twitter. Facebook and Twitter depend on init having created
 * their SDK clients, and the call methods run init on demand while isInit is false. The host
 * activity must pass its activity results to handleActivityResult with the matching type, because
 * that is where the SDK callbacks and the stored Google listener fire.
 */
package cn.jalsatix.u3dbedwars.third_platform.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import cn.jalsatix.u3dbedwars.third_platform.R
import cn.jalsatix.u3dbedwars.third_platform_bridge.Constant
import cn.jalsatix.u3dbedwars.third_platform_bridge.service.IThirdPlatformLoginService
import cn.jalsatix.u3dbedwars.third_platform_bridge.service.ThirdPlatformLoginResultListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterAuthToken
import com.twitter.sdk.android.core.TwitterConfig
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient

@Route(path = Constant.THIRD_PLATFORM_LOGIN_SERVICE)
class ThirdPlatformLoginService : IThirdPlatformLoginService {

    private var googleSignInClient: GoogleSignInClient? = null
    private var facebookCallbackManager: CallbackManager? = null
    private var twitterAuthClient: TwitterAuthClient? = null
    /**
     * Google's result only arrives later, in handleActivityResult, so the listener is kept here;
     * each callGoogleLogin call replaces the one before it.
     */
    private var googleThirdPlatformLoginResultListener: ThirdPlatformLoginResultListener? = null
    /**
     * Set only at the end of a successful init, so if init throws it stays false and the next
     * Facebook or Twitter call tries init again.
     */
    private var isInit = false

    override fun callGoogleLogin(activity: Activity, listener: ThirdPlatformLoginResultListener) {
        googleThirdPlatformLoginResultListener = listener
        // Any status other than SUCCESS is reported as failure 400 with type 101, and no sign-in
        // intent is started.
        val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
        if (result != com.google.android.gms.common.ConnectionResult.SUCCESS) {
            listener.loginFailed(400, "Please Install Google Play Service", 101)
            return
        }

        // Requests an ID token for server_client_id; if BaseApp.app is null, an empty client id is
        // passed instead.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(BaseApp.app?.getString(R.string.server_client_id) ?: "")
            .requestProfile()
            .requestEmail()
            .build()

        // The client is built once and then reused, so later calls keep the options and activity
        // context from the first call.
        if (googleSignInClient == null) {
            googleSignInClient = GoogleSignIn.getClient(activity, gso)
        }
        // Request code 101 equals the Google platform type; the result must reach
        // handleActivityResult with thirdPlatformType 101.
        activity.startActivityForResult(
            googleSignInClient!!.signInIntent,
            101
        )
    }

    override fun callFacebookLogin(activity: Activity, listener: ThirdPlatformLoginResultListener) {
        if (!isInit) {
            init(activity.application)
        }
        try{
            // facebookCallbackManager is null if init failed. Any exception thrown here or by
            // logInWithReadPermissions is caught below and reported as a failure with type 201.
            LoginManager.getInstance().registerCallback(facebookCallbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        val info = String.format("id: %s", result.accessToken.userId)
                        Log.d("Facebook", info)
                        // The name comes from the cached current profile, which may be null, and
                        // the name then stays empty.
                        val currentProfile = Profile.getCurrentProfile()
                        var name: String = ""
                        if (currentProfile != null){
                            name = currentProfile.name ?: ""
                        }
                        listener.loginSuccess(result.accessToken.userId, name, result.accessToken.token, 201)
                    }
                    override fun onCancel() {
                        Log.d("Facebook", "facebook login cancel")
                        listener.loginFailed(400, "facebook login cancel", 201)
                    }

                    override fun onError(error: FacebookException) {
                        // After an authorization error, any current access token is logged out, so
                        // the next attempt starts without that session.
                        if (error is FacebookAuthorizationException) {
                            val accessToken = AccessToken.getCurrentAccessToken()
                            if (accessToken != null) {
                                LoginManager.getInstance().logOut()
                            }
                        }
                        Log.d("Facebook", "facebook login error:" + error.message)
                        listener.loginFailed(400, "facebook login error: " + error.message, 201)
                    }
                })
            LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile"))
        }catch (e : Exception){
            Log.e("Facebook","facebook login failed")
            listener.loginFailed(400, "facebook login failed", 201)
        }
    }

    override fun callTwitterLogin(activity: Activity, listener: ThirdPlatformLoginResultListener) {
        if (!isInit) {
            init(activity.application)
        }
        try {

            // Sign-in requires the Twitter app to be installed; otherwise it fails with type 301
            // before authorize is called.
            if (!CommonHelper.checkApkExist(activity, "com.twitter.android")){
                listener.loginFailed(400, "Please Install Twitter", 301)
                return
            }


            twitterAuthClient?.authorize(activity, object : Callback<TwitterSession>() {
                override fun success(twitterSessionResult: Result<TwitterSession>) {
                    try{
                        val session = twitterSessionResult.data
                        val msg = String.format("Login Success: userId: %s", session.userId)
                        Log.d("TwitterKit", msg)
                        // The authToken cast and any null access throw inside this try and are
                        // reported as a failure rather than escaping the callback.
                        listener.loginSuccess(session.userId.toString(), session.userName ?: "", (session.authToken as TwitterAuthToken).token ?: "", 301)
                    }catch (e: Exception){
                        listener.loginFailed(400, "Twitter Login Failed", 301)
                        Log.e("TwitterKit", "success exception")
                    }

                }

                override fun failure(e: TwitterException) {
                    val msg = String.format("Login with Twitter failure: %s", e.message)
                    Log.d("TwitterKit", msg)
                    listener.loginFailed(400, e.message?:"", 301)
                }
            })
        }catch (e : Exception){
            Log.e("TwitterKit", "init twitter login failed")
            e.printStackTrace()
            listener.loginFailed(400, "init twitter login failed", 301)
        }
    }

    /**
     * Dispatch uses thirdPlatformType, not requestCode, and any value other than 101, 201 or 301
     * is ignored.
     */
    override fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        intentData: Intent,
        thirdPlatformType: Int
    ) {
        when (thirdPlatformType) {
            201 -> {
                facebookCallbackManager?.onActivityResult(requestCode, resultCode, intentData)
            }
            301 -> {
                twitterAuthClient?.onActivityResult(requestCode, resultCode, intentData)
            }
            101 -> {
                try {
                    val task: Task<GoogleSignInAccount> =
                        GoogleSignIn.getSignedInAccountFromIntent(intentData)
                    // getResult throws ApiException when sign-in fails or is cancelled. Its
                    // message is sent as the failure text, and null id, name or token become empty
                    // strings on success.
                    val account = task.getResult(ApiException::class.java)
                    googleThirdPlatformLoginResultListener?.loginSuccess(account.id ?: "",account.displayName ?: "",account.idToken ?: "", thirdPlatformType)
                } catch (e: ApiException) {
                    e.printStackTrace()
                    googleThirdPlatformLoginResultListener?.loginFailed(400, "Google login failed, code: " + e.message, 101)
                }
            }
        }
    }

    /**
     * A null context does nothing. Otherwise it initializes the Facebook SDK and configures
     * Twitter with the consumer key and secret from resources, with debug logging on. Any
     * Exception or VerifyError is printed and swallowed, which leaves isInit false.
     */
    override fun init(context: Context?) {
        if (context != null) {
            try {
                FacebookSdk.sdkInitialize(context)
                val config = TwitterConfig.Builder(context).logger(DefaultLogger(Log.DEBUG))
                    .twitterAuthConfig(
                        TwitterAuthConfig(
                            context.getString(R.string.twitter_consumer_key),
                            context.getString(R.string.twitter_consumer_secret)
                        )
                    )
                    .debug(true)
                    .build()
                Twitter.initialize(config)
                // The clients are created only after both SDKs have initialized, so a throw in an
                // earlier step leaves them unset.
                twitterAuthClient = TwitterAuthClient()
                facebookCallbackManager = CallbackManager.Factory.create()
                isInit = true
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: VerifyError) {
                e.printStackTrace()
            }
        }
    }
}
