package com.norrano.zltx.data.remote

import android.util.Log
import com.google.gson.Gson
import com.norrano.zltx.data.local.KidSyncMapDao
import com.norrano.zltx.data.local.KidSyncMapEntity
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class KidSyncManager(
    private val kidSyncMapDao: KidSyncMapDao
) {
    internal val TAG = "KidSyncManager"

    internal val pullGson = Gson()

    // ─── 拉取辅助工具 ────────────────────────────────────────────────────────

    /**
     * 为本地实体获取(或创建并持久化) sync_id。
     * 已有映射时复用，否则生成新的 UUID 并写入映射表。
     */
    internal suspend fun getOrCreateSyncId(tbl: String, localId: Long, familyId: Long): String {
        // Reusing the stored mapping keeps one sync_id per local row, so repeated calls never
        // insert a second mapping.
        val existing = kidSyncMapDao.getSyncIdByLocalId(tbl, localId)
        if (existing != null) return existing
        val newId = UUID.randomUUID().toString()
        kidSyncMapDao.insert(
            KidSyncMapEntity(
                tableName = tbl,
                localId = localId,
                syncId = newId,
                updatedAt = 0L,
                familyId = familyId
            )
        )
        return newId
    }

    /** Gson 树 → kotlinx JSON 树。 */
    private fun gsonToKotlinx(el: com.google.gson.JsonElement): JsonElement = when {
        el.isJsonNull -> JsonNull
        el.isJsonPrimitive -> {
            val p = el.asJsonPrimitive
            when {
                p.isBoolean -> JsonPrimitive(p.asBoolean)
                // 数字优先按 Long 解析，无法表示为 Long 时回退为 Double
                p.isNumber -> {
                    // The raw digit text decides the type: "42" becomes Long 42, while "3.0" or
                    // "1e3" fail toLongOrNull and become Double.
                    val raw = p.asString
                    raw.toLongOrNull()?.let { JsonPrimitive(it) }
                        ?: JsonPrimitive(raw.toDouble())
                }
                else -> JsonPrimitive(p.asString)
            }
        }
        el.isJsonArray -> JsonArray(el.asJsonArray.map { gsonToKotlinx(it) })
        el.isJsonObject -> JsonObject(
            el.asJsonObject.entrySet().associate { it.key to gsonToKotlinx(it.value) }
        )
        else -> JsonNull
    }

    /**
     * 将单行字段 Map 解析为强类型对象 [T]。
     * 解析失败时记录日志并返回 null。
     */
    private inline fun <reified T> parseOne(map: Map<String, JsonElement>): T? = try {
        // Each value's toString yields its JSON text, so strings keep their quotes; keys are
        // placed between quotes as given. An empty map gives "{}".
        val jsonStr = map.entries.joinToString(",", "{", "}") { (k, v) ->
            "\"$k\":$v"
        }
        // A null result from fromJson skips sanitizeNullStrings and returns null.
        pullGson.fromJson(jsonStr, T::class.java)?.also { sanitizeNullStrings(it as Any) }
    } catch (e: Exception) {
        Log.e(TAG, "parse ${T::class.java.simpleName} 单行失败: ${e.message}", e)
        null
    }

}
