/*
 * Serializable request body pairing a new username with the account password.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUsernameRequest(
    val username: String,
    val password: String,
)
