/*
 * Carries a decoded VIP status reply; an absent price decodes to 5.0 and an absent expireDate to
 * null.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class MembershipResponse(
    val isVip: Boolean = false,
    val expireDate: String? = null,
    val price: Double = 5.0
)
