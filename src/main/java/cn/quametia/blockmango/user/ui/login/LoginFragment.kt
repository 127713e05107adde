/*
 * Drives the login screen by turning the view model's UI events into navigation, dialogs,
 * third-party login launches and analytics reports. The view model is built lazily through a
 * factory that gets the application and this fragment's arguments, then bound to the layout with
 * this fragment as lifecycle owner. On init the fragment reports the page view and subscribes to
 * event-bus messages: picking an account copies its record into the view model, deleting one runs
 * the password checks and a confirmation, and a close message finishes the activity. The account
 * drop-down is kept in a field so the delete confirmation can dismiss it.
 */
package cn.quametia.blockmango.user.ui.login

import androidx.lifecycle.ViewModelProvider
import cn.quametia.blockmango.user.ServiceHolder
import cn.quametia.blockmango.user.db.entity.UserRecord
import cn.quametia.blockmango.user.event.AccountListItemClickEvent
import cn.quametia.blockmango.user.event.AccountListItemDeleteEvent
import cn.quametia.blockmango.user.event.CloseLoginPageEvent
import cn.quametia.blockmango.user.event.UserPageEvent
import cn.quametia.blockmango.user.report.DataReport
import cn.quametia.blockmango.user.ui.ChangePasswordActivity
import cn.quametia.blockmango.user.ui.login.account.AccountListWindow
import cn.quametia.u3dbedwars.framework.base.dialog.AlertDialog
import cn.quametia.u3dbedwars.framework.base.dialog.MessageDialog
import cn.quametia.u3dbedwars.framework.base.mvvm.v.BaseMvvmFragment
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserFragmentLoginBinding
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager

class LoginFragment : BaseMvvmFragment<UserFragmentLoginBinding, LoginVM>() {

    /**
     * Needs the fragment to be attached on first access, since requireActivity throws otherwise;
     * NONE skips locking, so only one thread may read this.
     */
    override val mViewModel: LoginVM by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, BaseViewModelFactory(requireActivity().application, arguments)).get(
            LoginVM::class.java
        )
    }

    /**
     * Each account-list event replaces this with a new window; it stays null until the list is
     * first shown.
     */
    var accountListWindow: AccountListWindow? = null

    override fun onBindViewModel() {
        mViewBinding?.viewModel = mViewModel
        mViewBinding?.lifecycleOwner = this
    }

    override fun onObserveUIEvent() {
        mViewModel.uiEvent.showBlockedDialogEvent.observe(this, {

        })

        mViewModel.uiEvent.showForceMakeRoleEvent.observe(this, {
            // With no account service set, the safe call does nothing.
            ServiceHolder.accountService?.forceMakeRole(null)
        })

        mViewModel.uiEvent.showChangePasswordDialogEvent.observe(this, {
            ChangePasswordActivity.start(requireContext())
        })

        mViewModel.uiEvent.showFindPasswordUIEvent.observe(this, {
            Power.eventbus.postEvent(UserPageEvent.findPasswordEvent())
        })

        // Nothing is shown if the binding or the emitted list is null.
        mViewModel.uiEvent.showAccountListUIEvent.observe(this, { list ->
            mViewBinding?.etAccount?.let { etAccount ->
                list?.let {
                    // the drop-down list is as wide as the account input field
                    accountListWindow = AccountListWindow(
                        requireActivity(), etAccount.measuredWidth, it
                    )
                    accountListWindow?.showAsDropDown(etAccount)
                }
            }
        })

        mViewModel.uiEvent.showRegisterUIEvent.observe(this, {
            Power.eventbus.postEvent(UserPageEvent.registerPageEvent())
        })

        // The first callback retries through reLogin; the second reports the failure, substituting
        // 0 for a null code.
        mViewModel.uiEvent.loginResult.observe(this, { result ->
            LoginResultHandler.handleResponse(
                requireActivity(),
                result,
                {
                    mViewModel.reLogin()
                },
                { code, msg ->
                    ReportServiceManager.reportError("ubw_login_fail", errorCode = code ?: 0, errorMsg = msg ?: "")
                }
            )
        })

        mViewModel.uiEvent.accountCurEvent.observe(this, {
            mViewBinding?.etAccount?.let { etAccount ->
                etAccount.postDelayed({
                    etAccount.setSelection(etAccount.text?.length ?: 0)
                }, 10L)
            }
        })

        mViewModel.uiEvent.googleLoginEvent.observe(this, {
            ThirdPartyLoginActivity.startGoogleLogin(requireContext())
            DataReport.report("ubw_click_login_google")
        })
        mViewModel.uiEvent.facebookLoginEvent.observe(this, {
            ThirdPartyLoginActivity.startFacebookLogin(requireContext())
            DataReport.report("ubw_click_login_facebook")
        })
        mViewModel.uiEvent.twitterLoginEvent.observe(this, {
            ThirdPartyLoginActivity.startTwitterLogin(requireContext())
            DataReport.report("ubw_click_login_twitter")
        })

        mViewModel.uiEvent.loginFinishEvent.observe(this, {
            requireActivity().finish()
        })
    }

    override fun onFragmentInit() {
        super.onFragmentInit()

        DataReport.report("ubw_show_loginpage")
        // Subscriptions are tied to this fragment as owner.
        registerMsg()
    }

    private fun registerMsg() {
        Power.eventbus.register(this, AccountListItemClickEvent::class.java) {
            // Null events are ignored; the chosen record becomes the view model's current record.
            it?.let {
                mViewModel.userRecord = it.userRecord
            }
        }
        Power.eventbus.register(this, AccountListItemDeleteEvent::class.java) {
            it?.let {
                checkUserRecord(it.userRecord)
            }
        }
        Power.eventbus.register(this, CloseLoginPageEvent::class.java) {
            // Uses activity rather than requireActivity, so a detached fragment ignores the
            // message.
            activity?.finish()
        }
    }

    private fun checkUserRecord(userRecord: UserRecord) {
        // Compares the account field's current value with the record being deleted.
        val isCurrentAccount = mViewModel.username.value == userRecord.accountOrId
        // Checked in order: the current account without a password gets a tip; another account
        // without a password asks to log in and set one; any account with a password goes to the
        // confirmation dialog.
        when {
            isCurrentAccount && !userRecord.hasPassword -> {
                notPasswordTip()
            }
            !userRecord.hasPassword -> {
                needLoginAndSetPassword()
            }
            else -> {
                showAlertDialog(isCurrentAccount, userRecord)
            }
        }
    }

    private fun notPasswordTip() {
        MessageDialog.builder(requireContext())
            .setMessage(R.string.user_has_not_password_tips)
            .build()
            .show()
    }

    private fun needLoginAndSetPassword() {
        MessageDialog.builder(requireContext())
            .setMessage(R.string.user_pls_login_and_set_password)
            .build()
            .show()
    }

    private fun showAlertDialog(isCurrentAccount: Boolean, userRecord: UserRecord) {
        // Picks a stronger warning when the record is the account currently entered.
        val message = if (isCurrentAccount) {
            R.string.user_delete_self_account_tips
        } else {
            R.string.user_delete_account_tips
        }
        AlertDialog.builder(requireContext())
            .setMessage(message)
            .setOnConfirmListener(object : AlertDialog.OnConfirmListener {
                override fun onConfirm(dialog: AlertDialog) {
                    // The record is removed before the drop-down is dismissed; a never-shown
                    // window makes the dismiss a no-op.
                    mViewModel.removeUserRecord(userRecord)
                    accountListWindow?.dismiss()
                }
            })
            .build()
            .show()
    }

}
