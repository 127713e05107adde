/*
 * Base activity that builds its view binding on demand and sets up a view model through subclass
 * hooks. The root of the lazily built binding is what onCreateView returns, and onActivityInitPre
 * calls onBindViewModel and then onObserveUIEvent. getViewModels gives subclasses a lazy view
 * model scoped to this activity and built through BaseViewModelFactory.
 */
package cn.quametia.u3dbedwars.framework.base.mvvm.v

import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cn.quametia.u3dbedwars.framework.base.BaseActivity
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.utils.BindingReflex
import java.lang.reflect.Method
import kotlin.LazyThreadSafetyMode

/**
 * UI-Activity基类（需要ViewModel的UI封装）
 */
abstract class BaseMvvmActivity<VB : ViewBinding, VM : ViewModel> : BaseActivity() {

    /**
     * Built on first read, which onCreateView triggers. NONE mode adds no locking, so first reads
     * from two threads could each build a binding.
     */
    protected val mViewBinding: VB by lazy(LazyThreadSafetyMode.NONE) {
        BindingReflex.reflexViewBinding(javaClass, layoutInflater)
    }
    protected abstract val mViewModel: VM

    private var reportAdapterOnResumeMethod: Method? = null
    private var reportAdapterOnPauseMethod: Method? = null

    open fun hasTitle(): Boolean {
        return false
    }

    final override fun onCreateView(): View {
        return mViewBinding.root
    }

    final override fun onActivityInitPre() {
        super.onActivityInitPre()
        // Each hook goes through its own safeRun call, and binding always happens before UI events
        // are observed.
        Power.safe.safeRun { onBindViewModel() }
        Power.safe.safeRun { onObserveUIEvent() }
    }

    override fun onActivityInit() {}

    override fun onActivityReady() {}

    override fun onActivityResume() {}

    override fun onActivityPause() {}

    override fun onActivityStop() {}

    override fun onActivityRelease() {}

    final override fun onActivityReleasePre() {
        super.onActivityReleasePre()
    }

    abstract fun onBindViewModel()

    open fun onObserveUIEvent() {}

    override fun onActivityPreCreate() {
        // Window features must be requested before content is set, which is why this runs in the
        // pre-create hook. Return true from hasTitle to keep the title bar.
        if (!hasTitle()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onActivityStart() {}

    inline fun <reified VM : ViewModel> getViewModels(): Lazy<VM> {
        // Scoped to this activity's ViewModelStore, so repeated requests for one class yield the
        // same instance while that store lives. The factory gets the application and the intent's
        // extras, which are null when there is no intent or no extras.
        return lazy(LazyThreadSafetyMode.NONE) {
            val owner = this
            ViewModelProvider(
                owner,
                BaseViewModelFactory(
                    application,
                    intent?.extras
                )
            )[VM::class.java]
        }
    }

}
