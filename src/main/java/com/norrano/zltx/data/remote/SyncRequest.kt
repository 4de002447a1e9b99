/*
 * Serializable payload that pairs the outgoing events with the client's last sync time.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SyncRequest(
    val events: List<EventDto>,
    val lastSyncTime: Long
)
