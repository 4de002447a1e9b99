/*
 * Serializable request body that carries only a scene string.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class TtsSummaryRequest(
    val scene: String
)
