/*
 * Serializable reply; if a field is missing from the input, it decodes to an empty list or zero.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SyncResponse(
    val events: List<EventDto> = emptyList(),
    val serverTime: Long = 0L
)
