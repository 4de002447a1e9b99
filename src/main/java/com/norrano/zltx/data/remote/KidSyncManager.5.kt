package com.norrano.zltx.data.remote

import jsonutil.JsonValues
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

class KidSyncManager {
    // Builds the rows to push: each entity's JSON map without its local id, with its foreign keys
    // translated for the remote side and its sync id attached.
    suspend fun pushRows(tbl: String, entities: List<Any>, familyId: Long): List<Map<String, JsonElement>> {
        return entities.map { entity ->
            val rowMap = entity.toJsonMap() as MutableMap<String, JsonElement>
            // A missing or non-numeric id falls back to 0. It is read here because the next line
            // drops it from the pushed row.
            val localId = (rowMap["id"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L
            rowMap.remove("id")
            translatePushFk(tbl, rowMap, familyId)
            val syncId = getOrCreateSyncId(tbl, localId, familyId)
            // Overwrites any sync_id already in the entity's map.
            rowMap["sync_id"] = JsonValues.ofString(syncId)
            rowMap
        }
    }

}
