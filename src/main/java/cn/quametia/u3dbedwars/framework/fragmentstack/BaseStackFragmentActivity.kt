/*
 * Hosts a stack of fragments in a single full-screen FrameLayout whose id is R.id.frame_layout_id.
 * A StackManager is created in onActivityInit, receives the subclass's root fragment in
 * onActivityReady, and is told to close all fragments in onActivityRelease. The back key is routed
 * to it, and other keys go to an optional KeyCallBack.
 */
package cn.quametia.u3dbedwars.framework.fragmentstack

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import cn.quametia.u3dbedwars.framework.R
import cn.quametia.u3dbedwars.framework.base.BaseActivity
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel

/**
 * 需要跳转功能的基类界面
 */
abstract class BaseStackFragmentActivity : BaseActivity() {
    var mStackManager: StackManager? = null
    var mCallBack: KeyCallBack? = null

    override fun onActivityInit() {
        mStackManager = StackManager(this)
    }

    override fun onActivityPreCreate() {

    }

    /**
     * Final, so every subclass shows this same container with the fixed R.id.frame_layout_id.
     */
    final override fun onCreateView(): View {
        val layout=FrameLayout(this)
        layout.layoutParams=FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        layout.id=R.id.frame_layout_id
        return layout
    }

    override fun onActivityReady() {
        mStackManager?.setFragment(getRootFragment())
    }

    override fun onActivityStart() {

    }

    override fun onActivityResume() {

    }

    override fun onActivityPause() {

    }

    override fun onActivityStop() {

    }
    override fun onActivityRelease() {
        mStackManager?.closeAllFragment()
    }

    abstract fun getRootFragment():BaseStackMvvmFragment<out ViewBinding, out BaseViewModel>

    /**
     * 动画过渡效果
     * @param nextIn push动作  新fragment效果
     * @param nextOut push动作  需要被关闭的fragment效果
     * @param quitIn pop动作	重新打开的fragment效果
     * @param quitOut pop动作	当前fragment效果
     */
    fun setAnim(nextIn :Int , nextOut:Int ,	quitIn:Int , quitOut:Int){
        mStackManager?.setAnim(nextIn,nextOut,quitIn,quitOut)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // The non-null assertion throws if the back key arrives before onActivityInit has
            // created the manager.
            mStackManager!!.onBackPressed()
            return true
        }
        // Back never reaches the callback; for other keys its result replaces the default handling
        // when one is set.
        if(mCallBack != null) {
            return mCallBack!!.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    fun setKeyCallBack(callBack: KeyCallBack?) {
        mCallBack = callBack
    }
}
