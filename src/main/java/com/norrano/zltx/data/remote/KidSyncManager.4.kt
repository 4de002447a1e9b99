package com.norrano.zltx.data.remote

import android.util.Log
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.IOException

/**
 * Applies server pulls table by table through upsertBySyncId, scoped to one familyId.
 */
class KidSyncManager {
    private val TAG = "KidSyncManager"

    /** 上次同步时间，随 pull 请求发给服务器 */
    @Volatile
    private var lastSyncAt: Long = 0L


    // ════════════════════════════════════════════════════════════════════
    // Pull（服务器 → 本地）
    // ════════════════════════════════════════════════════════════════════

    /**
     * 从服务器拉取增量数据，使用 upsertBySyncId 逐表写入本地。
     *
     * @return Pair(serverTime, kid_rewards 条数)
     * @throws IOException HTTP 失败、响应体为空、JSON 解析失败或缺少 data 对象时
     */

    suspend fun pullFromServer(apiService: ApiService, familyId: Long): Pair<Long, Int> {
        Log.d(TAG, "pullFromServer familyId=$familyId lastSyncAt=$lastSyncAt")

        // lastSyncAt is read once per call. Because it is @Volatile, a value written from another
        // thread is seen here.
        val response = apiService.kidSyncPull(familyId, lastSyncAt)

        // Non-2xx responses throw before the body is read, so nothing is written locally.
        if (!response.isSuccessful) {
            val code = response.code()
            Log.w(TAG, "pull HTTP $code")
            throw IOException("pull HTTP $code")
        }

        // The body can only be read once, so it is captured as a string here. A null body is
        // treated as a failure rather than as an empty result.
        val bodyJson = response.body()?.string()
        if (bodyJson == null) {
            Log.e(TAG, "❌ pull body 为 null（HTTP ${response.code()}）：响应体为空，无法落库")
            throw IOException("pull body 为 null")
        }
        Log.d(TAG, "pull 原始 JSON 长度=${bodyJson.length}")

        // Any parse failure is rethrown as IOException, so callers handle one exception type for
        // every pull failure.
        val root = try {
            Json.parseToJsonElement(bodyJson)
        } catch (e: Exception) {
            Log.e(TAG, "❌ pull JSON 解析失败: ${e.message}", e)
            throw IOException("pull JSON 解析失败: ${e.message}")
        }

        // A non-object root, a missing "data" key or a "data" that is not an object all fail here.
        // The top-level "code" is logged only to help diagnose the failure.
        val dataO = (root as? JsonObject)?.get("data") as? JsonObject
        if (dataO == null) {
            val code = (root as? JsonObject)?.get("code")
            Log.e(TAG, "❌ pull 响应无 data 对象（code=$code）：结构异常")
            throw IOException("pull 响应无 data 对象")
        }

        // The value is taken from the primitive's text, so 12345 and "12345" both give 12345L. A
        // missing, non-numeric or fractional value (for example "12.5") falls back to the device
        // clock.
        val serverTime = (dataO["serverTime"] as? JsonPrimitive)?.content?.toLongOrNull()
            ?: System.currentTimeMillis()

        Log.d(TAG, "pull data 字段含表: ${dataO.keys}")

        // ── kid_families ──────────────────────────────────────────────
        val kidFamilies = (dataO["kid_families"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        // Tables are applied one row at a time in this fixed order. If an upsert throws, the
        // remaining rows and tables are skipped, but rows already written stay written.
        kidFamilies.forEach { row ->
            upsertBySyncId("kid_families", row, familyId,
                { !it.isNullOrEmpty() }, { entity, sid -> entity.syncId = sid }, { entity -> entity.id = 0 }
            )
        }

        // ── kid_members ───────────────────────────────────────────────
        val kidMembers = (dataO["kid_members"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidMembers.forEach { row ->
            upsertBySyncId("kid_members", row, familyId,
                { !it.isNullOrEmpty() }, { entity, sid -> entity.syncId = sid }, { entity -> entity.id = 0 }
            )
        }

        // ── kid_tasks ─────────────────────────────────────────────────
        val kidTasks = (dataO["kid_tasks"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidTasks.forEach { row ->
            upsertBySyncId("kid_tasks", row, familyId,
                { !it.isNullOrEmpty() }, { entity, sid -> entity.syncId = sid }, { entity -> entity.id = 0 }
            )
        }

        // ── kid_records ───────────────────────────────────────────────
        val kidRecords = (dataO["kid_records"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidRecords.forEach { row ->
            upsertBySyncId("kid_records", row, familyId,
                { !it.isNullOrEmpty() }, { entity, sid -> entity.syncId = sid }, { entity -> entity.id = 0 }
            )
        }

        // ── kid_rewards ───────────────────────────────────────────────
        val kidRewards = (dataO["kid_rewards"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidRewards.forEach { row ->
            upsertBySyncId("kid_rewards", row, familyId,
                { !it.isNullOrEmpty() },
                { entity, sid -> entity.syncId = sid },
                { entity -> entity.id = 0 },
                { entity -> entity.id = 0 },
            )
        }

        // ── kid_replies ───────────────────────────────────────────────
        val kidReplies = (dataO["kid_replies"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidReplies.forEach { row ->
            upsertBySyncId("kid_replies", row, familyId,
                { !it.isNullOrEmpty() }, { entity, sid -> entity.syncId = sid }, { entity -> entity.id = 0 }
            )
        }

        // ── kid_voice_messages ────────────────────────────────────────
        val kidVoiceMessages = (dataO["kid_voice_messages"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidVoiceMessages.forEach { row ->
            upsertBySyncId("kid_voice_messages", row, familyId,
                { !it.isNullOrEmpty() }, { entity, sid -> entity.syncId = sid }, { entity -> entity.id = 0 }
            )
        }

        // ── kid_mistakes ──────────────────────────────────────────────────────
        val kidMistakes = (dataO["kid_mistakes"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidMistakes.forEach { row ->
            upsertBySyncId("kid_mistakes", row, familyId,
                { !it.isNullOrEmpty() }, { entity, sid -> entity.syncId = sid }, { entity -> entity.id = 0 }
            )
        }

        // ── kid_subject_config ────────────────────────────────────────────────
        val kidSubjectConfig = (dataO["kid_subject_config"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidSubjectConfig.forEach { row ->
            upsertBySyncId("kid_subject_config", row, familyId,
                { !it.isNullOrEmpty() }, { entity, sid -> entity.syncId = sid }, { entity -> entity.id = 0 }
            )
        }

        // ── kid_savings ───────────────────────────────────────────────
        val kidSavings = (dataO["kid_savings"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidSavings.forEach { row ->
            upsertBySyncId("kid_savings", row, familyId,
                { !it.isNullOrEmpty() }, { entity, sid -> entity.syncId = sid }, { entity -> entity.id = 0 }
            )
        }

        // ── kid_rejected_logs ─────────────────────────────────────────
        val kidRejectedLogs = (dataO["kid_rejected_logs"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidRejectedLogs.forEach { row ->
            upsertBySyncId("kid_rejected_logs", row, familyId,
                { !it.isNullOrEmpty() }, { entity, sid -> entity.syncId = sid }, { entity -> entity.id = 0 }
            )
        }

        // ── kid_review_logs ───────────────────────────────────────────
        val kidReviewLogs = (dataO["kid_review_logs"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidReviewLogs.forEach { row ->
            upsertBySyncId("kid_review_logs", row, familyId,
                { !it.isNullOrEmpty() }, { entity, sid -> entity.syncId = sid }, { entity -> entity.id = 0 }
            )
        }

        Log.d(TAG, "✅ pull 完成 serverTime=$serverTime rewards=${kidRewards.size}（已逐表落库）")
        // The count is the number of object rows in the kid_rewards array, not the number of rows
        // actually written. An array of three objects and one number returns 3.
        return Pair(serverTime, kidRewards.size)
    }
}
