/*
 * Serializable login request body; each of its four credential fields defaults to an empty string.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val username: String = "",
    val password: String = "",
    val phone: String = "",
    val code: String = ""
)
