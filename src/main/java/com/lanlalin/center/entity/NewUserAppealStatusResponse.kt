/*
 * Immutable holder of a single integer countdown value, with data-class equality and copy.
 */
package com.lanlalin.center.entity

data class NewUserAppealStatusResponse(
    val countDown: Int
)
