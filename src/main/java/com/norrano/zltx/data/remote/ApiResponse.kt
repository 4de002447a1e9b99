/*
 * Serializable envelope wrapping any payload with a numeric code and message.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val code: Int = 0,
    val message: String = "",
    val data: T? = null
)
