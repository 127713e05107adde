/*
 * Shows the startup screen with a status line and a progress bar, and hands the startup work to
 * WelcomeFragmentViewModel. When the fragment is ready, it starts the view model with a reference
 * to itself and listens for the game hall being displayed, which finishes the host activity.
 * setStatusText and setProgress let that work update the screen. The view model is released
 * together with the fragment.
 */
package cn.quametia.u3dbedwars.ui.welcome

import android.widget.RelativeLayout

import androidx.lifecycle.ViewModelProvider

import cn.quametia.blockmango.user_bridge.event.EventKey
import cn.quametia.u3dbedwars.databinding.AppFragmentWelcomeBinding
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModelFactory
import cn.quametia.u3dbedwars.framework.fragmentstack.BaseStackMvvmFragment
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.utils.DensityUtils

class WelcomeFragment : BaseStackMvvmFragment<AppFragmentWelcomeBinding,
        WelcomeFragmentViewModel>() {

    companion object {
        fun newInstance(): WelcomeFragment {
            return WelcomeFragment()
        }
    }

    /**
     * The lazy is not synchronized, so it must be read only from the main thread. The factory
     * receives the application and the fragment arguments.
     */
    override val mViewModel: WelcomeFragmentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val factory = BaseViewModelFactory(requireActivity().application, arguments)
        ViewModelProvider(this, factory)[WelcomeFragmentViewModel::class.java]
    }

    override fun onBindViewModel() {
        // Binding the view model lets the layout show status, which setStatusText writes into.
        mViewBinding?.viewModel = mViewModel
    }

    override fun onFragmentReady() {
        super.onFragmentReady()
        mViewModel.start(this)

        initEventBus()
    }

    private fun initEventBus() {
        Power.eventbus.register(this, EventKey.EVENT_GAME_DISPLAYED_GAME_HALL) {
            activity?.finish()
        }
    }

    override fun onFragmentRelease() {
        super.onFragmentRelease()
        mViewModel.release()
    }

    fun setStatusText(string: String) {
        mViewModel.status.set(string)
    }

    fun setProgress(progress: Int) {
        mViewBinding?.let { binding ->
            binding.progressBar.progress = progress
            val layoutParams = binding.ivProgressBarPoint.layoutParams as RelativeLayout.LayoutParams
            // Moves the marker to the filled end of the bar. For example, a 600 px wide bar at
            // progress 50 puts it at 300 px minus 2 dp converted to pixels. Before layout,
            // measuredWidth is 0, so the marker sits just left of the bar's start.
            layoutParams.leftMargin = (binding.progressBar.measuredWidth * progress / 100f).toInt() - DensityUtils.dp2px(context, 2f)
            binding.ivProgressBarPoint.layoutParams = layoutParams
        }
    }

}
