/*
 * Parses one server row of field-to-JSON-element pairs into a review-log entity with the manager's
 * Gson, and logs and returns null on any exception.
 */
package com.norrano.zltx.data.remote

import android.util.Log
import com.norrano.zltx.data.local.KidReviewLogEntity
import kotlinx.serialization.json.JsonElement

/**
 * 把一行服务端 JSON 对象解析为实体，失败时记录日志并返回 null。
 */
internal class PullReviewLogParser(private val manager: KidSyncManager) : (Map<String, JsonElement>) -> KidReviewLogEntity? {
    override fun invoke(obj: Map<String, JsonElement>): KidReviewLogEntity? = try {
        val json = obj.entries.joinToString(",", "{", "}") { (k, v) -> """"$k":${v.toString()}""" }
        // sanitizeNullStrings runs only when Gson returns a non-null entity.
        manager.pullGson.fromJson(json, KidReviewLogEntity::class.java)?.also { manager.sanitizeNullStrings(it) }
    } catch (e: Exception) {
        Log.e(manager.TAG, "parse KidReviewLogEntity 单行失败: ${e.message}", e)
        null
    }
}
