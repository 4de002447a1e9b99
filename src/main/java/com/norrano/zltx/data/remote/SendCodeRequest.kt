/*
 * Serializable request body that carries only a username.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SendCodeRequest(
    val username: String
)
