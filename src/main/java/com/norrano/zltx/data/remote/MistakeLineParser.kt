/*
 * Builds a mistake entity from one row map of JSON elements, giving null after logging any
 * exception Gson or sanitizing throws.
 */
package com.norrano.zltx.data.remote

import android.util.Log
import com.norrano.zltx.data.local.KidMistakeEntity
import kotlinx.serialization.json.JsonElement

internal class MistakeLineParser(
    private val syncManager: KidSyncManager
) : (Map<String, JsonElement>) -> KidMistakeEntity? {
    override fun invoke(m: Map<String, JsonElement>): KidMistakeEntity? = try {
        // Each entry passes through JsonStrFormatter and the pieces join with commas in braces,
        // forming one JSON object for Gson.
        syncManager.pullGson.fromJson(m.entries.joinToString(",", "{", "}", transform = JsonStrFormatter), KidMistakeEntity::class.java)
            ?.also { syncManager.sanitizeNullStrings(it) }
    } catch (e: Exception) { Log.e(syncManager.TAG, "parse KidMistakeEntity 单行失败: ${e.message}", e); null }
}
