/*
 * Decodes an avatar payload; an absent avatar field becomes an empty string.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AvatarResponse(val avatar: String = "")
