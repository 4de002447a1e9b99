/*
 * Decoded summary payload whose missing JSON fields fall back to an empty string and false.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class TtsSummaryResponse(
    val summary: String = "",
    val cached: Boolean = false,
)
