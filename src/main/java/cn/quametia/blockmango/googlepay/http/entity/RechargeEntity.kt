/*
 * Holds what a recharge yields: coins, diamonds, green diamonds, item quantity, profit, money
 * paid, flags and an optional reward.
 */
package cn.quametia.blockmango.googlepay.http.entity

import cn.quametia.u3dbedwars.framework.entity.ReceiveTaskReward

/**
 * All fields have defaults of zero, false or null, so a partial payload still builds; only userId
 * is var and can be reassigned.
 */
data class RechargeEntity(
    var userId: Long = 0L,

    /**
     * 充值金币获取数量
     */
    val golds: Long = 0L,

    /**
     * 充值钻石获取数量
     */
    val diamonds: Long = 0L,

    /**
     * 充值绿钻获取数量
     */
    val gDiamonds: Long = 0L,

    /**
     * 购买道具获取道具数量
     */
    val rewardQuantity: Long = 0L,

    /**
     * 货币类型
     */
    val currency: Int = 0,

    /**
     * 绿钻利润数量
     */
    val gDiamondsProfit: Long = 0L,

    /**
     * 充值金额
     */
    val money: Double = 0.0,

    /**
     * 是否是首次充值
     */
    val firstPunch: Boolean = false,

    /**
     * 查询人员是否是同一个人
     */
    val sameUser: Boolean = false,

    /**
     * 充值成功后返回的奖励信息
     */
    val rewardResp: ReceiveTaskReward? = null
)
