/*
 * Hosts the forced role-creation screen. It binds ForceMakeRoleVM to the layout and shows a
 * RegisterHostFragment in the container. Back presses are ignored, so the screen closes only when
 * an AccountRegisterEvent arrives through the event bus.
 */
package cn.quametia.blockmango.user.ui.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import cn.quametia.u3dbedwars.framework.base.mvvm.v.BaseMvvmActivity
import cn.quametia.u3dbedwars.framework.event.AccountRegisterEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.user.databinding.UserActivityMakeRoleBinding

import com.gyf.immersionbar.ImmersionBar

import kotlin.LazyThreadSafetyMode

class MakeRoleActivity : BaseMvvmActivity<UserActivityMakeRoleBinding, ForceMakeRoleVM>() {
    /**
     * The factory passes the intent extras, so the view model receives them as its Bundle.
     */
    override val mViewModel: ForceMakeRoleVM by lazy(LazyThreadSafetyMode.NONE) {
        val factory = BaseViewModelFactory(application, intent?.extras)
        ViewModelProvider(this, factory as ViewModelProvider.Factory).get(ForceMakeRoleVM::class.java)
    }
    var curFragment: Fragment?=null
    override fun onActivityPreCreate() {
        super.onActivityPreCreate()
        ImmersionBar.with(this)
                .init()
    }

    override fun onBindViewModel() {
        mViewBinding.viewModel = mViewModel
        // Setting the lifecycle owner lets the binding react to changes in the view model's
        // observable fields.
        mViewBinding.lifecycleOwner = this
    }

    override fun onActivityInit() {
        super.onActivityInit()
        showFragment(RegisterHostFragment.newInstance(true))
        registerMsg()
    }

    private fun registerMsg() {
        // Every AccountRegisterEvent closes the activity.
        Power.eventbus.register(this, AccountRegisterEvent::class.java) { event -> finish() }
    }

    /**
     * super is not called, so the system back action has no effect.
     */
    override fun onBackPressed() {
        // 禁止后退操作
    }

    /**
     * Removes the fragment currently shown and adds the new one in the same transaction;
     * curFragment records which fragment to remove next time.
     */
    private fun showFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (curFragment != null) {
            fragmentTransaction.remove(curFragment!!)
        }
        curFragment = fragment
        fragmentTransaction.add(mViewBinding.flContainer.id, fragment)
                .commit()
    }
}
