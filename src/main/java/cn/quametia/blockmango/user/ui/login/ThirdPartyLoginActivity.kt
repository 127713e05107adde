/*
 * Runs a third-party sign-in on its own screen and turns the outcome into an account login. The
 * launch helpers put a type key in the intent. On init that key picks a sign-in use case from the
 * map, and the use case calls back into this activity as its listener. A successful callback
 * builds a form from the returned id, token and type and hands it to the view model, whose UI
 * events then open password change, show the result or close the page. Activity results are routed
 * to the same use case, so the key must still be set when they arrive.
 */
package cn.quametia.blockmango.user.ui.login

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import cn.quametia.blockmango.user.ServiceHolder
import cn.quametia.blockmango.user.event.CloseLoginPageEvent
import cn.quametia.blockmango.user.http.entity.LoginRegisterAccountForm
import cn.quametia.blockmango.user.ui.ChangePasswordActivity
import cn.quametia.blockmango.user.ui.login.usecase.IThirdPartyLoginListener
import cn.quametia.blockmango.user.ui.login.usecase.IThirdPartyLoginUseCase
import cn.quametia.blockmango.user.ui.login.usecase.third.FacebookLoginUseCase
import cn.quametia.blockmango.user.ui.login.usecase.third.GoogleLoginUseCase
import cn.quametia.blockmango.user.ui.login.usecase.third.TwitterLoginUseCase
import cn.quametia.blockmango.user_bridge.event.EventKey
import cn.quametia.u3dbedwars.framework.base.mvvm.v.BaseMvvmActivity
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.user.databinding.UserActivityThirdLoginActivityBinding
import com.gyf.immersionbar.ImmersionBar
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class ThirdPartyLoginActivity : BaseMvvmActivity<UserActivityThirdLoginActivityBinding, ThirdPartyLoginVM>(), IThirdPartyLoginListener {
    /**
     * Created lazily without locking, so it must first be read on the main thread; the factory
     * gives the view model the application and the intent extras.
     */
    override val mViewModel: ThirdPartyLoginVM by lazy(LazyThreadSafetyMode.NONE) {
        val factory = BaseViewModelFactory(
            application, intent?.extras
        )
        ViewModelProvider(this, factory).get(ThirdPartyLoginVM::class.java)
    }

    /**
     * Set from the "type" extra in onActivityInit and empty until then; a key that is not in
     * useCaseMap matches no use case.
     */
    var type: String = ""

    private val useCaseMap = mutableMapOf<String, IThirdPartyLoginUseCase>().apply {
        put("bedwar-google", GoogleLoginUseCase())
        put("bedwar-facebook", FacebookLoginUseCase())
        put("bedwar-twitter", TwitterLoginUseCase())

    }

    companion object {
        fun startGoogleLogin(context: Context) {
            start(context, "bedwar-google")
        }

        fun startFacebookLogin(context: Context) {
            start(context, "bedwar-facebook")
        }

        fun startTwitterLogin(context: Context) {
            start(context, "bedwar-twitter")
        }

        /**
         * A plain Application context has no task of its own, so NEW_TASK is added before
         * starting.
         */
        fun start(context: Context, type: String) {
            val intent = Intent(context, ThirdPartyLoginActivity::class.java)
            intent.putExtra("type", type)
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun loginSuccessful(
        userId: String,
        userName: String,
        token: String,
        loginType: String,
        picUrl: String
    ) {
        val form = LoginRegisterAccountForm().apply {
            uid = userId
            // The third-party token is sent in the password field, and the login type is sent as
            // the platform.
            password =  token
            platform = loginType
        }
        mViewModel.login(form)
        Power.logger.i("ThirdPartyLoginActivity", "loginSuccessful: userId:$userId loginType:$loginType")
    }

    override fun loginFailure() {

    }

    override fun onActivityPreCreate() {
        super.onActivityPreCreate()
        ImmersionBar.with(this)
            .init()
    }

    override fun onBindViewModel() {
        mViewBinding.viewModel = mViewModel
    }

    override fun onActivityInit() {
        super.onActivityInit()
        // For example, startGoogleLogin puts "bedwar-google", which selects GoogleLoginUseCase; a
        // missing extra becomes "", so useCase is null and no sign-in starts while the page stays
        // open.
        type = intent.getStringExtra("type") ?: ""
        val useCase = useCaseMap[type]
        useCase?.login(this, this)

        registerMsg()

        // Either this finish-login event or a CloseLoginPageEvent from registerMsg closes the
        // page.
        Power.eventbus.register(this, EventKey.EVENT_FINISH_LOGIN) {
            finish()
        }
    }


    override fun onObserveUIEvent() {
        super.onObserveUIEvent()

        with(mViewModel) {
            uiEvent.showChangePasswordDialogEvent.observe(this@ThirdPartyLoginActivity) {
                ChangePasswordActivity.start(this@ThirdPartyLoginActivity)
            }
            uiEvent.loginResult.observe(this@ThirdPartyLoginActivity) {
                // onRetry resends the form the view model cached on error, and any failure closes
                // the page.
                LoginResultHandler.handleResponse(this@ThirdPartyLoginActivity, it,
                    onRetry = {
                        mViewModel.reLogin()
                    }, onFail = {_, _ ->
                        finish()
                    }
                )
            }
            uiEvent.loginSuccessEvent.observe(this@ThirdPartyLoginActivity) {
                finish()

                // The event also reaches other pages registered for CloseLoginPageEvent, including
                // this activity's own handler from registerMsg.
                Power.eventbus.postEvent(CloseLoginPageEvent())
            }
            uiEvent.showForceMakeRoleEvent.observe(this@ThirdPartyLoginActivity) {
                ServiceHolder.accountService?.forceMakeRole(null)
            }
        }
    }


    private fun registerMsg() {
        Power.eventbus.register(this, CloseLoginPageEvent::class.java) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any exception while the use case handles the result ends the page rather than leaving it
        // open.
        try {
            val useCase = useCaseMap[type]
            useCase?.onResultHandler(requestCode, resultCode, data, this, this)
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }

    }

    override fun closeActivity() {
        // finish is posted to the root view's queue, so it runs on the main thread after the
        // current work, whichever thread the use case calls from.
        mViewBinding.root.post {
            finish()
        }
    }
}
