package cn.quametia.u3dbedwars.framework.entity

/**
 * 分批转移数据
 */
data class TransferMultiItem(
    val sourceItemId: String,
    val sourceType: Int,
    val transferItemList: MutableList<CheckResult>? =null
)
