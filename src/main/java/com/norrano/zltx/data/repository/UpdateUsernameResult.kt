/*
 * Bundles a token, refresh token and username as one immutable value.
 */
package com.norrano.zltx.data.repository

data class UpdateUsernameResult(
    val token: String,
    val refreshToken: String,
    val username: String,
)
