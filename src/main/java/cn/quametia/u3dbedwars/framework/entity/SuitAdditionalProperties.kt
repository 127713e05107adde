/*
 * Immutable suit description where every parameter has a default, strings "" and numbers 0, so any
 * subset of arguments builds one.
 */
package cn.quametia.u3dbedwars.framework.entity

data class SuitAdditionalProperties(val desc:String?="",val details:String?="",val engineVersion:Int=0,val iconUrl:String?="",val id:Int=0,val iosOnline:Int=0,val isActivity:Int=0,val isRecommend:Int=0,val name:String?="",val onSell:Int=0,val quantity:Int=0,val releaseTime:String?="",val sex:Int=0)
