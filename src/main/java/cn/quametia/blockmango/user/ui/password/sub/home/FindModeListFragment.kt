/*
 * Hosts the recovery-mode list page and defines the Bundle keys shared with the pages around it:
 * FindInputUserIdVM writes the id, the email flag and the question list, and FindModeListVM reads
 * the flag and the list.
 */
package cn.quametia.blockmango.user.ui.password.sub.home

import androidx.lifecycle.ViewModelProvider
import cn.quametia.blockmango.user.ui.password.sub.FindBaseFragment
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.user.databinding.UserFragmentFindModeListBinding

class FindModeListFragment: FindBaseFragment<UserFragmentFindModeListBinding, FindModeListVM>() {

    companion object {
        const val KEY_USER_ID = "KEY_USER_ID"
        const val KEY_IS_BIND_EMAIL = "KEY_IS_BIND_EMAIL"
        const val KEY_QUESTION_LIST = "KEY_QUESTION_LIST"
        const val KEY_AUTH_CODE = "KEY_AUTH_CODE"
    }

    /**
     * The view model is scoped to this fragment, and the factory receives the fragment arguments
     * that carry the keys above.
     */
    override val mViewModel: FindModeListVM by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            BaseViewModelFactory(requireActivity().application, arguments)
        ).get(FindModeListVM::class.java)
    }

    override fun onBindViewModel() {
        mViewBinding?.viewModel = mViewModel
    }

}
