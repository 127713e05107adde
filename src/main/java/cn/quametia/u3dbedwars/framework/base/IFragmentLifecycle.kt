/*
 * Declares eight no-argument fragment lifecycle hooks spanning initialisation, readiness, resume,
 * pause and release stages.
 */
package cn.quametia.u3dbedwars.framework.base

interface IFragmentLifecycle {

    fun onFragmentInitPre()

    fun onFragmentInit()

    fun onFragmentReady()

    fun onFragmentResume()

    fun onFragmentPause()

    fun onFragmentReleasePre()

    fun onFragmentRelease()

    fun onFragmentReleaseAfter()

}
