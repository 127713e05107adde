/*
 * Builds a FindByEmailVM through BaseViewModelFactory with the fragment's arguments, binds it to
 * the layout, and reacts to the view model's one-shot events. A verification success shows a
 * confirmation dialog that names the email, and confirming it posts a login-page event. The other
 * event opens SafeCtrlDialog.
 */
package cn.quametia.blockmango.user.ui.password.sub.email

import androidx.lifecycle.ViewModelProvider

import cn.quametia.blockmango.user.event.UserPageEvent
import cn.quametia.blockmango.user.ui.dialog.SafeCtrlDialog
import cn.quametia.blockmango.user.ui.password.sub.FindBaseFragment
import cn.quametia.u3dbedwars.framework.base.dialog.MessageDialog
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserFragmentFindByEmailBinding

class FindByEmailFragment: FindBaseFragment<UserFragmentFindByEmailBinding, FindByEmailVM>() {


    /**
     * LazyThreadSafetyMode.NONE skips locking, so this property must only be read from one thread,
     * such as the main thread.
     */
    override val mViewModel : FindByEmailVM by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, BaseViewModelFactory(requireActivity().application,
                arguments)).get(FindByEmailVM::class.java)
    }

    override fun onBindViewModel() {
        mViewBinding?.setViewModel(mViewModel)
    }

    override fun onObserveUIEvent() {
        super.onObserveUIEvent()
        mViewModel.uiEvent.run {
            verifySuccessEvent.observe(this@FindByEmailFragment){
                // The payload is the masked email, or the typed one if the masked-email lookup
                // failed or has not finished.
                if (it != null) {
                    showTipDialog(it)
                }
            }

            // The payload is ignored; the event only signals that the server answered with code
            // 30.
            showSafeCtrlDialogEvent.observe(this@FindByEmailFragment) {
                SafeCtrlDialog.show(requireActivity())
            }
        }
    }


    private fun showTipDialog(tip: String) {
        val context = requireContext()
        // The tip is formatted into the string resource. Confirming posts an event instead of
        // navigating here, so whatever listens for UserPageEvent decides how the login page opens.
        MessageDialog.builder(requireActivity())
                .setMessage(context.getString(R.string.user_find_by_email_dialog_tip, tip))
                .setOnConfirmListener(object : MessageDialog.OnConfirmListener {
                    override fun onConfirm(dialog: MessageDialog) {
                        Power.eventbus.postEvent(UserPageEvent.loginPageEvent())
                    }
                })
                .build()
                .show()
    }



}
