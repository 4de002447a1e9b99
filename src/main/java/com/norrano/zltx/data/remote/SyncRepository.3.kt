package com.norrano.zltx.data.remote

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

class SyncRepository(
    private val context: Context,
    private val gson: Gson
) {

    // ── Boolean → Int 직렬화 ─────────────────────────────────────────────
    // Boolean(true/false)을 Int(1/0)로 내보낸다
    object BooleanToIntSerializer : JsonSerializer<Boolean> {
        /**
         * A null Boolean is written as 0, the same as false.
         */
        override fun serialize(
            src: Boolean?,
            typeOfSrc: Type?,
            context: JsonSerializationContext
        ): JsonElement = JsonPrimitive(if (src == true) 1 else 0)
    }

    // ── 테이블별 설정 ────────────────────────────────────────────────────
    inner class TableSyncConfig(
        val tableName: String,
        val getChangedSince: suspend (since: Long) -> List<Any>,
        val insertAll: suspend (entities: List<Any>) -> Unit,
        val pushMethod: suspend (body: RequestBody) -> Response<ResponseBody>,
        val pullMethod: suspend (since: Long) -> Response<ResponseBody>,
        val entityClass: Class<*>
    ) {
        suspend fun pullBatch(since: Long): Int {
            val response = pullMethod(since)
            // HTTP failure, a null body, null data and an empty list all return 0, the same as
            // having nothing new.
            if (!response.isSuccessful) return 0

            val body = response.body() ?: return 0
            // string() consumes the body, so it is read only once.
            val json = body.string()

            // The anonymous subclass keeps the nested generic type, which erasure would otherwise
            // lose.
            val type = object : TypeToken<ApiResponse<List<Map<String, Any?>>>>() {}.type
            val apiResponse: ApiResponse<List<Map<String, Any?>>> = gson.fromJson(json, type)

            val rows = apiResponse.data ?: return 0
            if (rows.isEmpty()) return 0

            val entities = jsonListToEntities<Any>(rows, entityClass)
            insertAll(entities)
            return entities.size
        }

        suspend fun pushBatch(since: Long): Int {
            val entities = getChangedSince(since)
            if (entities.isEmpty()) return 0

            // 200건 단위로 분할하여 전송
            val rows = entityToJsonList(entities)
            rows.chunked(200).forEach { chunk ->
                val payload = mapOf("rows" to chunk)
                val jsonBody = gson.toJson(payload)
                val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                val response = pushMethod(requestBody)
                if (!response.isSuccessful) {
                    // A failing chunk aborts the rest, but chunks already accepted stay sent, so a
                    // retry resends them.
                    throw Exception("Push failed: ${response.code()} ${response.message()}")
                }
            }
            // Counts entities, not requests: 450 changed entities go out as 200, 200 and 50 in
            // three calls and return 450.
            return entities.size
        }
    }
}
