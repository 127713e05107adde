/*
 * Seals the fragment lifecycle callbacks and maps them to IFragmentLifecycle hooks. The view comes
 * from the no-argument onCreateView, and hiding or showing the fragment counts as pause or resume.
 */
package cn.quametia.u3dbedwars.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.quametia.u3dbedwars.framework.power.Power

abstract class BaseFragment: Fragment(), IFragmentLifecycle {

    private var hasLoadData = false
    private var hasRelease = false
    private var mView: View? = null

    abstract fun onCreateView(): View?

    override fun onFragmentInitPre() {}

    override fun onFragmentReleasePre() {}

    override fun onFragmentReleaseAfter() {}

    /**
     * The inflater and container are not passed on; whatever the no-argument overload returns,
     * null included, becomes the fragment view.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Power.safe.safeRun { mView = onCreateView() }
        Power.safe.safeRun { onFragmentInitPre() }
        Power.safe.safeRun { onFragmentInit() }
        return mView
    }

    final override fun onStart() {
        super.onStart()
    }

    /**
     * Hiding or showing a fragment doesn't trigger onPause or onResume, so those changes are
     * turned into the pause and resume hooks here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            Power.safe.safeRun { onFragmentPause() }
        } else {
            Power.safe.safeRun { onFragmentResume() }
        }
    }

    final override fun onResume() {
        super.onResume()
        if (!hasLoadData) {
            hasLoadData = true
            Power.safe.safeRun { onFragmentReady() }
        }
        Power.safe.safeRun { onFragmentResume() }
    }

    final override fun onPause() {
        super.onPause()
        Power.safe.safeRun { onFragmentPause() }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // The flag is never reset, so a recreated view doesn't run the release hooks again, just
        // as onFragmentReady runs once per instance.
        if (!hasRelease) {
            hasRelease = true
            onFragmentReleasePre()
            Power.safe.safeRun { onFragmentRelease() }
            onFragmentReleaseAfter()
        }
    }

}
