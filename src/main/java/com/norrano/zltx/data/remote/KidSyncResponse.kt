/*
 * Serializable sync reply; absent fields decode as zero server time and an empty map list.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class KidSyncResponse(
    val serverTime: Long = 0L,
    val map: List<KidSyncMapDto> = emptyList()
)
