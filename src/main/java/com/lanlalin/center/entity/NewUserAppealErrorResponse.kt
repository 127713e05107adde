/*
 * Immutable value holder for an optional account and user id plus a required gateway URL.
 */
package com.lanlalin.center.entity

data class NewUserAppealErrorResponse(
    val account: String?,
    val gatewayUrl: String,
    val userId: Long?
)
