/*
 * Activity bound to ChangePasswordVM that reacts to two view-model events: finishEvent closes the
 * activity and showSafeCtrlDialogEvent opens SafeCtrlDialog. Back is ignored, so the screen closes
 * only when the view model raises finishEvent.
 */
package cn.quametia.blockmango.user.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import cn.quametia.blockmango.user.ui.dialog.SafeCtrlDialog
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.framework.base.mvvm.v.BaseMvvmActivity
import cn.quametia.u3dbedwars.user.databinding.UserActivityChangePasswordBinding
import com.gyf.immersionbar.ImmersionBar

class ChangePasswordActivity : BaseMvvmActivity<UserActivityChangePasswordBinding, ChangePasswordVM>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
    /**
     * Created lazily on first access without synchronization, with the launch extras passed to the
     * factory.
     */
    override val mViewModel: ChangePasswordVM by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
                this,
                BaseViewModelFactory(application, intent?.extras)
        ).get(ChangePasswordVM::class.java)
    }

    override fun onActivityPreCreate() {
        super.onActivityPreCreate()
        ImmersionBar.with(this)
                .init()
    }

    override fun onBindViewModel() {
        mViewBinding.viewModel = mViewModel
    }

    override fun onObserveUIEvent() {
        super.onObserveUIEvent()
        mViewModel.finishEvent.observe(this, {
            finish()
        })
        // Each emission opens SafeCtrlDialog through its show function, with this activity as the
        // host.
        mViewModel.showSafeCtrlDialogEvent.observe(this, {
            SafeCtrlDialog.show(this)
        })
    }

    /**
     * Back press does nothing here; finishing is driven only by finishEvent.
     */
    override fun onBackPressed() { }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
}
