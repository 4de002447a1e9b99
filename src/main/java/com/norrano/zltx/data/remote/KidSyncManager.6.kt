package com.norrano.zltx.data.remote

import android.util.Log
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidSyncMapDao
import java.io.IOException
import kotlinx.serialization.json.JsonElement

class KidSyncManager(
    private val kidDao: KidDao,
    private val kidSyncMapDao: KidSyncMapDao
) {
    internal val TAG = "KidSync"
    /** 上次同步时间戳 */
    @Volatile
    private var lastSyncAt: Long = 0L

    // ========== Push：本地 → 服务器 ==========

    suspend fun pushToServer(apiService: ApiService, familyId: Long): Pair<Int, Int> {
        Log.d(TAG, "pushToServer familyId=$familyId lastSyncAt=$lastSyncAt")

        // 确保所有本地实体都有 sync_id
        ensureLocalSyncIds(familyId)

        // 收集所有需要推送的数据
        val tables = mutableMapOf<String, List<Map<String, JsonElement>>>()
        // While lastSyncAt is 0, every row counts as changed, so the whole family is sent.
        tables["kid_families"] = pushRows("kid_families", kidDao.getFamiliesChangedSince(lastSyncAt), familyId)
        tables["kid_members"] = pushRows("kid_members", kidDao.getMembersChangedSince(lastSyncAt), familyId)
        tables["kid_tasks"] = pushRows("kid_tasks", kidDao.getTasksChangedSince(lastSyncAt), familyId)
        tables["kid_records"] = pushRows("kid_records", kidDao.getRecordsChangedSince(lastSyncAt), familyId)
        tables["kid_rewards"] = pushRows("kid_rewards", kidDao.getRewardsChangedSince(lastSyncAt), familyId)
        tables["kid_task_templates"] = pushRows("kid_task_templates", kidDao.getTemplatesChangedSince(lastSyncAt), familyId)
        tables["kid_replies"] = pushRows("kid_replies", kidDao.getRepliesChangedSince(lastSyncAt), familyId)
        tables["kid_voice_messages"] = pushRows("kid_voice_messages", kidDao.getVoiceMessagesChangedSince(lastSyncAt), familyId)
        tables["kid_mistakes"] = pushRows("kid_mistakes", kidDao.getMistakesChangedSince(lastSyncAt), familyId)
        tables["kid_subject_config"] = pushRows("kid_subject_config", kidDao.getSubjectConfigsChangedSince(lastSyncAt), familyId)
        tables["kid_savings"] = pushRows("kid_savings", kidDao.getSavingsChangedSince(lastSyncAt), familyId)
        tables["kid_rejected_logs"] = pushRows("kid_rejected_logs", kidDao.getRejectedLogsChangedSince(lastSyncAt), familyId)
        tables["kid_review_logs"] = pushRows("kid_review_logs", kidDao.getReviewLogsChangedSince(lastSyncAt), familyId)
        var rewardCount = tables["kid_rewards"]?.size ?: 0

        val body = KidSyncPushRequest(familyId, tables)
        val response = apiService.kidSyncPush(body)
        // A non-2xx reply throws IOException before any server IDs are written back, so the caller
        // sees a failed push and the sync map stays unchanged.
        if (!response.isSuccessful) {
            Log.w(TAG, "push HTTP ${response.code()}")
            throw IOException("push HTTP ${response.code()}")
        }

        // 服务器返回 server_id 映射
        val syncResp = response.body()?.data
        // A missing body or data gives an empty list, and the push still returns normally with
        // zero mappings.
        val mapDtos = syncResp?.map ?: emptyList()
        // Each mapping is written on its own. A failing entry is logged and skipped, so one bad
        // row does not stop the rest after the server has already accepted the push.
        for (m in mapDtos) {
            try {
                kidSyncMapDao.updateSyncMapServerId(m.tbl, m.syncId, m.serverId)
            } catch (e: Exception) {
                Log.e(TAG, "更新翻译表失败 ${m.tbl}/${m.syncId}: ${e.message}", e)
            }
        }

        Log.d(TAG, "push 完成 rewards=$rewardCount 张表=${tables.size} 回写=${mapDtos.size}")
        // Returns (reward rows pushed, mappings returned). For example, 3 rewards and 10 mappings
        // give (3, 10).
        return Pair(rewardCount, mapDtos.size)
    }

}
