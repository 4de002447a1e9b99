package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

/**
 * 결제 주문 1건.
 */
@Serializable
data class PayOrderQueryResponse(
    val id: String = "",
    val planType: String = "",
    val amount: Double = 0.0,
    val status: String = "",
    val paidAt: Long? = null,
    val createdAt: Long = 0L,
)
