/*
 * Serializable payment order reply; an absent tradeNo or orderStr field decodes to an empty
 * string.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class PayOrderResponse(
    val tradeNo: String = "",
    val orderStr: String = ""
)
