/*
 * Hosts the password-recovery flow as child fragments stacked in one container, keeping at most
 * one instance per page type in mutableMap. Forward navigation arrives as
 * FindPasswordForwardPageEvent on the event bus: forward hides the current page, adds a fresh
 * fragment for the requested one and records it as current in the view model. A system back press
 * goes to the view model, which sends the current page back through onBackEvent. The observer then
 * either leaves to the login page, asks for confirmation, or calls backward, which removes the
 * leaving page and shows its parent again from the map.
 */
package cn.quametia.blockmango.user.ui.password

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.quametia.blockmango.user.event.FindPasswordForwardPageEvent
import cn.quametia.blockmango.user.event.UserPageEvent
import cn.quametia.blockmango.user.ui.password.sub.email.FindByEmailFragment
import cn.quametia.blockmango.user.ui.password.sub.home.FindHomeFragment
import cn.quametia.blockmango.user.ui.password.sub.home.FindInputUserIdFragment
import cn.quametia.blockmango.user.ui.password.sub.home.FindModeListFragment
import cn.quametia.blockmango.user.ui.password.sub.question.FindByQuestionFragment
import cn.quametia.blockmango.user.ui.password.sub.question.FindResetPasswordFragment
import cn.quametia.blockmango.user.ui.password.sub.web.WebFragment
import cn.quametia.u3dbedwars.framework.base.dialog.AlertDialog
import cn.quametia.u3dbedwars.framework.base.mvvm.v.BaseMvvmFragment
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.user.R
import cn.quametia.u3dbedwars.user.databinding.UserFragmentFindPasswordBinding
import kotlin.LazyThreadSafetyMode

