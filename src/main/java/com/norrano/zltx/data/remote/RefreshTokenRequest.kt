/*
 * Wraps one refresh token string as a kotlinx.serialization request body.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequest(val refreshToken: String)
