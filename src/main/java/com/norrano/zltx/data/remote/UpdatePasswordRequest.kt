/*
 * Serializable body carrying the old and new password, both required because neither has a
 * default.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePasswordRequest(
    val oldPassword: String,
    val newPassword: String,
)
