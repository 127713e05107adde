/*
 * Describes one payment outcome for a product: result takes one of the companion codes, while
 * responseData and msg default to null when not supplied.
 */
package cn.quametia.u3dbedwars.framework.event

import cn.quametia.u3dbedwars.framework.power.event.BaseEvent

/**
 * 支付结果事件
 */
class PayResultEvent(
    val productId:String,
    val result:Int,
    val responseData:String?=null,
    val msg:String?=null
) : BaseEvent(){

    companion object {
        const val PAY_SUCCESS=1 // 成功
        const val PAY_FAILED=0 // 失败
        const val PAY_PENDING=-1// 处理中
        const val PAY_CANCEL=2 // 取消
        const val PAY_RECHARGE_NOT_SAME_USER=403 // 充值的角色跟当前角色uid不一致
    }
}
