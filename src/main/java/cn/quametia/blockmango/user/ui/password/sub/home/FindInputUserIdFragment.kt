/*
 * Hosts the user-id entry page, building a FindInputUserIdVM scoped to this fragment from the
 * application and fragment arguments, and binding it to the layout.
 */
package cn.quametia.blockmango.user.ui.password.sub.home

import androidx.lifecycle.ViewModelProvider
import cn.quametia.u3dbedwars.framework.base.mvvm.v.BaseMvvmFragment
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.user.databinding.UserFragmentFindInputUserIdBinding

class FindInputUserIdFragment: BaseMvvmFragment<UserFragmentFindInputUserIdBinding, FindInputUserIdVM>() {

    override val mViewModel: FindInputUserIdVM by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            BaseViewModelFactory(requireActivity().application, arguments)
        ).get(FindInputUserIdVM::class.java)
    }

    /**
     * If the view binding is null at this point, the view model is simply not bound.
     */
    override fun onBindViewModel() {
        mViewBinding?.viewModel = mViewModel
    }

}
