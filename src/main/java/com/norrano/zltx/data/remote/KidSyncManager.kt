package com.norrano.zltx.data.remote

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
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

class KidSyncManager(
    private val kidDao: KidDao,
    private val kidSyncMapDao: KidSyncMapDao,
    @ApplicationContext private val appContext: Context
) {
    /** 마지막 동기화 시각 (SharedPreferences에 저장). */
    @Volatile var lastSyncAt: Long = appContext
        .getSharedPreferences("kid_sync_prefs", Context.MODE_PRIVATE)
        .getLong("last_sync_at", 0L)

    /**
     * Booleans are written as 1 or 0, e.g. true becomes 1. pullGson reads either form back.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Boolean::class.javaPrimitiveType, object : JsonSerializer<Boolean> {
            override fun serialize(src: Boolean?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
                JsonPrimitive(if (src == true) 1 else 0)
        })
        .registerTypeAdapter(Boolean::class.javaObjectType, object : JsonSerializer<Boolean> {
            override fun serialize(src: Boolean?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
                JsonPrimitive(if (src == true) 1 else 0)
        })
        .create()

    private val pullGson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(object : TypeAdapterFactory {
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                // Returning null makes Gson use its normal adapter for every non-String type.
                if (type.rawType != String::class.java) return null
                // Reads numbers and booleans into String fields as text
                @Suppress("UNCHECKED_CAST")
                return object : TypeAdapter<String?>() {
                    override fun write(out: JsonWriter, value: String?) {
                        out.value(value)
                    }

                    /**
                     * A number token is returned as its literal text, so 12 becomes "12". An
                     * object or array here makes nextString throw.
                     */
                    override fun read(reader: JsonReader): String? = when (reader.peek()) {
                        JsonToken.NULL -> {
                            reader.nextNull()
                            null
                        }
                        // A boolean token becomes "true" or "false" for a String field.
                        JsonToken.BOOLEAN -> reader.nextBoolean().toString()
                        else -> reader.nextString()
                    }
                } as TypeAdapter<T>
            }
        })
        .registerTypeAdapter(Boolean::class.javaPrimitiveType, object : JsonDeserializer<Boolean> {
            override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
                val primitive = json.asJsonPrimitive
                return when {
                    primitive.isBoolean -> primitive.asBoolean
                    // A number counts as true when its int value is nonzero, so 2 gives true and 0
                    // gives false. A decimal such as 0.5 truncates to 0 and gives false.
                    primitive.isNumber -> primitive.asInt != 0
                    else -> primitive.asString == "1" || primitive.asString.equals("true", ignoreCase = true)
                }
            }
        })
        .registerTypeAdapter(Boolean::class.javaObjectType, object : JsonDeserializer<Boolean> {
            override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
                val primitive = json.asJsonPrimitive
                return when {
                    primitive.isBoolean -> primitive.asBoolean
                    primitive.isNumber -> primitive.asInt != 0
                    else -> primitive.asString == "1" || primitive.asString.equals("true", ignoreCase = true)
                }
            }
        })
        .create()

    private val TAG = "KidSyncManager"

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
        // An existing mapping is left as it is, so a local id keeps the same sync id on later
        // calls. An empty list does nothing.
        ids.forEach { localId ->
            if (kidSyncMapDao.getSyncIdByLocalId(tbl, localId) == null) {
                kidSyncMapDao.insert(
                    KidSyncMapEntity(
                        tableName = tbl,
                        localId   = localId,
                        syncId    = UUID.randomUUID().toString(),
                        updatedAt = 0L,
                        familyId  = familyId
                    )
                )
            }
        }
    }

}
