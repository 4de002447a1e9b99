/*
 * Serializable registration payload whose phone, email and invite code default to empty strings
 * when omitted.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val username: String,
    val password: String,
    val phone: String = "",
    val email: String = "",
    val inviteCode: String = ""
)
