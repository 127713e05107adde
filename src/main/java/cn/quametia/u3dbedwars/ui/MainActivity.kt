/*
 * Hosts the fragment stack whose root is the welcome screen, locked to landscape with the title,
 * action bar and system bars hidden. All window setup runs in the pre-create hook, which also
 * reports a logo-shown event and subscribes to network error events so each one is reported with
 * its URL, code and message. The screen is kept awake only between resume and pause.
 */
package cn.quametia.u3dbedwars.ui

import android.content.pm.ActivityInfo
import android.view.Window
import android.view.WindowManager

import androidx.viewbinding.ViewBinding

import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel
import cn.quametia.u3dbedwars.framework.event.NetworkErrorEvent
import cn.quametia.u3dbedwars.framework.fragmentstack.BaseStackFragmentActivity
import cn.quametia.u3dbedwars.framework.fragmentstack.BaseStackMvvmFragment
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.ui.welcome.WelcomeFragment

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager

class MainActivity : BaseStackFragmentActivity() {

    override fun onActivityPreCreate() {
        super.onActivityPreCreate()

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Window features must be requested before any content is set, which is why this runs in
        // the pre-create hook rather than after creation.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        supportActionBar?.hide()
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()

        ReportServiceManager.report("ubw_show_logo")

        // The safe call skips a null event, so nothing is reported for it.
        Power.eventbus.register(this, NetworkErrorEvent::class.java) { event ->
            event?.run {
                ReportServiceManager.reportError(
                    "common_network_error",
                    mutableMapOf<String, Any?>("url" to url),
                    errorCode,
                    errorMsg
                )
            }
        }
    }

    override fun onActivityResume() {
        super.onActivityResume()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onActivityPause() {
        super.onActivityPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun getRootFragment(): BaseStackMvvmFragment<out ViewBinding, out BaseViewModel> = WelcomeFragment.newInstance()


}
