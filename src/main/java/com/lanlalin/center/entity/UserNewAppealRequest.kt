/*
 * Immutable holder of nullable account and user id with required description and email text.
 */
package com.lanlalin.center.entity

data class UserNewAppealRequest(
    val account: String?,
    val description: String,
    val email: String,
    val userId: Long?
)
