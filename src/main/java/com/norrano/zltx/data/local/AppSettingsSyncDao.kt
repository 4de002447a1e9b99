/*
 * Declares suspend operations on the stored app-settings record: upsert, single read, change
 * lookup by timestamp, and clearing.
 */
package com.norrano.zltx.data.local

interface AppSettingsSyncDao {
    suspend fun upsert(entity: AppSettingsSyncEntity)

    /**
     * Returns null when no settings record is stored.
     */
    suspend fun get(): AppSettingsSyncEntity?

    suspend fun getChangedSince(since: Long): List<AppSettingsSyncEntity>

    suspend fun deleteAll()
}
