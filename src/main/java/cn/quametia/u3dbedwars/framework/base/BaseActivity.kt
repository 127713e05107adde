/*
 * Seals the activity lifecycle callbacks and forwards each one to an IActivityLifecycle hook,
 * running every hook call inside Power.safe.safeRun. Subclasses supply the content view through
 * onCreateView and respond only through the hooks.
 */
package cn.quametia.u3dbedwars.framework.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.utils.CommonHelper

abstract class BaseActivity: AppCompatActivity(), IActivityLifecycle {

    private var hasLoadData = false
    private var hasRelease = false
    private var mView: View? = null

    abstract fun onCreateView(): View

    override fun onActivityInitPre() {}

    override fun onActivityReleasePre() {}

    /**
     * onActivityPreCreate runs first. The app language is then applied to this activity and to the
     * app context, all before super.onCreate. The view is set before the init hooks run, so they
     * can find it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        Power.safe.safeRun { onActivityPreCreate() }
        //安卓默认的切换多语言
        CommonHelper.isUseAppLanguage(this)
        CommonHelper.isUseAppLanguage(BaseApp.appContext)
        super.onCreate(savedInstanceState)
        Power.safe.safeRun {
            mView = onCreateView()
            mView?.let { setContentView(it) }
        }
        Power.safe.safeRun { onActivityInitPre() }
        Power.safe.safeRun { onActivityInit() }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        CommonHelper.isUseAppLanguage(this)
    }

    final override fun onStart() {
        super.onStart()
        Power.safe.safeRun { onActivityStart() }
    }

    final override fun onResume() {
        super.onResume()
        // onActivityReady fires only on the first resume, ahead of onActivityResume; later resumes
        // call onActivityResume alone.
        if (!hasLoadData) {
            hasLoadData = true
            Power.safe.safeRun { onActivityReady() }
        }
        Power.safe.safeRun { onActivityResume() }
    }

    final override fun onPause() {
        super.onPause()
        Power.safe.safeRun { onActivityPause() }
    }

    final override fun onStop() {
        super.onStop()
        Power.safe.safeRun { onActivityStop() }
    }

    /**
     * Release hooks run from finish(), and hasRelease keeps them to a single run even if finish is
     * called again.
     */
    final override fun finish() {
        super.finish()
        Power.logger.i(javaClass.toString() + " finish")
        release()
    }

    private fun release() {
        if (!hasRelease) {
            hasRelease = true
            Power.safe.safeRun { onActivityReleasePre() }
            Power.safe.safeRun { onActivityRelease() }
        }
    }

    val contentView get() = mView
}
