/*
 * Hosts the secret-question step of password recovery. It builds its view model once, through a
 * factory that receives the application and the fragment arguments. It then binds the view model
 * to the layout and empties the answer field each time the view model fires its clear-input event.
 */
package cn.quametia.blockmango.user.ui.password.sub.question

import androidx.lifecycle.ViewModelProvider
import cn.quametia.blockmango.user.ui.password.sub.FindBaseFragment
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.user.databinding.UserFragmentFindByQuestionBinding

/**
 * 通过密保问题找回密码
 */
class FindByQuestionFragment : FindBaseFragment<UserFragmentFindByQuestionBinding, FindByQuestionVM>() {

    override val mViewModel: FindByQuestionVM by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this, BaseViewModelFactory(
                requireActivity().application,
                arguments
            )
        ).get(FindByQuestionVM::class.java)
    }

    override fun onBindViewModel() {
        mViewBinding?.viewModel = mViewModel
    }

    override fun onObserveUIEvent() {
        super.onObserveUIEvent()
        mViewModel.uiEvent.clearInputEvent.observe(this) {
            // Only the text view is cleared here; the view model resets its own stored answer in
            // the same step.
            mViewBinding?.etAnswer?.setText("")
        }
    }
}
