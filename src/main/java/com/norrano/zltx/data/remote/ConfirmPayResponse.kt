/*
 * Decodes a payment-confirmation reply; status falls back to its default when the key is absent.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmPayResponse(val status: String = "")
