package com.norrano.zltx.data.remote

import android.content.Context
import android.util.Log
import com.norrano.zltx.data.local.KidSyncMapDao
import java.io.IOException

// Syncs kid data between the local database and the server.
class KidSyncManager(
    private val kidSyncMapDao: KidSyncMapDao,
    private val appContext: Context
) {
    private val TAG = "KidSyncManager"

    /** 上次同步的时间游标(L) */
    @Volatile
    var lastSyncAt: Long = 0L
        set(value) {
            field = value
            // Every assignment also persists the value, and apply() writes it asynchronously.
            appContext.getSharedPreferences("kid_sync_prefs", Context.MODE_PRIVATE)
                .edit().putLong("last_sync_at", value).apply()
        }

    suspend fun getLocalIdByServerId(tbl: String, serverId: Long): Long? {
        return kidSyncMapDao.getLocalIdByServerId(tbl, serverId)
    }

    /**
     * 增量同步:
     *   首次 lastSyncAt==0: 先拉 → 再推
     *   后续: 先推 → 再拉 → 更新 L
     * 返回 KidSyncDiag(含阶段与计数)
     */
    suspend fun incrementalSync(
        apiService: ApiService, familyId: Long, currentTime: Long
    ): Result<KidSyncDiag> {
        var stage = ""
        var isFirst = false
        var pushed = 0
        var pushOk = false
        var written = 0
        var pulled = 0
        var deviceNow = 0L
        var oldWater = 0L
        try {
            deviceNow = System.currentTimeMillis()
            oldWater = lastSyncAt
            // A cursor of zero means no sync has completed yet.
            isFirst = oldWater == 0L
            if (isFirst) {
                // 首次: 先拉, 再推
                stage = "首次拉"
                val pullResult = pullFromServer(apiService, familyId)
                pulled = pullResult.second
                stage = "首次推"
                val pushResult = pushToServer(apiService, familyId)
                pushed = pushResult.first
                written = pushResult.second
                pushOk = true
                // A first sync sets the cursor to the later of server time and device time, so a
                // server at 900 and a device at 1000 give 1000.
                lastSyncAt = maxOf(pullResult.first, deviceNow)
                Log.d(TAG, "✅ 首次同步(先拉后推) lastSyncAt=$lastSyncAt serverTime=${pullResult.first} deviceNow=$deviceNow")
                return Result.success(KidSyncDiag(
                    pullResult.first, oldWater, deviceNow,
                    pushed, pushOk, written,
                    pulled, stage))
            }

            // 后续: 先推, 再拉
            stage = "推"
            val pushResult = pushToServer(apiService, familyId)
            pushed = pushResult.first
            written = pushResult.second
            pushOk = true
            stage = "拉"
            val pullResult = pullFromServer(apiService, familyId)
            pulled = pullResult.second
            // The cursor never moves backwards: with an old cursor of 5000 and a server time of
            // 4000, it stays at 5000.
            lastSyncAt = maxOf(oldWater, pullResult.first)
            Log.d(TAG, "✅ 同步完成 lastSyncAt=$lastSyncAt serverTime=${pullResult.first}")
            return Result.success(KidSyncDiag(
                pullResult.first, oldWater, deviceNow,
                pushed, pushOk, written,
                pulled, stage))
        } catch (e: Exception) {
            // The cursor is assigned only after both steps succeed, so a failure leaves it
            // unchanged. The message reports the failed stage and the counts reached before it.
            Log.e(TAG, "❌ 同步失败($stage): ${e.message}", e)
            val msg = "${stage}失败 | 设备时间=$deviceNow | 旧游标=$oldWater" +
                    " | 推rewards=${pushed}条 | pushOk=$pushOk | 回写=${written}条" +
                    " | 拉=${pulled}条 | ${e.message}"
            return Result.failure(IOException(msg))
        }
    }

}
