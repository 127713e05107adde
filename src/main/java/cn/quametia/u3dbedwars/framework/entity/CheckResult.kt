/*
 * Pairs a source item's ID, type and quantity with a target item's ID, quantity and type.
 */
package cn.quametia.u3dbedwars.framework.entity

data class CheckResult(
    val sourceItemId: String,
    val sourceType: Int,
    val sourceQuantity: Int,
    val targetItemId: String,
    val targetQuantity: Int,
    val targetType: Int
)
