package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Row values are raw JSON elements, so tables with any columns fit one request.
 */
@Serializable
data class KidSyncPushRequest(
    val familyId: Long,
    // tableName -> list of row json objects
    val tables: Map<String, List<Map<String, JsonElement>>>,
)
