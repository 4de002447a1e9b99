/*
 * Turns backup JSON into AppBackupData. It accepts either an object with a top-level backupVersion
 * field or a bare legacy array of Event, which is converted through toBackup into a version-1
 * backup; input matching neither gives null.
 */
package com.norrano.zltx.util

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.norrano.zltx.model.AppBackupData
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.toBackup

/**
 * 备份解析工具。
 */
class BackupManager {
    val gson = Gson()

    /** 解析备份 JSON：优先按 AppBackupData，否则按旧 List<Event> 格式，再否则返回 null */
    fun parseBackup(json: String): AppBackupData? {
        try {
            // 先试新格式 AppBackupData
            val root = JsonParser.parseString(json).asJsonObject
            if (root.has("backupVersion")) {
                return gson.fromJson(json, AppBackupData::class.java)
            }
        } catch (_: Exception) {}
        // 旧格式纯 List<Event>
        try {
            val list = gson.fromJson<List<Event>>(json, object : TypeToken<List<Event>>() {}.type)
                ?: emptyList()
            // An empty array counts as unreadable, so it returns null rather than an empty backup.
            if (list.isNotEmpty()) {
                return AppBackupData(backupVersion = 1, events = list.map { e ->
                    e.toBackup()
                })
            }
        } catch (_: Exception) {}
        return null
    }
}
