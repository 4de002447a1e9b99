/*
 * Request body that carries one trade number, which has no default and so is required.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmPayRequest(val tradeNo: String)
