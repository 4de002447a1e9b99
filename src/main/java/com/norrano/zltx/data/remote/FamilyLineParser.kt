/*
 * Parses one row map of JSON elements into a family entity, logging and returning null when
 * parsing throws.
 */
package com.norrano.zltx.data.remote

import android.util.Log
import com.norrano.zltx.data.local.KidFamilyEntity
import kotlinx.serialization.json.JsonElement

internal class FamilyLineParser(
    private val syncManager: KidSyncManager
) : (Map<String, JsonElement>) -> KidFamilyEntity? {
    override fun invoke(m: Map<String, JsonElement>): KidFamilyEntity? = try {
        // Entries formatted by JsonStrFormatter are joined in braces into one object text; a null
        // Gson result skips sanitizing.
        syncManager.pullGson.fromJson(m.entries.joinToString(",", "{", "}", transform = JsonStrFormatter), KidFamilyEntity::class.java)
            ?.also { syncManager.sanitizeNullStrings(it) }
    } catch (e: Exception) { Log.e(syncManager.TAG, "parse KidFamilyEntity 单行失败: ${e.message}", e); null }
}
