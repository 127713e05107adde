/*
 * Narrows BaseMvvmFragment to a ViewBinding and ViewModel pair and adds no members.
 */
package cn.quametia.blockmango.user.ui.password.sub

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

import cn.quametia.u3dbedwars.framework.base.mvvm.v.BaseMvvmFragment

abstract class FindBaseFragment<VB : ViewBinding, VM : ViewModel> : BaseMvvmFragment<VB, VM>()
