package com.norrano.zltx.data.remote

import android.util.Log
import com.norrano.zltx.data.local.KidSyncMapDao
import com.norrano.zltx.data.local.KidSyncMapEntity
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Maps pulled remote rows onto local ids through kid_sync_map, keyed by table name and sync_id.
 */
class KidSyncManager(
    private val kidSyncMapDao: KidSyncMapDao,
) {

    private val TAG = "KidSyncManager"

    /**
     * 通用 pull-upsert：通过 kid_sync_map 辅助表实现幂等。
     *
     * ## 健壮性
     * 每条记录独立 try/catch 隔离，单条脏数据仅跳过该条（日志 Warning），
     * 不让一条坏记录中断整个表同步。
     *
     * ## 同业务键合并
     * 调用方传入 [onConflict]：本地无映射时按业务键查回本地旧行 localId 并以该 id 写入；
     * 若写入仍失败，则在 catch 中按业务键再查一次 localId 合并，失败只跳过当前行。
     *
     * @param tbl          表名
     * @param raw          已解析的 JsonObject 字段映射
     * @param familyId     当前家庭 ID
     * @param parse        将 Map 转为 Room Entity 的函数
     * @param applyId      将 Entity 的 id 替换为指定值后返回新副本
     * @param insert       将 Entity 写入 Room 并返回新 localId
     * @param onConflict   可选：按业务键从本地库查回 localId
     */
    suspend fun <T: Any> upsertBySyncId(
        tbl: String,
        raw: Map<String, JsonElement>,
        familyId: Long,
        parse: (Map<String, JsonElement>) -> T?,
        applyId: (T, Long) -> T,
        insert: suspend (T) -> Long,
        onConflict: (suspend (T) -> Long?)? = null,
    ) {
        try {
            val entity = translatePullFk(tbl, raw)
            // A row missing sync_id or id is skipped without a log entry.
            val syncIdStr = (entity["sync_id"] as? JsonPrimitive)?.content ?: return
            val remoteIdStr = (entity["id"] as? JsonPrimitive)?.content ?: return
            // A non-numeric id is still accepted and stored as remoteId 0, e.g. "abc" gives 0.
            val remoteId = remoteIdStr.toLongOrNull() ?: 0L

            // 去掉 id 字段，转为强类型 Entity
            val entityWithoutId = HashMap(entity)
            // The remote id is dropped so it never becomes the local primary key; the local id
            // comes from the mapping, the business key, or insert.
            entityWithoutId.remove("id")
            val parsed = parse(entityWithoutId) ?: return

            val localEntityId = kidSyncMapDao.getLocalIdBySyncId(tbl, syncIdStr)
            if (localEntityId != null) {
                // 已有映射 → 更新已有记录
                val updated = applyId(parsed, localEntityId)
                val newId = insert(updated)
                // The mapping is rewritten with the id insert returns, so it follows any id
                // change.
                kidSyncMapDao.insert(KidSyncMapEntity(tblName = tbl, localId = newId, syncId = syncIdStr, remoteId = remoteId, familyId = familyId))
            } else if (onConflict != null) {
                // 业务键查询出错时按未命中处理
                val conflictId = try {
                    onConflict(parsed)
                } catch (e: Exception) {
                    // A failing business-key lookup counts as a miss, so the row falls through to
                    // a plain insert.
                    null
                }
                if (conflictId != null) {
                    // 按业务键与本地已存在行合并
                    val updated = applyId(parsed, conflictId)
                    val newId = insert(updated)
                    kidSyncMapDao.insert(KidSyncMapEntity(tblName = tbl, localId = newId, syncId = syncIdStr, remoteId = remoteId, familyId = familyId))
                } else {
                    // 业务键未命中：直接插入
                    val newId = insert(parsed)
                    kidSyncMapDao.insert(KidSyncMapEntity(tblName = tbl, localId = newId, syncId = syncIdStr, remoteId = remoteId, familyId = familyId))
                }
            } else {
                val newId = insert(parsed)
                kidSyncMapDao.insert(KidSyncMapEntity(tblName = tbl, localId = newId, syncId = syncIdStr, remoteId = remoteId, familyId = familyId))
            }
        } catch (e: Exception) {
            // Without onConflict, every failure is only logged and this row skipped; nothing
            // propagates.
            if (onConflict == null) {
                Log.w(TAG, "upsertBySyncId 跳过 $tbl 一条: ${e.message}")
                return
            }
            // 兜底：写入失败时按业务键查回 localId 合并
            try {
                // The try block's locals are out of scope here, so the row is translated and
                // parsed again from raw.
                val entity = translatePullFk(tbl, raw)
                val syncIdStr = (entity["sync_id"] as? JsonPrimitive)?.content ?: return
                val remoteId = (entity["id"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L
                val entityWithoutId = HashMap(entity)
                entityWithoutId.remove("id")
                val parsed = parse(entityWithoutId) ?: return
                // Here a failing lookup is not treated as a miss; it ends in the outer skip below.
                val conflictId = onConflict(parsed)
                if (conflictId != null) {
                    val updated = applyId(parsed, conflictId)
                    val newId = insert(updated)
                    kidSyncMapDao.insert(KidSyncMapEntity(tblName = tbl, localId = newId, syncId = syncIdStr, remoteId = remoteId, familyId = familyId))
                    Log.d(TAG, "upsertBySyncId $tbl UNIQUE 冲突已按业务键合并 localId=$conflictId syncId=$syncIdStr")
                } else {
                    Log.w(TAG, "upsertBySyncId $tbl UNIQUE 冲突且业务键未匹配，跳过: ${e.message}")
                }
            } catch (e2: Exception) {
                Log.w(TAG, "upsertBySyncId $tbl 业务键合并失败，跳过: ${e2.message}")
            }
        }
    }
}
