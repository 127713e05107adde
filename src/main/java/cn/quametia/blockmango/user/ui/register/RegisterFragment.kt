/*
 * Backs the register page: it binds RegisterVM to the layout and shows the user agreement dialog
 * when the view model reports a click on it. The view model is scoped to this fragment and built
 * from its arguments through BaseViewModelFactory.
 */
package cn.quametia.blockmango.user.ui.register

import androidx.lifecycle.ViewModelProvider
import cn.quametia.blockmango.user.ui.dialog.UserAgreementDialog
import cn.quametia.u3dbedwars.framework.base.mvvm.v.BaseMvvmFragment
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.user.databinding.UserFragmentRegisterBinding

class RegisterFragment : BaseMvvmFragment<UserFragmentRegisterBinding, RegisterVM>() {
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, BaseViewModelFactory(requireActivity().application, arguments))[RegisterVM::class.java]
    }

    override val mViewModel: RegisterVM
        get() = viewModel

    override fun onBindViewModel() {
        mViewBinding?.viewModel = mViewModel
        mViewBinding?.lifecycleOwner = this
    }

    override fun onObserveUIEvent() {
        super.onObserveUIEvent()
        // A new dialog is built on every event, tied to the host activity.
        mViewModel.uiEvent.clickUserAgreementEvent.observe(this) {
            UserAgreementDialog(requireActivity()).show()
        }
    }


}
