/*
 * Serializable record linking a table name and sync id to a server id.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

/**
 * Defaults let kotlinx decoding succeed when a field is missing from the JSON.
 */
@Serializable
data class KidSyncMapDto(val tbl: String = "", val syncId: String = "", val serverId: Long = 0)
