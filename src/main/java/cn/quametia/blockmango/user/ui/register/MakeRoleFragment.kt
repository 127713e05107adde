/*
 * Backs the make-role (nickname) page: it binds MakeRoleVM to the layout and reacts to the view
 * model's UI events. Login responses go to LoginResultHandler, and the retry callback calls
 * createAccount again. A boolean event starts or stops a wobble animation on the random icon.
 * Random names are written into the nickname field, and a finished event closes the host activity.
 * Init builds the animator before asking for the first random name.
 */
package cn.quametia.blockmango.user.ui.register

import android.animation.ObjectAnimator
import androidx.lifecycle.ViewModelProvider
import cn.quametia.blockmango.user.ui.login.LoginResultHandler
import cn.quametia.u3dbedwars.framework.base.mvvm.v.BaseMvvmFragment
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.user.databinding.UserFragmentMakeRoleBinding

class MakeRoleFragment : BaseMvvmFragment<UserFragmentMakeRoleBinding, MakeRoleVM>() {
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The fragment's arguments are handed to BaseViewModelFactory. NONE skips locking, so read
        // this only from the main thread.
        ViewModelProvider(this, BaseViewModelFactory(requireActivity().application, arguments))[MakeRoleVM::class.java]
    }

    override val mViewModel: MakeRoleVM
        get() = viewModel

    override fun onBindViewModel() {
        mViewBinding?.viewModel = mViewModel
        mViewBinding?.lifecycleOwner = this
    }

    override fun onObserveUIEvent() {
        super.onObserveUIEvent()
        mViewModel.uiEvent.apply {
            loginResult.observe(this@MakeRoleFragment) { response ->
                LoginResultHandler.handleResponse(requireActivity(), response, { mViewModel.createAccount() }, { _, _ -> })
            }

            randomAnimEvent.observe(this@MakeRoleFragment) { start ->
                if (start == true) rotateNameAnim?.start() else rotateNameAnim?.cancel()
            }

            randomNickNameEvent.observe(this@MakeRoleFragment) { name ->
                mViewBinding?.etNickname?.apply {
                    // A null name clears the field.
                    setText(name.orEmpty())
                    Power.safe.safeRun {
                        // The cursor is moved to the end of the name. setSelection throws if the
                        // index is past the text the field actually holds.
                        setSelection(name.orEmpty().length)
                    }
                }


            }


            registerFinishedEvent.observe(this@MakeRoleFragment) {
                requireActivity().finish()
            }
        }
    }

    /**
     * Stays null until initAnim finds the icon. It is reset to null on release.
     */
    var rotateNameAnim: ObjectAnimator? = null

    override fun onFragmentInit() {
        super.onFragmentInit()
        initAnim()
        // initAnim runs first, so the animator exists when the first random name is requested.
        mViewModel.onRandomClick()
    }

    private fun initAnim() {
        // Keyframes 0, -30, 0, 30, 0 make a tilt left then right over 500 ms. Each of the four
        // legs takes a quarter of the animation's fraction.
        mViewBinding?.ivRandom?.let { target ->
            rotateNameAnim = ObjectAnimator.ofFloat(
                target,
                "rotation",
                0f,
                -30f,
                0f,
                30f,
                0f
            ).apply {
                duration = 500
            }
        }
    }

    override fun onFragmentRelease() {
        super.onFragmentRelease()

        rotateNameAnim?.let {
            // Cancelling before dropping the reference stops a running animation, so it no longer
            // drives the old view.
            it.cancel()
            rotateNameAnim = null
        }
    }

}
