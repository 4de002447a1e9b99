/*
 * Keeps a family's local Room tables in step with a remote server by pulling changed rows down and
 * pushing locally changed rows up. The kid_sync_map table ties each local row id to a UUID sync id
 * and to a server id. incrementalSync drives each round and stores the server's time as the cursor
 * lastSyncAt, which both directions read. Pulled rows pass through translatePullFk, a parser and
 * upsertBySyncId, which records every written row in the map; pushed rows pass through toJsonMap,
 * translatePushFk and getOrCreateSyncId. Two Gson instances split the work: one writes booleans as
 * 0/1 for pushes, the other reads loose server types for pulls.
 */
package com.norrano.zltx.data.remote

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidSyncMapDao
import com.norrano.zltx.data.local.KidSyncMapEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Type
import java.util.UUID
import android.util.Log
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidRewardEntity
import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Uses the DAOs for local rows and for the sync map, and uses the application context only for the
 * preference file that holds the cursor.
 */
class KidSyncManager(
    internal val kidDao: KidDao,
    private val kidSyncMapDao: KidSyncMapDao,
    @ApplicationContext private val appContext: Context
) {
    /** 마지막 동기화 시각 (SharedPreferences에 저장). */
    @Volatile var lastSyncAt: Long = appContext
        .getSharedPreferences("kid_sync_prefs", Context.MODE_PRIVATE)
        .getLong("last_sync_at", 0L)
        set(value) {
            // The field is set before the write, so readers in this process see the new cursor at
            // once while apply() persists it in the background; 0, the default when the key is
            // absent, is what marks a first sync in incrementalSync.
            field = value
            appContext.getSharedPreferences("kid_sync_prefs", Context.MODE_PRIVATE)
                .edit().putLong("last_sync_at", value).apply()
        }

    /**
     * Used only by toJsonMap when building pushed rows: a Boolean field holding true leaves as 1
     * and false leaves as 0.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Boolean::class.javaPrimitiveType, object : JsonSerializer<Boolean> {
            override fun serialize(src: Boolean?, typeOfSrc: Type?, context: JsonSerializationContext?): com.google.gson.JsonElement =
                com.google.gson.JsonPrimitive(if (src == true) 1 else 0)
        })
        .registerTypeAdapter(Boolean::class.javaObjectType, object : JsonSerializer<Boolean> {
            // Registered a second time for the boxed type because Gson looks adapters up by exact
            // Java type, and a Kotlin Boolean may compile to either the primitive or the boxed
            // form.
            override fun serialize(src: Boolean?, typeOfSrc: Type?, context: JsonSerializationContext?): com.google.gson.JsonElement =
                com.google.gson.JsonPrimitive(if (src == true) 1 else 0)
        })
        .create()

    /**
     * Used by parseOne for pulled rows, so the server may send numbers or booleans where an entity
     * holds a String, and 0/1 or text where it holds a Boolean.
     */
    internal val pullGson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(object : TypeAdapterFactory {
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                // Returning null makes Gson fall back to its normal adapter for every type other
                // than String.
                if (type.rawType != String::class.java) return null
                // Reads numbers and booleans into String fields as text
                @Suppress("UNCHECKED_CAST")
                return object : TypeAdapter<String?>() {
                    override fun write(out: JsonWriter, value: String?) {
                        out.value(value)
                    }

                    /**
                     * Gson's reader lets nextString read a numeric token as text, so 12 becomes
                     * "12" and true becomes "true"; an object or array in a String field makes
                     * nextString throw, which parseOne catches.
                     */
                    override fun read(reader: JsonReader): String? = when (reader.peek()) {
                        JsonToken.NULL -> {
                            reader.nextNull()
                            null
                        }
                        JsonToken.BOOLEAN -> reader.nextBoolean().toString()
                        else -> reader.nextString()
                    }
                } as TypeAdapter<T>
            }
        })
        .registerTypeAdapter(Boolean::class.javaPrimitiveType, object : JsonDeserializer<Boolean> {
            override fun deserialize(json: com.google.gson.JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
                val primitive = json.asJsonPrimitive
                // For example true gives true, 2 gives true, 0 gives false, "1" gives true, "TRUE"
                // gives true and "yes" gives false.
                return when {
                    primitive.isBoolean -> primitive.asBoolean
                    primitive.isNumber -> primitive.asInt != 0
                    else -> primitive.asString == "1" || primitive.asString.equals("true", ignoreCase = true)
                }
            }
        })
        .registerTypeAdapter(Boolean::class.javaObjectType, object : JsonDeserializer<Boolean> {
            // Same rules as the primitive deserializer above, applied to boxed Boolean fields.
            override fun deserialize(json: com.google.gson.JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
                val primitive = json.asJsonPrimitive
                return when {
                    primitive.isBoolean -> primitive.asBoolean
                    primitive.isNumber -> primitive.asInt != 0
                    else -> primitive.asString == "1" || primitive.asString.equals("true", ignoreCase = true)
                }
            }
        })
        .create()

    internal val TAG = "KidSyncManager"

    // ── 부모 참조 맵 ─────────────────────────────────────────────────────────
    private val CLIENT_FK: Map<String, Map<String, String>> = mapOf(
        "kid_families"       to emptyMap<String, String>(),
        "kid_members"        to mapOf("familyId" to "kid_families"),
        "kid_tasks"          to mapOf("familyId" to "kid_families", "memberId" to "kid_members"),
        "kid_records"        to mapOf("taskId" to "kid_tasks", "memberId" to "kid_members"),
        "kid_rewards"        to mapOf("familyId" to "kid_families", "memberId" to "kid_members"),
        "kid_replies"        to mapOf("familyId" to "kid_families", "recordId" to "kid_records", "fromId" to "kid_members"),
        "kid_voice_messages" to mapOf("familyId" to "kid_families", "memberId" to "kid_members"),
        "kid_mistakes"       to mapOf("familyId" to "kid_families", "memberId" to "kid_members"),
        "kid_subject_config" to mapOf("familyId" to "kid_families", "memberId" to "kid_members"),
        "kid_savings"        to mapOf("familyId" to "kid_families", "memberId" to "kid_members", "rewardId" to "kid_rewards"),
        "kid_rejected_logs"  to mapOf("familyId" to "kid_families", "memberId" to "kid_members", "taskId" to "kid_tasks", "recordId" to "kid_records"),
        "kid_review_logs"    to mapOf("familyId" to "kid_families", "mistakeId" to "kid_mistakes")
    )

    // ── ensureIds ─────────────────────────────────────────────────────────────

    // 매핑이 없는 로컬 id마다 새 sync id(UUID)를 만들어 저장
    private suspend fun ensureIds(tbl: String, ids: List<Long>, familyId: Long) {
        // Looks up one id at a time; ids that already have a mapping keep their sync id, and each
        // new mapping starts with serverId 0, which pushToServer later overwrites through
        // updateSyncMapServerId when the server returns a mapping.
        ids.forEach { localId ->
            if (kidSyncMapDao.getSyncIdByLocalId(tbl, localId) == null) {
                kidSyncMapDao.insert(
                    KidSyncMapEntity(
                        tbl       = tbl,
                        localId   = localId,
                        syncId    = UUID.randomUUID().toString(),
                        serverId  = 0L,
                        familyId  = familyId
                    )
                )
            }
        }
    }


    /**
     * Covers the same twelve tables as CLIENT_FK and gives every local row, changed or not, a sync
     * id tagged with familyId; kid_task_templates, which pushToServer also sends, gets its ids on
     * demand through pushRows instead.
     */
    suspend fun ensureLocalSyncIds(familyId: Long) {
        ensureIds("kid_families", kidDao.getAllFamiliesSync().map { it.id }, familyId)
        ensureIds("kid_members", kidDao.getAllMembersSync().map { it.id }, familyId)
        ensureIds("kid_tasks", kidDao.getAllTasksSync().map { it.id }, familyId)
        ensureIds("kid_records", kidDao.getAllRecordsSync().map { it.id }, familyId)
        ensureIds("kid_rewards", kidDao.getAllRewardsSync().map { it.id }, familyId)
        ensureIds("kid_replies", kidDao.getAllRepliesSync().map { it.id }, familyId)
        ensureIds("kid_voice_messages", kidDao.getAllVoiceMessagesSync().map { it.id }, familyId)
        ensureIds("kid_mistakes", kidDao.getAllMistakesSync().map { it.id }, familyId)
        ensureIds("kid_subject_config", kidDao.getAllSubjectConfigsSync().map { it.id }, familyId)
        ensureIds("kid_savings", kidDao.getAllSavingsSync().map { it.id }, familyId)
        ensureIds("kid_rejected_logs", kidDao.getAllRejectedLogsSync().map { it.id }, familyId)
        ensureIds("kid_review_logs", kidDao.getAllReviewLogsSync().map { it.id }, familyId)
    }



    // ─── 拉取辅助工具 ────────────────────────────────────────────────────────

    /**
     * 为本地实体获取(或创建并持久化) sync_id。
     * 已有映射时复用，否则生成新的 UUID 并写入映射表。
     */
    internal suspend fun getOrCreateSyncId(tbl: String, localId: Long, familyId: Long): String {
        // Same rule as ensureIds for a single row, but returns the id so pushRows and
        // translatePushFk can write it straight into the outgoing row.
        val existing = kidSyncMapDao.getSyncIdByLocalId(tbl, localId)
        if (existing != null) return existing
        val newId = UUID.randomUUID().toString()
        kidSyncMapDao.insert(
            KidSyncMapEntity(
                tbl = tbl,
                localId = localId,
                syncId = newId,
                serverId = 0L,
                familyId = familyId
            )
        )
        return newId
    }

    /** Gson 树 → kotlinx JSON 树。 */
    private fun gsonToKotlinx(el: com.google.gson.JsonElement): JsonElement = when {
        // Converts recursively so toJsonMap can hand pushRows kotlinx elements.
        el.isJsonNull -> JsonNull
        el.isJsonPrimitive -> {
            val p = el.asJsonPrimitive
            when {
                p.isBoolean -> JsonPrimitive(p.asBoolean)
                // 数字优先按 Long 解析，无法表示为 Long 时回退为 Double
                p.isNumber -> {
                    // For example 42 stays the Long 42, while 3.5 and 1e30, which a Long cannot
                    // hold, become Doubles; because the push Gson writes booleans as 1 or 0,
                    // booleans normally arrive here as numbers.
                    val raw = p.asString
                    raw.toLongOrNull()?.let { JsonPrimitive(it) }
                        ?: JsonPrimitive(raw.toDouble())
                }
                else -> JsonPrimitive(p.asString)
            }
        }
        el.isJsonArray -> JsonArray(el.asJsonArray.map { gsonToKotlinx(it) })
        // associate builds a LinkedHashMap, so object keys keep the order Gson produced.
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
        // Rebuilds a JSON object text by writing each key in quotes and each value with its
        // kotlinx toString, which yields JSON literals; for example name "A" and stars 3 become
        // {"name":"A","stars":3}, which pullGson then reads into T.
        val jsonStr = map.entries.joinToString(",", "{", "}") { (k, v) ->
            "\"$k\":$v"
        }
        // Any String field Gson left null is then set to "", so a pulled entity carries no null
        // Strings; T::class.java is only available because the function is inline with a reified
        // T.
        pullGson.fromJson(jsonStr, T::class.java)?.also { sanitizeNullStrings(it as Any) }
    } catch (e: Exception) {
        // Any failure, such as an object in a String field or malformed text, is logged and turned
        // into null, which upsertBySyncId treats as "skip this row".
        Log.e(TAG, "parse ${T::class.java.simpleName} 单行失败: ${e.message}", e)
        null
    }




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
        // The request carries the current cursor, which is 0 on a first run.
        Log.d(TAG, "pullFromServer familyId=$familyId lastSyncAt=$lastSyncAt")

        val response = apiService.kidSyncPull(familyId, lastSyncAt)

        if (!response.isSuccessful) {
            val code = response.code()
            Log.w(TAG, "pull HTTP $code")
            throw IOException("pull HTTP $code")
        }

        // The body is read once as a raw string so it can be parsed into a generic tree and
        // handled table by table.
        val bodyJson = response.body()?.string()
        if (bodyJson == null) {
            Log.e(TAG, "❌ pull body 为 null（HTTP ${response.code()}）：响应体为空，无法落库")
            throw IOException("pull body 为 null")
        }
        Log.d(TAG, "pull 原始 JSON 长度=${bodyJson.length}")

        // Parse errors are rethrown as IOException, so every pull failure reaches callers as the
        // same exception type.
        val root = try {
            Json.parseToJsonElement(bodyJson)
        } catch (e: Exception) {
            Log.e(TAG, "❌ pull JSON 解析失败: ${e.message}", e)
            throw IOException("pull JSON 解析失败: ${e.message}")
        }

        // The expected shape is an object whose data object holds serverTime and one array per
        // table; anything else is rejected, and code is read only for the log.
        val dataO = (root as? JsonObject)?.get("data") as? JsonObject
        if (dataO == null) {
            val code = (root as? JsonObject)?.get("code")
            Log.e(TAG, "❌ pull 响应无 data 对象（code=$code）：结构异常")
            throw IOException("pull 响应无 data 对象")
        }

        // A missing or non-numeric serverTime falls back to the device clock: "1700" gives 1700,
        // but "abc" gives System.currentTimeMillis().
        val serverTime = (dataO["serverTime"] as? JsonPrimitive)?.content?.toLongOrNull()
            ?: System.currentTimeMillis()

        Log.d(TAG, "pull data 字段含表: ${dataO.keys}")

        // ── kid_families ──────────────────────────────────────────────
        val kidFamilies = (dataO["kid_families"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        // Tables are applied parents first, in CLIENT_FK order, because translatePullFk can only
        // turn a parent's server id into a local id once that parent's mapping exists; a child
        // whose parent has no mapping yet keeps the server id in its foreign key column.
        kidFamilies.forEach { row ->
            upsertBySyncId("kid_families", row, familyId,
                FamilyLineParser(this), FamilyLineCopier, PullFamilyInserter(this)
            )
        }

        // ── kid_members ───────────────────────────────────────────────
        val kidMembers = (dataO["kid_members"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        // A table key that is absent or not an array gives an empty list, and entries that are not
        // objects are dropped by filterIsInstance.
        kidMembers.forEach { row ->
            upsertBySyncId("kid_members", row, familyId,
                PullMemberParser(this), PullMemberCopier, PullMemberInserter(this)
            )
        }

        // ── kid_tasks ─────────────────────────────────────────────────
        val kidTasks = (dataO["kid_tasks"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        // Tasks, like records below, are written with no onConflict, so a failed write skips the
        // row instead of merging it.
        kidTasks.forEach { row ->
            upsertBySyncId("kid_tasks", row, familyId,
                PullTaskParser(this), PullTaskCopier, { kidDao.insertTask(it) }
            )
        }

        // ── kid_records ───────────────────────────────────────────────
        val kidRecords = (dataO["kid_records"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        // parseOne plus copy(id = id) is the inline form of a parser and copier pair; copy
        // replaces only the primary key.
        kidRecords.forEach { row ->
            upsertBySyncId("kid_records", row, familyId,
                { parseOne<KidRecordEntity>(it) }, { e, id -> e.copy(id = id) }, { kidDao.insertRecord(it) }
            )
        }

        // ── kid_rewards ───────────────────────────────────────────────
        val kidRewards = (dataO["kid_rewards"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        // Rewards are the only table here given an onConflict lookup: a reward with no sync
        // mapping, or one whose write throws, is matched to a local row by familyId, memberId and
        // name and written under that row's id.
        kidRewards.forEach { row ->
            upsertBySyncId("kid_rewards", row, familyId,
                { parseOne<KidRewardEntity>(it) },
                { e, id -> e.copy(id = id) },
                { kidDao.insertReward(it) },
                { kidDao.getRewardByUnique(it.familyId, it.memberId, it.name)?.id },
            )
        }

        // ── kid_replies ───────────────────────────────────────────────
        val kidReplies = (dataO["kid_replies"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        // ::invoke passes the inserter's invoke operator as the suspend insert function.
        kidReplies.forEach { row ->
            upsertBySyncId("kid_replies", row, familyId,
                ReplyLineParser(this), ReplyLineCopier, ReplyInsert(this)::invoke
            )
        }

        // ── kid_voice_messages ────────────────────────────────────────
        val kidVoiceMessages = (dataO["kid_voice_messages"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidVoiceMessages.forEach { row ->
            upsertBySyncId("kid_voice_messages", row, familyId,
                VoiceLineParser(this), VoiceLineCopier, VoiceInsert(this)::invoke
            )
        }

        // ── kid_mistakes ──────────────────────────────────────────────────────
        val kidMistakes = (dataO["kid_mistakes"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidMistakes.forEach { row ->
            upsertBySyncId("kid_mistakes", row, familyId,
                MistakeLineParser(this), MistakeLineCopier, MistakeInsert(this)::invoke
            )
        }

        // ── kid_subject_config ────────────────────────────────────────────────
        val kidSubjectConfig = (dataO["kid_subject_config"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidSubjectConfig.forEach { row ->
            upsertBySyncId("kid_subject_config", row, familyId,
                SubjectConfigLineParser(this), SubjectConfigLineCopier, SubjectConfigInsert(this)::invoke
            )
        }

        // ── kid_savings ───────────────────────────────────────────────
        val kidSavings = (dataO["kid_savings"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidSavings.forEach { row ->
            upsertBySyncId("kid_savings", row, familyId,
                SavingsLineParser(this), PullSavingsCopier, PullSavingsInserter(this)
            )
        }

        // ── kid_rejected_logs ─────────────────────────────────────────
        val kidRejectedLogs = (dataO["kid_rejected_logs"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidRejectedLogs.forEach { row ->
            upsertBySyncId("kid_rejected_logs", row, familyId,
                PullRejectedLogParser(this), PullRejectedLogCopier, PullRejectedLogInserter(this)
            )
        }

        // ── kid_review_logs ───────────────────────────────────────────
        val kidReviewLogs = (dataO["kid_review_logs"] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
        kidReviewLogs.forEach { row ->
            upsertBySyncId("kid_review_logs", row, familyId,
                PullReviewLogParser(this), PullReviewLogCopier, PullReviewLogInserter(this)
            )
        }

        // The returned count is the number of reward rows received, not written; rows skipped
        // inside upsertBySyncId still count.
        Log.d(TAG, "✅ pull 完成 serverTime=$serverTime rewards=${kidRewards.size}（已逐表落库）")
        return Pair(serverTime, kidRewards.size)
    }


    // Builds the rows to push: each entity's JSON map without its local id, with its foreign keys
    // translated for the remote side and its sync id attached.
    suspend fun pushRows(tbl: String, entities: List<Any>, familyId: Long): List<Map<String, JsonElement>> {
        // toJsonMap returns the LinkedHashMap built by associate, so the cast to MutableMap
        // succeeds and the row can be edited in place.
        return entities.map { entity ->
            val rowMap = entity.toJsonMap() as MutableMap<String, JsonElement>
            // A row whose id is missing or not numeric is looked up as local id 0 when its sync id
            // is fetched below.
            val localId = (rowMap["id"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L
            // The local id never leaves the device; the row is identified by the sync_id added
            // below.
            rowMap.remove("id")
            // Foreign keys go out as the parent's sync id: memberId 7 in kid_tasks becomes the
            // sync id mapped to kid_members row 7, created if absent.
            translatePushFk(tbl, rowMap, familyId)
            val syncId = getOrCreateSyncId(tbl, localId, familyId)
            rowMap["sync_id"] = JsonPrimitive(syncId)
            rowMap
        }
    }



    // ========== Push：本地 → 服务器 ==========

    suspend fun pushToServer(apiService: ApiService, familyId: Long): Pair<Int, Int> {
        Log.d(TAG, "pushToServer familyId=$familyId lastSyncAt=$lastSyncAt")

        // 确保所有本地实体都有 sync_id
        ensureLocalSyncIds(familyId)

        // 收集所有需要推送的数据
        val tables = mutableMapOf<String, List<Map<String, JsonElement>>>()
        // Each query returns rows changed since the cursor; mutableMapOf keeps insertion order, so
        // parent tables come before child tables in the request.
        tables["kid_families"] = pushRows("kid_families", kidDao.getFamiliesChangedSince(lastSyncAt), familyId)
        tables["kid_members"] = pushRows("kid_members", kidDao.getMembersChangedSince(lastSyncAt), familyId)
        tables["kid_tasks"] = pushRows("kid_tasks", kidDao.getTasksChangedSince(lastSyncAt), familyId)
        tables["kid_records"] = pushRows("kid_records", kidDao.getRecordsChangedSince(lastSyncAt), familyId)
        tables["kid_rewards"] = pushRows("kid_rewards", kidDao.getRewardsChangedSince(lastSyncAt), familyId)
        // kid_task_templates has no CLIENT_FK entry, so translatePushFk leaves its columns as they
        // are.
        tables["kid_task_templates"] = pushRows("kid_task_templates", kidDao.getTemplatesChangedSince(lastSyncAt), familyId)
        tables["kid_replies"] = pushRows("kid_replies", kidDao.getRepliesChangedSince(lastSyncAt), familyId)
        tables["kid_voice_messages"] = pushRows("kid_voice_messages", kidDao.getVoiceMessagesChangedSince(lastSyncAt), familyId)
        tables["kid_mistakes"] = pushRows("kid_mistakes", kidDao.getMistakesChangedSince(lastSyncAt), familyId)
        tables["kid_subject_config"] = pushRows("kid_subject_config", kidDao.getSubjectConfigsChangedSince(lastSyncAt), familyId)
        tables["kid_savings"] = pushRows("kid_savings", kidDao.getSavingsChangedSince(lastSyncAt), familyId)
        tables["kid_rejected_logs"] = pushRows("kid_rejected_logs", kidDao.getRejectedLogsChangedSince(lastSyncAt), familyId)
        tables["kid_review_logs"] = pushRows("kid_review_logs", kidDao.getReviewLogsChangedSince(lastSyncAt), familyId)
        // Counts the reward rows sent; it feeds only the log and the return value.
        var rewardCount = tables["kid_rewards"]?.size ?: 0

        val body = KidSyncPushRequest(familyId, tables)
        val response = apiService.kidSyncPush(body)
        // A non-success status throws, but a missing body or data only yields an empty mapping
        // list.
        if (!response.isSuccessful) {
            Log.w(TAG, "push HTTP ${response.code()}")
            throw IOException("push HTTP ${response.code()}")
        }

        // 服务器返回 server_id 映射
        val syncResp = response.body()?.data
        val mapDtos = syncResp?.map ?: emptyList()
        // Each returned mapping stores the server id against tbl and sync id, which is what lets
        // translatePullFk and getLocalIdByServerId resolve server ids later; a failing update is
        // logged and the rest still run.
        for (m in mapDtos) {
            try {
                kidSyncMapDao.updateSyncMapServerId(m.tbl, m.syncId, m.serverId)
            } catch (e: Exception) {
                Log.e(TAG, "更新翻译表失败 ${m.tbl}/${m.syncId}: ${e.message}", e)
            }
        }

        Log.d(TAG, "push 完成 rewards=$rewardCount 张表=${tables.size} 回写=${mapDtos.size}")
        // Returns (reward rows pushed, mappings written back), which incrementalSync records as
        // pushed and written.
        return Pair(rewardCount, mapDtos.size)
    }



    /**
     * null String 필드 → "" 변환.
     */
    internal fun sanitizeNullStrings(obj: Any) {
        // Only fields declared on the object's own class are checked, not inherited ones; a set
        // that throws is ignored, leaving that field null.
        obj.javaClass.declaredFields.forEach { field ->
            if (field.type == String::class.java) {
                field.isAccessible = true
                if (field.get(obj) == null) {
                    try { field.set(obj, "") } catch (_: Exception) {}
                }
            }
        }
    }

    /**
     * Serializes with the push Gson, so Boolean fields become 1 or 0, then converts each top-level
     * value with gsonToKotlinx; a value that does not serialize to a JSON object makes
     * asJsonObject throw.
     */
    private fun Any.toJsonMap(): Map<String, JsonElement> =
        gson.toJsonTree(this).asJsonObject.entrySet().associate { (k, v) -> k to gsonToKotlinx(v) }

    /** PULL: serverId → localId. */
    internal suspend fun translatePullFk(tbl: String, raw: Map<String, JsonElement>): Map<String, JsonElement> {
        // CLIENT_FK lists, for each table, its foreign key columns and the table each one points
        // into; a table that is not listed comes back unchanged.
        val fkMap = CLIENT_FK[tbl] ?: return raw
        // Works on a copy, so raw stays unchanged for the retry path in upsertBySyncId.
        val result = HashMap(raw)
        for ((clientCol, serverCol) in fkMap) {
            // Only numeric values are translated, so a column that is absent, null or non-numeric,
            // or whose server id has no mapping yet, keeps its raw value; memberId 42 in kid_tasks
            // becomes 7 when kid_members maps server 42 to local 7.
            val serverIdVal = (raw[clientCol] as? JsonPrimitive)?.content?.toLongOrNull() ?: continue
            val localId = kidSyncMapDao.getLocalIdByServerId(serverCol, serverIdVal) ?: continue
            result[clientCol] = JsonPrimitive(localId)
        }
        return result
    }

    /** PUSH: localId → syncId. */
    internal suspend fun translatePushFk(tbl: String, raw: MutableMap<String, JsonElement>, familyId: Long) {
        // Edits the row in place, and creates a mapping for a parent that has none, so the sync id
        // written here matches the one that parent row is pushed with.
        val fkMap = CLIENT_FK[tbl] ?: return
        for ((clientCol, serverCol) in fkMap) {
            val localId = (raw[clientCol] as? JsonPrimitive)?.content?.toLongOrNull() ?: continue
            val syncId = getOrCreateSyncId(serverCol, localId, familyId)
            raw[clientCol] = JsonPrimitive(syncId)
        }
    }



    /**
     * 通用 pull-upsert：通过 kid_sync_map 辅助表实现幂等。
     *
     * ## 健壮性
     * 每条记录独立 try/catch 隔离，单条脏数据仅跳过该条（日志 Warning），
     * 不让一条坏记录中断整个表同步。
     *
     * ## 同业务键合并
     * 调用方传入 [onConflict]：本地无映射时按业务键查回本地旧行 localId 并以该 id 写入；
     * 若写入仍失败，则在 catch 中按业务键再查一次 localId 合并，失败只跳过当前行。
     *
     * @param tbl          表名
     * @param raw          已解析的 JsonObject 字段映射
     * @param familyId     当前家庭 ID
     * @param parse        将 Map 转为 Room Entity 的函数
     * @param applyId      将 Entity 的 id 替换为指定值后返回新副本
     * @param insert       将 Entity 写入 Room 并返回新 localId
     * @param onConflict   可选：按业务键从本地库查回 localId
     */
    suspend fun <T: Any> upsertBySyncId(
        tbl: String,
        raw: Map<String, JsonElement>,
        familyId: Long,
        parse: (Map<String, JsonElement>) -> T?,
        applyId: (T, Long) -> T,
        insert: suspend (T) -> Long,
        onConflict: (suspend (T) -> Long?)? = null,
    ) {
        try {
            // Foreign keys are translated first, so the parser already sees local parent ids.
            val entity = translatePullFk(tbl, raw)
            // A row without sync_id or id is skipped silently; a non-numeric id still passes and
            // is stored as server id 0.
            val syncIdStr = (entity["sync_id"] as? JsonPrimitive)?.content ?: return
            val remoteIdStr = (entity["id"] as? JsonPrimitive)?.content ?: return
            val remoteId = remoteIdStr.toLongOrNull() ?: 0L

            // 去掉 id 字段，转为强类型 Entity
            val entityWithoutId = HashMap(entity)
            entityWithoutId.remove("id")
            // The server id is removed before parsing, so it never becomes the entity's local
            // primary key.
            val parsed = parse(entityWithoutId) ?: return

            // A known sync id means this row was mapped before: its local id is applied and insert
            // is called again, so insert has to replace a row with the same id for this to act as
            // an update.
            val localEntityId = kidSyncMapDao.getLocalIdBySyncId(tbl, syncIdStr)
            if (localEntityId != null) {
                // 已有映射 → 更新已有记录
                val updated = applyId(parsed, localEntityId)
                val newId = insert(updated)
                // Stores the id returned by insert, not localEntityId, so the mapping follows the
                // row along with the latest server id.
                kidSyncMapDao.insert(KidSyncMapEntity(tbl = tbl, localId = newId, syncId = syncIdStr, serverId = remoteId, familyId = familyId))
            } else if (onConflict != null) {
                // 业务键查询出错时按未命中处理
                val conflictId = try {
                    // A lookup that throws counts as no match, so the row falls through to a plain
                    // insert.
                    onConflict(parsed)
                } catch (e: Exception) {
                    null
                }
                if (conflictId != null) {
                    // 按业务键与本地已存在行合并
                    val updated = applyId(parsed, conflictId)
                    val newId = insert(updated)
                    kidSyncMapDao.insert(KidSyncMapEntity(tbl = tbl, localId = newId, syncId = syncIdStr, serverId = remoteId, familyId = familyId))
                } else {
                    // 业务键未命中：直接插入
                    val newId = insert(parsed)
                    kidSyncMapDao.insert(KidSyncMapEntity(tbl = tbl, localId = newId, syncId = syncIdStr, serverId = remoteId, familyId = familyId))
                }
            } else {
                val newId = insert(parsed)
                kidSyncMapDao.insert(KidSyncMapEntity(tbl = tbl, localId = newId, syncId = syncIdStr, serverId = remoteId, familyId = familyId))
            }
        } catch (e: Exception) {
            // Without onConflict, any failure here, whether from translation, parsing or insert,
            // drops only this row with a warning, so one bad row never stops the table.
            if (onConflict == null) {
                Log.w(TAG, "upsertBySyncId 跳过 $tbl 一条: ${e.message}")
                return
            }
            // 兜底：写入失败时按业务键查回 localId 合并
            try {
                // The retry redoes translation and parsing from raw because the try block's values
                // are out of scope, then goes straight to the business key lookup; here an
                // exception from onConflict is caught by the outer handler, and the row is
                // skipped.
                val entity = translatePullFk(tbl, raw)
                val syncIdStr = (entity["sync_id"] as? JsonPrimitive)?.content ?: return
                val remoteId = (entity["id"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L
                val entityWithoutId = HashMap(entity)
                entityWithoutId.remove("id")
                val parsed = parse(entityWithoutId) ?: return
                val conflictId = onConflict(parsed)
                if (conflictId != null) {
                    val updated = applyId(parsed, conflictId)
                    val newId = insert(updated)
                    kidSyncMapDao.insert(KidSyncMapEntity(tbl = tbl, localId = newId, syncId = syncIdStr, serverId = remoteId, familyId = familyId))
                    Log.d(TAG, "upsertBySyncId $tbl UNIQUE 冲突已按业务键合并 localId=$conflictId syncId=$syncIdStr")
                } else {
                    Log.w(TAG, "upsertBySyncId $tbl UNIQUE 冲突且业务键未匹配，跳过: ${e.message}")
                }
            } catch (e2: Exception) {
                Log.w(TAG, "upsertBySyncId $tbl 业务键合并失败，跳过: ${e2.message}")
            }
        }
    }


    /**
     * Exposes the sync map's server-to-local lookup without exposing the DAO.
     */
    suspend fun getLocalIdByServerId(tbl: String, serverId: Long): Long? {
        return kidSyncMapDao.getLocalIdByServerId(tbl, serverId)
    }

    /**
     * 增量同步:
     *   首次 lastSyncAt==0: 先拉 → 再推
     *   后续: 先推 → 再拉 → 更新 L
     * 返回 KidSyncDiag(含阶段与计数)
     */
    suspend fun incrementalSync(
        apiService: ApiService, familyId: Long, currentTime: Long
    ): Result<KidSyncDiag> {
        // Declared outside try so the catch can report the stage reached and the counts gathered
        // so far.
        var stage = ""
        var isFirst = false
        var pushed = 0
        var pushOk = false
        var written = 0
        var pulled = 0
        var deviceNow = 0L
        var oldWater = 0L
        try {
            deviceNow = System.currentTimeMillis()
            oldWater = lastSyncAt
            // The cursor is written only after both directions succeed, so a failed first round is
            // treated as a first round again next time.
            isFirst = oldWater == 0L
            if (isFirst) {
                // 首次: 先拉, 再推
                stage = "首次拉"
                // Pulling first gives server rows local mappings through upsertBySyncId before
                // ensureLocalSyncIds in the push hands new UUIDs to unmapped local rows, so pulled
                // rows keep the server's sync ids.
                val pullResult = pullFromServer(apiService, familyId)
                pulled = pullResult.second
                stage = "首次推"
                val pushResult = pushToServer(apiService, familyId)
                pushed = pushResult.first
                written = pushResult.second
                pushOk = true
                // A first sync sets the cursor to server time, so a server at 900 and a device at
                // 1000 give 900.
                lastSyncAt = pullResult.first
                Log.d(TAG, "✅ 首次同步(先拉后推) lastSyncAt=$lastSyncAt serverTime=${pullResult.first} deviceNow=$deviceNow")
                return Result.success(KidSyncDiag(
                    pullResult.first, oldWater, deviceNow,
                    pushed, pushOk, written,
                    pulled, stage))
            }

            // 后续: 先推, 再拉
            stage = "推"
            // Later rounds push first, so local edits reach the server before the pull, and both
            // calls read the same old cursor.
            val pushResult = pushToServer(apiService, familyId)
            pushed = pushResult.first
            written = pushResult.second
            pushOk = true
            stage = "拉"
            val pullResult = pullFromServer(apiService, familyId)
            pulled = pullResult.second
            // maxOf keeps the cursor from moving backwards: an old value of 1000 with server time
            // 900 stays 1000, while server time 1200 gives 1200.
            lastSyncAt = maxOf(oldWater, pullResult.first)
            Log.d(TAG, "✅ 同步完成 lastSyncAt=$lastSyncAt serverTime=${pullResult.first}")
            return Result.success(KidSyncDiag(
                pullResult.first, oldWater, deviceNow,
                pushed, pushOk, written,
                pulled, stage))
        } catch (e: Exception) {
            // Every failure, including the IOExceptions from pull and push, becomes a failed
            // Result whose message carries the stage, device time, old cursor and counts, and
            // lastSyncAt keeps its old value.
            Log.e(TAG, "❌ 同步失败($stage): ${e.message}", e)
            val msg = "${stage}失败 | 设备时间=$deviceNow | 旧游标=$oldWater" +
                    " | 推rewards=${pushed}条 | pushOk=$pushOk | 回写=${written}条" +
                    " | 拉=${pulled}条 | ${e.message}"
            return Result.failure(IOException(msg))
        }
    }
}
