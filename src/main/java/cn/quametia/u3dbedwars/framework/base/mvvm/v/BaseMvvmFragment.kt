/*
 * Base fragment that creates a view binding each time its view is built and drops it on release.
 * Its init-pre hook runs onBindViewModel and then onObserveUIEvent. Three lazy helpers build view
 * models through BaseViewModelFactory at fragment, parent-fragment or activity scope, and each
 * passes the owner's arguments or extras.
 */
package cn.quametia.u3dbedwars.framework.base.mvvm.v

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cn.quametia.u3dbedwars.framework.base.BaseFragment
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.utils.BindingReflex
import kotlin.LazyThreadSafetyMode

/**
 * UI-Fragment基类（需要ViewModel的UI封装）
 */
abstract class BaseMvvmFragment<VB : ViewBinding, VM : ViewModel> : BaseFragment() {

    /**
     * Holds a binding only between onCreateView and onFragmentReleaseAfter. Outside that window
     * mViewBinding reads null, so callers must handle null.
     */
    private var _binding: VB? = null
    protected val mViewBinding: VB? get() = _binding
    protected abstract val mViewModel: VM

    final override fun onCreateView(): View? {
        // A fresh binding is made each time the view is created, so a recreated view never reuses
        // the old views.
        _binding = BindingReflex.reflexViewBinding(javaClass, layoutInflater)
        return _binding?.root
    }

    final override fun onFragmentInitPre() {
        super.onFragmentInitPre()
        Power.safe.safeRun { onBindViewModel() }
        Power.safe.safeRun { onObserveUIEvent() }
    }

    override fun onFragmentInit() {}

    override fun onFragmentReady() {}

    override fun onFragmentResume() {}

    override fun onFragmentPause() {}

    override fun onFragmentRelease() {}

    final override fun onFragmentReleasePre() {
        super.onFragmentReleasePre()
    }

    final override fun onFragmentReleaseAfter() {
        super.onFragmentReleaseAfter()
        // Clearing the binding lets the old view hierarchy be released while the fragment instance
        // itself lives on.
        _binding = null
    }

    abstract fun onBindViewModel()

    open fun onObserveUIEvent() {}


    inline fun <reified VM : ViewModel> getViewModels(): Lazy<VM> {
        // Owned by this fragment's store and given its arguments. requireActivity throws if the
        // lazy value is first read while the fragment is detached.
        return lazy(LazyThreadSafetyMode.NONE) {
            ViewModelProvider(
                this,
                BaseViewModelFactory(
                    requireActivity().application,
                    arguments
                )
            )[VM::class.java]
        }
    }

    inline fun <reified VM : ViewModel> getParentViewModels(): Lazy<VM> {
        // Uses the parent fragment's store, so a child and its parent asking for one class share
        // an instance. requireParentFragment throws when this fragment is not nested in another.
        return lazy(LazyThreadSafetyMode.NONE) {
            ViewModelProvider(
                requireParentFragment(),
                BaseViewModelFactory(
                    requireActivity().application,
                    requireParentFragment().arguments
                )
            )[VM::class.java]
        }
    }

    inline fun <reified VM : ViewModel> getActivityViewModels(): Lazy<VM> {
        // Activity scope lets sibling fragments of one activity share an instance. The factory
        // receives the activity intent's extras.
        return lazy(LazyThreadSafetyMode.NONE) {
            ViewModelProvider(
                requireActivity(),
                BaseViewModelFactory(
                    requireActivity().application,
                    requireActivity().intent.extras
                )
            )[VM::class.java]
        }
    }


}
