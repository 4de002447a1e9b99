/*
 * Parses one server row of field-to-JSON-element pairs into a rejected-log entity with the
 * manager's Gson, and logs and returns null on any exception.
 */
package com.norrano.zltx.data.remote

import android.util.Log
import com.norrano.zltx.data.local.KidRejectedLogEntity
import kotlinx.serialization.json.JsonElement

/**
 * 把一行服务端 JSON 对象解析为实体，失败时记录日志并返回 null。
 */
internal class PullRejectedLogParser(private val manager: KidSyncManager) : (Map<String, JsonElement>) -> KidRejectedLogEntity? {
    override fun invoke(obj: Map<String, JsonElement>): KidRejectedLogEntity? = try {
        // Each value keeps its JSON text, so a string value stays quoted, as in {"note":"x"}.
        val json = obj.entries.joinToString(",", "{", "}") { (k, v) -> """"$k":${v.toString()}""" }
        manager.pullGson.fromJson(json, KidRejectedLogEntity::class.java)?.also { manager.sanitizeNullStrings(it) }
    } catch (e: Exception) {
        Log.e(manager.TAG, "parse KidRejectedLogEntity 单行失败: ${e.message}", e)
        null
    }
}
