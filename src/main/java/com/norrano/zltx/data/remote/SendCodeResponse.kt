/*
 * Serializable response whose email becomes an empty string when the field is absent.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SendCodeResponse(
    val email: String = ""
)
