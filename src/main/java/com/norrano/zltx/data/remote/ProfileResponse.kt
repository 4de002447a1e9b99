/*
 * Holds a user profile decoded with kotlinx.serialization, covering identifiers, contact details,
 * avatar, VIP status and invite code.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing JSON keys decode to zero, empty, false or null instead
 * of failing.
 */
@Serializable
data class ProfileResponse(
    val userId: Long = 0,
    val username: String = "",
    val phone: String = "",
    val email: String = "",
    val avatar: String = "",
    val isVip: Boolean = false,
    val vipExpireDate: String? = null,
    val createdAt: Long = 0,
    val uid: String = "",
    val nickname: String = "",
    val inviteCode: String = "",
    val vipPlanType: String? = null
)
