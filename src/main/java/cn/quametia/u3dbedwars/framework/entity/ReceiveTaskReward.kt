/*
 * Carries the result of receiving a task reward: the reward list, transferred items, vip
 * experience, an avatar frame and String-keyed detail maps for items, suits, decorations and
 * props. Most properties have private setters, so outside code can only read them. needUpdate and
 * decorationDetailsMap stay publicly writable.
 */
package cn.quametia.u3dbedwars.framework.entity

open class ReceiveTaskReward {
    var needUpdate: Int = 0

    var vipExp: Int = 0
        private set
    var tpAdExtraRewardReceiveSuccess = false
        private set
    var itemDetailsMap: Map<String, ItemAdditionalProperties?>? = null
        private set
    var suitDetailsMap: Map<String, SuitAdditionalProperties?>? = null
        private set
    var decorationDetailsMap: MutableMap<String?, DecAdditionalProperties?>? = null
    var gamePropsDetailsMap: Map<String, PropsAdditionalProperties?>? = null
        private set
    var receiveRewardList: List<ReceiveReward>? = null
        private set
    var transferItemList: List<CheckResult>? = null
        private set
    var transferItemMultiList: List<TransferMultiItem>? = null
        private set
    var avatarFrame: AvatarFrame? = null
        private set
}
