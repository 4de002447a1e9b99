/*
 * Parses one row map of JSON elements into a subject config entity, logging and returning null
 * when parsing throws.
 */
package com.norrano.zltx.data.remote

import android.util.Log
import com.norrano.zltx.data.local.KidSubjectConfigEntity
import kotlinx.serialization.json.JsonElement

internal class SubjectConfigLineParser(
    private val syncManager: KidSyncManager
) : (Map<String, JsonElement>) -> KidSubjectConfigEntity? {
    override fun invoke(m: Map<String, JsonElement>): KidSubjectConfigEntity? = try {
        // Entries formatted by JsonStrFormatter are joined in braces into one object text for
        // Gson; a null result skips sanitizing.
        syncManager.pullGson.fromJson(m.entries.joinToString(",", "{", "}", transform = JsonStrFormatter), KidSubjectConfigEntity::class.java)
            ?.also { syncManager.sanitizeNullStrings(it) }
    } catch (e: Exception) { Log.e(syncManager.TAG, "parse KidSubjectConfigEntity 单行失败: ${e.message}", e); null }
}
