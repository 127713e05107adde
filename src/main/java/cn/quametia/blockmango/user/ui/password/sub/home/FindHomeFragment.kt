/*
 * Shows the first page of the password-recovery flow, creating a FindHomeVM scoped to this
 * fragment and handing it to the layout binding so the layout's click handlers reach the view
 * model.
 */
package cn.quametia.blockmango.user.ui.password.sub.home

import androidx.lifecycle.ViewModelProvider
import cn.quametia.blockmango.user.ui.password.sub.FindBaseFragment
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.user.databinding.UserFragmentFindHomeBinding

class FindHomeFragment: FindBaseFragment<UserFragmentFindHomeBinding, FindHomeVM>() {

    override val mViewModel: FindHomeVM by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            BaseViewModelFactory(requireActivity().application, arguments)
        ).get(FindHomeVM::class.java)
    }

    override fun onBindViewModel() {
        mViewBinding?.viewModel = mViewModel
    }

}
