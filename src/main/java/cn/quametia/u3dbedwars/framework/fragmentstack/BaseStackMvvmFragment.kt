/*
 * Base fragment that opens, closes and shows dialogs through the StackManager of its host
 * activity. Each method looks up the host with getRoot and forwards itself as the source where the
 * manager asks for one; calls do nothing when the manager is still null.
 */
package cn.quametia.u3dbedwars.framework.fragmentstack

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import cn.quametia.u3dbedwars.framework.base.mvvm.v.BaseMvvmFragment
import cn.quametia.u3dbedwars.framework.base.mvvm.vm.BaseViewModel

/**
 * 需要栈管理的Mvvm fragment父类
 */
abstract class BaseStackMvvmFragment <VB:ViewBinding, VM:BaseViewModel> : BaseMvvmFragment<VB, VM>() ,OnNewIntent{

    override fun onNewIntent() {

    }

    /**
     * @param fragment 新打开的fragment
     */
    fun open(fragment : BaseStackMvvmFragment<out ViewBinding,out BaseViewModel>) {
        // Same as open(fragment, null).
        getRoot().mStackManager?.addFragment(this, fragment, null)
    }

    /**
     * @param fragment 新打开的fragment
     * @param bundle fragment数据
     */
    fun open(fragment : BaseStackMvvmFragment<out ViewBinding,out BaseViewModel>, bundle: Bundle?) {
        getRoot().mStackManager?.addFragment(this, fragment, bundle)
    }

    /**
     * 打开一个界面
     * @param fragment 新打开的fragment
     * @param bundle fragment数据
     * @param stackMode 栈规则
     */
    fun open(fragment: BaseStackMvvmFragment<out ViewBinding,out BaseViewModel>, bundle: Bundle?,stackMode :Int){
        // Only this overload forwards a stackMode; the other two call the three-argument
        // addFragment.
        getRoot().mStackManager?.addFragment(this, fragment, bundle, stackMode)
    }

    /**
     * @param to dialogFragment
     */
    fun dialogFragment(to:BaseStackMvvmFragment<out ViewBinding,out BaseViewModel>?){
        getRoot().mStackManager?.dialogFragment(to)
    }

    /**
     * 创建弹窗时使用
     * @param dialog_in Dialog 出现时动画效果
     * @param dialog_out Dialog 消失时动画效果
     */
    fun setDialogAnim(dialog_in:Int,dialog_out:Int){
        getRoot().mStackManager?.setDialogAnim(dialog_in,dialog_out)
    }

    /**
     * 关闭当前fragment
     */
    fun close(){
        getRoot().mStackManager?.close(this)
    }

    /**
     * 关闭一个fragment
     * @param fragment 需要被关闭的fragment
     */
    fun close(fragment : BaseStackMvvmFragment<out ViewBinding,out BaseViewModel>){
        getRoot().mStackManager?.close(fragment)
    }

    /**
     * Throws ClassCastException when the fragment is detached (activity is null) or hosted by any
     * other activity type, so every method here requires a BaseStackFragmentActivity host.
     */
    private fun getRoot():BaseStackFragmentActivity{
        val activity=activity
        if (activity !is BaseStackFragmentActivity){
            throw ClassCastException("this activity mast be extends RootActivity")
        }
        return activity
    }
}
