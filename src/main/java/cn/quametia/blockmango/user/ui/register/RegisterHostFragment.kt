/*
 * Hosts the two register steps as child fragments and switches between them. The starting page
 * comes from a boolean argument, read through RegisterHostVM. RegisterPageEvent values 1 and 2 on
 * Power.eventbus then switch to the register or make-role page. Switching hides the current child
 * and shows the target, so each child keeps its state. A child is added only the first time it is
 * shown.
 */
package cn.quametia.blockmango.user.ui.register

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import cn.quametia.blockmango.user.event.RegisterPageEvent
import cn.quametia.u3dbedwars.framework.base.mvvm.v.BaseMvvmFragment
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserFragmentRegisterHostBinding

class RegisterHostFragment : BaseMvvmFragment<UserFragmentRegisterHostBinding, RegisterHostVM>() {
    companion object {
        fun newInstance(isForceMakeRole: Boolean): RegisterHostFragment =
            RegisterHostFragment().apply {
                arguments = Bundle().apply {
                    // Use the same key spelling wherever this flag is read. makeRoleFragment
                    // writes it under the same name.
                    putBoolean("KYE_FORCE_MAKE_ROLE", isForceMakeRole)
                }
            }
    }

    private var currentFragment: Fragment? = null

    /**
     * Built lazily once, so every switch reuses the same instance.
     */
    private val registerFragment: RegisterFragment by lazy {
        RegisterFragment()
    }

    private val makeRoleFragment: MakeRoleFragment by lazy {
        MakeRoleFragment().apply {
            arguments = Bundle().apply {
                // Reads the host view model on first access, which forwards the host's flag to the
                // child's arguments.
                putBoolean("KYE_FORCE_MAKE_ROLE", mViewModel.isForceMakeRole)
            }
        }
    }

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, BaseViewModelFactory(requireActivity().application, arguments))[RegisterHostVM::class.java]
    }

    override val mViewModel: RegisterHostVM
        get() = viewModel

    override fun onBindViewModel() {
        mViewBinding?.viewModel = mViewModel
        mViewBinding?.lifecycleOwner = this
    }

    override fun onFragmentInit() {
        super.onFragmentInit()

        when {
            mViewModel.isForceMakeRole -> {
                replaceFragment(makeRoleFragment)

            }

            else -> {
                replaceFragment(registerFragment)
            }
        }

        Power.eventbus.register(
            this,
            RegisterPageEvent::class.java
        ) {
            // Values other than 1 and 2 are ignored.
            when (it.page) {
                // register page
                1 -> replaceFragment(registerFragment)

                // make-role page
                2 -> replaceFragment(makeRoleFragment)
            }
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // Prevents an empty transaction when the requested page is already shown.
        if (fragment == currentFragment) {
            return
        }

        childFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_NONE)
            currentFragment?.let(::hide)
            currentFragment = fragment
            // Adding a fragment that is already added throws, so a child is only added once, then
            // hidden and shown.
            if (!fragment.isAdded) {
                add(R.id.fl_frg, fragment, tag)
            }
            show(fragment)
        }.commitAllowingStateLoss()
    }


}
