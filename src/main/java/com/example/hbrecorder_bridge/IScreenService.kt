/*
 * Screen recording service contract: register an activity for results, start and stop recording,
 * and report the busy state and whether recording is available.
 */
package com.example.hbrecorder_bridge

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface IScreenService: IProvider {
    
    fun registerActivityResult(activity: FragmentActivity)
    
    fun unRegisterActivityResult()
    
    fun startVideoRecord()
    
    fun stopVidoeRecord()
    
    fun isBusyVideoRecording(): Boolean
    
    fun enableRecord(): Boolean
}
