package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidDao

class KidSyncManager(
    private val kidDao: KidDao,
) {
    /**
     * Walks every local kid table in a fixed order, families first; each call finishes before the
     * next table is read, and every table gets the same familyId.
     */
    suspend fun ensureLocalSyncIds(familyId: Long) {
        // The first argument names the table the ids came from; an empty table still gets a call,
        // with an empty list.
        ensureIds("kid_families", kidDao.getAllFamiliesSync().map { it.id }, familyId)
        ensureIds("kid_members", kidDao.getAllMembersSync().map { it.id }, familyId)
        ensureIds("kid_tasks", kidDao.getAllTasksSync().map { it.id }, familyId)
        ensureIds("kid_records", kidDao.getAllRecordsSync().map { it.id }, familyId)
        ensureIds("kid_rewards", kidDao.getAllRewardsSync().map { it.id }, familyId)
        ensureIds("kid_replies", kidDao.getAllRepliesSync().map { it.id }, familyId)
        ensureIds("kid_voice_messages", kidDao.getAllVoiceMessagesSync().map { it.id }, familyId)
        ensureIds("kid_mistakes", kidDao.getAllMistakesSync().map { it.id }, familyId)
        ensureIds("kid_subject_config", kidDao.getAllSubjectConfigsSync().map { it.id }, familyId)
        ensureIds("kid_savings", kidDao.getAllSavingsSync().map { it.id }, familyId)
        ensureIds("kid_rejected_logs", kidDao.getAllRejectedLogsSync().map { it.id }, familyId)
        ensureIds("kid_review_logs", kidDao.getAllReviewLogsSync().map { it.id }, familyId)
    }

}
