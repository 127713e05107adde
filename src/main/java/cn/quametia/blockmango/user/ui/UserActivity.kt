/*
 * Hosts the login, register and find-password fragments in one container and shows one at a time.
 * onActivityInit shows LoginFragment first and then subscribes to the event bus. A UserPageEvent
 * switches pages by its page number, and an AccountRegisterEvent finishes the activity.
 * curFragment remembers the shown fragment, so showFragment can remove it and onNewIntent and
 * onBackPressed can check its type.
 */
package cn.quametia.blockmango.user.ui

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import cn.quametia.blockmango.user.event.UserPageEvent
import cn.quametia.blockmango.user.ui.login.LoginFragment
import cn.quametia.blockmango.user.ui.password.FindPasswordFragment
import cn.quametia.blockmango.user.ui.register.RegisterHostFragment
import cn.quametia.u3dbedwars.framework.base.mvvm.v.BaseMvvmActivity
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.framework.event.AccountRegisterEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserActivityUserBinding

import com.gyf.immersionbar.ImmersionBar

import kotlin.LazyThreadSafetyMode

class UserActivity : BaseMvvmActivity<UserActivityUserBinding, UserVM>() {

    /**
     * Created on first access without synchronization. It is built through BaseViewModelFactory
     * from the application and the intent extras.
     */
    override val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            BaseViewModelFactory(application, intent?.extras)
        ).get(UserVM::class.java)
    }

    /**
     * Holds the last fragment passed to showFragment. It is null until onActivityInit shows the
     * login page.
     */
    var curFragment:Fragment? = null

    override fun onActivityPreCreate() {
        super.onActivityPreCreate()
        ImmersionBar.with(this).init()
    }

    override fun onBindViewModel() {
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
    }

    override fun onActivityInit() {
        super.onActivityInit()
        showFragment(LoginFragment())
        registerMsg()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent returns to login unless login is already showing, so an open login page is
        // not replaced by a fresh instance.
        if (curFragment !is LoginFragment){
            showFragment(LoginFragment())
        }
    }

    private fun registerMsg(){
        // Page 1 shows login, page 2 shows register through newInstance(false), and page 3 shows
        // find-password. Any other page value is ignored.
        Power.eventbus.register(this, UserPageEvent::class.java) { event ->
            when (event.page) {
                1 -> {//登录
                    showFragment(LoginFragment())
                }
                2 -> {//注册
                    showFragment(RegisterHostFragment.newInstance(false))
                }
                3 -> {//找回密码
                    showFragment(FindPasswordFragment())
                }
            }
        }

        Power.eventbus.register(this, AccountRegisterEvent::class.java) {
            finish()
        }
    }

    private fun showFragment(fragment:Fragment){
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.base_fragment_in,
            R.anim.base_fragment_out
        )
        // The previous fragment is removed in the same transaction that adds the new one, so only
        // one of these fragments sits in the container.
        curFragment?.let {
            transaction.remove(it)
        }
        curFragment = fragment
        // curFragment changes at once, while commit() only schedules the transaction.
        transaction.add(mViewBinding.flContainer.id, fragment).commit()
    }

    override fun onBackPressed() {
        // Only the find-password page gets the default back behaviour. On every other page the
        // press is ignored.
        if (curFragment is FindPasswordFragment){
            super.onBackPressed()
        }
    }
}
