/*
 * Serializable reply carrying a fresh token, refresh token and the resulting username.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUsernameResponse(
    val token: String,
    val refreshToken: String,
    val username: String,
)
