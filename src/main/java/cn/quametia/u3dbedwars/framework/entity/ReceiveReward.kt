/*
 * Immutable reward entry in which quality defaults to 0 and qualityUrl to null.
 */
package cn.quametia.u3dbedwars.framework.entity

data class ReceiveReward (val id:String?,val quantity:Int, val isTrans:Int, val type:String?,val quality:Int=0,val qualityUrl:String?=null)