class FindPasswordFragment : BaseMvvmFragment<UserFragmentFindPasswordBinding, FindPasswordVM>() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must first be read on one thread; the
     * factory is given the application and this fragment's arguments.
     */
    override val mViewModel: FindPasswordVM by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, BaseViewModelFactory(requireActivity().application, arguments))
            .get(FindPasswordVM::class.java)
    }
    /**
     * Page type to the fragment instance currently added for it. forward and backward look pages
     * up here, so a page missing from the map cannot be returned to.
     */
    private val mutableMap = mutableMapOf<Int, Fragment>()

    override fun onBindViewModel() {
        mViewBinding?.viewModel = mViewModel
        // The binding needs a lifecycle owner to follow lifecycle-aware values from the view
        // model.
        mViewBinding?.lifecycleOwner = this
    }

    override fun onFragmentInit() {
        super.onFragmentInit()
        // The home page is added before the event and back handlers are registered, so currentPage
        // already matches a page in the map.
        initView()
        registerMsg()
    }

    override fun onObserveUIEvent() {
        // The value is the page that was showing when back was pressed. On the home page back
        // leaves the flow. Before leaving the question or reset page, the user must confirm first.
        mViewModel.uiEvent.onBackEvent.observe(this, {
            if (it != null && it == FindPasswordVM.PageType.FIND_HOME) {
                Power.eventbus.postEvent(UserPageEvent.loginPageEvent())
            } else if (it != null && (it == FindPasswordVM.PageType.FIND_RESET_PASSWORD || it == FindPasswordVM.PageType.FIND_BY_QUESTION)) {
                AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.user_not_reset_password_tips)
                    .setOnConfirmListener(object : AlertDialog.OnConfirmListener {
                        override fun onConfirm(dialog: AlertDialog) {
                            backward(it)
                        }
                    }).build().show()
            } else {
                backward(it)
            }
        })
    }

    private fun initView() {
        forward(FindPasswordVM.PageType.FIND_HOME, null)
    }

    /**
     * Does nothing if the binding is gone or no fragment can be built for pageType.
     */
    private fun forward(pageType: Int, bundle: Bundle?) {
        val flContainer = mViewBinding?.flContainer ?: return
        // Read before createFragment, which overwrites the map entry for pageType; without this
        // the old instance would stay in the container untracked.
        val existingFragment = getFragment(pageType)
        createFragment(pageType, bundle)?.let { frag ->
            val oldPageType = mViewModel.currentPage
            childFragmentManager.beginTransaction().run {
                // The previous page is only hidden, not removed, so backward can show it again. On
                // the first call, both types are FIND_HOME and nothing is hidden.
                if (oldPageType != pageType) {
                    getFragment(oldPageType)?.let { oldFragment ->
                        hide(oldFragment)
                    }
                }
                // When the page is re-requested, its old instance is dropped and replaced, so the
                // page restarts with the new bundle.
                existingFragment?.let { remove(it) }
                mViewModel.setCurrentPageInfo(pageType)
                add(flContainer.id, frag)
                show(frag)
                commit()
            }

        }
    }

    /**
     * Parents: mode list returns to user-id input; email, question, other and reset return to the
     * mode list; any other type returns to home. For example, back from FIND_BY_EMAIL (4) shows
     * FIND_MODE_LIST (3).
     */
    private fun backward(pageType: Int) {
        val targetPageType = when (pageType) {
            FindPasswordVM.PageType.FIND_MODE_LIST -> FindPasswordVM.PageType.FIND_INPUT_USER_ID
            FindPasswordVM.PageType.FIND_BY_EMAIL,
            FindPasswordVM.PageType.FIND_BY_QUESTION,
            FindPasswordVM.PageType.FIND_BY_OTHER,
            FindPasswordVM.PageType.FIND_RESET_PASSWORD
            -> FindPasswordVM.PageType.FIND_MODE_LIST
            else -> FindPasswordVM.PageType.FIND_HOME
        }
        // If the parent was never opened, back does nothing and the current page stays.
        val targetFrag = getFragment(targetPageType) ?: return
        mViewModel.setCurrentPageInfo(targetPageType)

        childFragmentManager.beginTransaction().run {
            getFragment(pageType)?.let { oldFragment ->
                remove(oldFragment)
                // Dropping the entry means the next forward to this page builds a new instance.
                mutableMap.remove(pageType)
            }
            show(targetFrag)
            commit()
        }
    }

    /**
     * Every successful branch stores the new fragment in mutableMap; an unknown type or a failed
     * build returns null and leaves the map unchanged.
     */
    private fun createFragment(pageType: Int, bundle: Bundle?): Fragment? {
        return when (pageType) {
            FindPasswordVM.PageType.FIND_HOME -> createFragment(FindHomeFragment::class.java, bundle)
                ?.apply {
                    mutableMap[pageType] = this
                }

            FindPasswordVM.PageType.FIND_INPUT_USER_ID -> createFragment(FindInputUserIdFragment::class.java, bundle)
                ?.apply {
                    mutableMap[pageType] = this
                }

            FindPasswordVM.PageType.FIND_FQA_LIST -> {
                // The FAQ web page ignores the passed bundle and builds its own from the URL.
                val url = "${AppInfo.h5ReleaseUrl}/account-safty.html#/account-safty/faq?appType=android&isCubo=false&lang=${AppInfo.userLanguage}"
                createFragment(
                    WebFragment::class.java,
                    WebFragment.getBundle(url)
                )?.apply {
                    mutableMap[pageType] = this
                }
            }

            FindPasswordVM.PageType.FIND_MODE_LIST -> {
                createFragment(FindModeListFragment::class.java, bundle)?.apply {
                    mutableMap[pageType] = this
                }
            }

            FindPasswordVM.PageType.FIND_BY_EMAIL -> {
                createFragment(FindByEmailFragment::class.java, bundle)?.apply {
                    mutableMap[pageType] = this
                }
            }
            FindPasswordVM.PageType.FIND_BY_QUESTION -> {
                createFragment(FindByQuestionFragment::class.java, bundle)?.apply {
                    mutableMap[pageType] = this
                }
            }

            FindPasswordVM.PageType.FIND_BY_OTHER -> {
                // A missing bundle or key gives 0, which leaves userId out of the URL; for
                // example, 123 appends "&userId=123".
                val userId = bundle?.getLong("KEY_USER_ID") ?: 0L
                val userIdStr = if (userId != 0L) "&userId=${userId}" else ""
                val url = "${AppInfo.h5ReleaseUrl}/account-safty.html#/appeal/fill-info?appType=android&isCubo=false&lang=${AppInfo.userLanguage}${userIdStr}"
                createFragment(
                    WebFragment::class.java,
                    WebFragment.getBundle(url)
                )?.apply {
                    mutableMap[pageType] = this
                }
            }
            FindPasswordVM.PageType.FIND_RESET_PASSWORD -> {
                createFragment(FindResetPasswordFragment::class.java, bundle)?.apply {
                    mutableMap[pageType] = this
                }
            }
            else -> {
                null
            }
        }
    }

    private fun createFragment(clazz: Class<*>, bundle: Bundle?): Fragment? {
        return try {
            // Needs a public no-argument constructor. Any failure returns null, which makes
            // forward a no-op.
            val fragment = clazz.getConstructor().newInstance() as Fragment
            if (bundle != null) {
                fragment.arguments = bundle
            }
            fragment
        } catch (e: Exception) {
            null
        }
    }

    private fun registerMsg() {
        // Null events are ignored.
        Power.eventbus.register(this, FindPasswordForwardPageEvent::class.java) { event ->
            event?.let {
                forward(event.pageType, event.bundle)
            }
        }
        // Bound to this fragment's lifecycle, so it intercepts back only while the fragment is
        // started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                mViewModel.onBackClick()
            }
        })
    }

    /**
     * Map values are never null, so null here means the page is not open.
     */
    private fun getFragment(pageType: Int): Fragment? {
        if (mutableMap.containsKey(pageType)) {
            return mutableMap[pageType]
        }
        return null
    }
}
