/*
 * Serializable profile update body in which each of the three fields is optional and defaults to
 * null.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileRequest(
    val phone: String? = null,
    val email: String? = null,
    val nickname: String? = null,
)
