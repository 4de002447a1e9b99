/*
 * Room data-access interface for kid_sync_map, which ties a table name and a local row id to a
 * sync id and a server id. Every lookup filters by tbl, returns at most one value, and yields null
 * when no row matches.
 */
package com.norrano.zltx.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KidSyncMapDao {
    /**
     * With the unique (tbl, syncId) index, inserting an existing pair replaces the old mapping row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(map: KidSyncMapEntity)

    @Query("SELECT localId FROM kid_sync_map WHERE tbl = :tbl AND syncId = :syncId LIMIT 1")
    suspend fun getLocalIdBySyncId(tbl: String, syncId: String): Long?

    @Query("SELECT syncId FROM kid_sync_map WHERE tbl = :tbl AND localId = :localId LIMIT 1")
    suspend fun getSyncIdByLocalId(tbl: String, localId: Long): String?

    @Query("SELECT localId FROM kid_sync_map WHERE tbl = :tbl AND serverId = :serverId LIMIT 1")
    suspend fun getLocalIdByServerId(tbl: String, serverId: Long): Long?

    @Query("DELETE FROM kid_sync_map WHERE tbl = :tbl AND familyId = :familyId")
    suspend fun clearSyncMapByFamily(tbl: String, familyId: Long)

    @Query("DELETE FROM kid_sync_map")
    suspend fun clearSyncMapAll()

    @Query("UPDATE kid_sync_map SET serverId = :serverId WHERE tbl = :tbl AND syncId = :syncId")
    suspend fun updateSyncMapServerId(tbl: String, syncId: String, serverId: Long)
}
