package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** 서버 ID ↔ 로컬 ROWID / syncId 매핑 테이블 */
@Entity(
    tableName = "kid_sync_map",
    indices = [Index("tbl", "syncId", unique = true), Index("tbl", "localId"), Index("tbl", "serverId")]
)
/**
 * Rows inserted without familyId keep 0 and are removed only by clearSyncMapAll or a clear for
 * family 0.
 */
data class KidSyncMapEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val tbl: String,
    val localId: Long,      // 로컬 ROWID
    val syncId: String,
    val serverId: Long,     // 서버 ROWID
    val familyId: Long = 0  // 소속 가족 ID
)
