/*
 * Carries a decoded login reply: user identity, access and refresh tokens, invite code and VIP
 * state.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

/**
 * Defaults let absent JSON keys decode to empty text, zero, false or null.
 */
@Serializable
data class LoginResponse(
    val userId: Long = 0L,
    val username: String = "",
    val phone: String = "",
    val uid: String = "",
    val token: String = "",
    val refreshToken: String = "",
    val isVip: Boolean = false,
    val vipExpireDate: String? = null,
    val inviteCode: String = "",
    val vipPlanType: String? = null
)
