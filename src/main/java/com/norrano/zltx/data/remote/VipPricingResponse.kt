/*
 * Serializable VIP pricing for monthly, yearly and lifetime plans; each field has a default, so
 * JSON keys that are missing decode to zero, false or null.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class VipPricingResponse(
    val monthlyPrice: Double = 0.0,
    val monthlyOriginal: Double = 0.0,
    val yearlyPrice: Double = 0.0,
    val yearlyOriginal: Double = 0.0,
    val lifetimePrice: Double = 0.0,
    val lifetimeOriginal: Double = 0.0,
    val yearlyEnabled: Boolean = false,
    val lifetimeEnabled: Boolean = false,
    val purchaseNote: String? = null,
    val showPurchaseNote: Boolean = false
)
