/*
 * Serializable payment request carrying one planType string, which is required when decoding.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class PayRequest(
    val planType: String
)
