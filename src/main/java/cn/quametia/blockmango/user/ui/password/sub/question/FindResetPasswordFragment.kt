/*
 * Hosts the reset-password page. It creates its view model once, through a factory given the
 * application and the fragment arguments, and binds it to the layout. Each time the view model
 * raises showSafeCtrlDialogEvent, it opens SafeCtrlDialog on the host activity.
 */
package cn.quametia.blockmango.user.ui.password.sub.question

import androidx.lifecycle.ViewModelProvider
import cn.quametia.blockmango.user.ui.dialog.SafeCtrlDialog
import cn.quametia.blockmango.user.ui.password.sub.FindBaseFragment
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.user.databinding.UserFragmentResetPasswordBinding

class FindResetPasswordFragment :
    FindBaseFragment<UserFragmentResetPasswordBinding, FindResetPasswordVM>() {

    override val mViewModel: FindResetPasswordVM by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this, BaseViewModelFactory(
                requireActivity().application,
                arguments
            )
        ).get(FindResetPasswordVM::class.java)
    }

    override fun onBindViewModel() {
        mViewBinding?.viewModel = mViewModel
    }

    /**
     * Adds nothing beyond the base class setup.
     */
    override fun onFragmentInit() {
        super.onFragmentInit()
    }

    override fun onObserveUIEvent() {
        super.onObserveUIEvent()
        mViewModel.showSafeCtrlDialogEvent.observe(this) {
            // 显示风控窗口
            SafeCtrlDialog.show(requireActivity())
        }
    }
}
