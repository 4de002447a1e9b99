/*
 * Parses one server row of field-to-JSON-element pairs into a task entity with the manager's Gson,
 * and logs and returns null on any exception.
 */
package com.norrano.zltx.data.remote

import android.util.Log
import com.norrano.zltx.data.local.KidTaskEntity
import kotlinx.serialization.json.JsonElement

/**
 * 把一行服务端 JSON 对象解析为实体，失败时记录日志并返回 null。
 */
internal class PullTaskParser(private val manager: KidSyncManager) : (Map<String, JsonElement>) -> KidTaskEntity? {
    override fun invoke(obj: Map<String, JsonElement>): KidTaskEntity? = try {
        // An empty map gives {}, which Gson still reads as an object.
        val json = obj.entries.joinToString(",", "{", "}") { (k, v) -> """"$k":${v.toString()}""" }
        manager.pullGson.fromJson(json, KidTaskEntity::class.java)?.also { manager.sanitizeNullStrings(it) }
    } catch (e: Exception) {
        Log.e(manager.TAG, "parse KidTaskEntity 单行失败: ${e.message}", e)
        null
    }
}
