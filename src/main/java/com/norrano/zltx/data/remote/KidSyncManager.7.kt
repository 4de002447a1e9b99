package com.norrano.zltx.data.remote

import com.google.gson.Gson
import com.norrano.zltx.data.local.KidSyncMapDao
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

class KidSyncManager(
    private val kidSyncMapDao: KidSyncMapDao,
    private val gson: Gson,
) {
    // 테이블명 → (FK 컬럼명 → 참조 테이블명)
    private val CLIENT_FK: Map<String, Map<String, String>> = emptyMap()

    /**
     * null String 필드 → "" 변환.
     */
    internal fun sanitizeNullStrings(obj: Any) {
        // Only fields declared on the object's own class are covered; inherited String fields stay
        // null.
        obj.javaClass.declaredFields.forEach { field ->
            if (field.type == String::class.java) {
                field.isAccessible = true
                if (field.get(obj) == null) {
                    // A field that cannot be set stays null; the loop goes on.
                    try { field.set(obj, "") } catch (_: Exception) {}
                }
            }
        }
    }

    private fun Any.toJsonMap(): Map<String, JsonElement> =
        gson.toJsonTree(this).asJsonObject.entrySet().associate { (k, v) -> k to gsonToKotlinx(v) }

    /** PULL: serverId → localId. */
    internal suspend fun translatePullFk(tbl: String, raw: Map<String, JsonElement>): Map<String, JsonElement> {
        val fkMap = CLIENT_FK[tbl] ?: return raw
        val result = HashMap(raw)
        for ((clientCol, serverCol) in fkMap) {
            // Missing, non-primitive or non-numeric values are skipped, so the column keeps its
            // raw value.
            val serverIdVal = (raw[clientCol] as? JsonPrimitive)?.content?.toLongOrNull() ?: continue
            // With no stored mapping, the server id is kept.
            val localId = kidSyncMapDao.getLocalIdByServerId(serverCol, serverIdVal) ?: continue
            result[clientCol] = JsonPrimitive(localId)
        }
        return result
    }

    /** PUSH: localId → syncId. */
    internal suspend fun translatePushFk(tbl: String, raw: MutableMap<String, JsonElement>, familyId: Long) {
        // Unlike the pull path, raw is changed in place.
        val fkMap = CLIENT_FK[tbl] ?: return
        for ((clientCol, serverCol) in fkMap) {
            val localId = (raw[clientCol] as? JsonPrimitive)?.content?.toLongOrNull() ?: continue
            val syncId = getOrCreateSyncId(serverCol, localId, familyId)
            raw[clientCol] = JsonPrimitive(syncId)
        }
    }

}
