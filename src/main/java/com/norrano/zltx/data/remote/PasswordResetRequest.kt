package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

/**
 * Body of auth/password/reset (by email) and auth/password/reset-by-user (by username); each
 * caller sets only the key its path uses.
 */
@Serializable
data class PasswordResetRequest(
    val username: String = "",
    val email: String = "",
    val newPassword: String,
    val code: String,
)
