/*
 * Declares the Room queries over the kid_* tables: families, members, task templates, tasks,
 * records, replies, rewards, mistakes with their review logs, rejected logs, voice messages,
 * subject settings and savings. Most reads skip rows whose deleted flag is 1. Most deletions set
 * that flag and bump updatedAt, so the changed-since queries near the end can carry them to sync;
 * a few methods remove rows outright. Methods returning Flow re-emit whenever Room sees a queried
 * table change, while suspend methods read once. Redemptions differ from earnings only by the text
 * 兑换 in a record's note. Record status 1 is what the pending queries select, and 2 and 3 are what
 * the history and checked-count queries select.
 */
package com.norrano.zltx.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Every default now parameter is evaluated on each call, so callers normally omit it. Every insert
 * uses REPLACE: inserting an entity whose primary key already exists deletes the old row and
 * writes the new one, and the returned Long is the row id.
 */
@Dao
interface KidDao {

    // ===== KidFamily =====
    @Query("SELECT * FROM kid_families WHERE deleted = 0 ORDER BY createdAt DESC LIMIT 1")
    fun getFirstFamily(): Flow<KidFamilyEntity?>

    /**
     * Runs the same query as getFirstFamily but reads once, giving the most recently created
     * family that is not soft-deleted, or null when there is none. getFirstFamilyWithMembersSync
     * below runs the identical query and likewise returns only the family row.
     */
    @Query("SELECT * FROM kid_families WHERE deleted = 0 ORDER BY createdAt DESC LIMIT 1")
    suspend fun getFirstFamilySync(): KidFamilyEntity?

    @Query("SELECT * FROM kid_families WHERE deleted = 0 ORDER BY createdAt DESC LIMIT 1")
    suspend fun getFirstFamilyWithMembersSync(): KidFamilyEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFamily(family: KidFamilyEntity): Long

    @Update
    suspend fun updateFamily(family: KidFamilyEntity)

    /**
     * Removes the row physically, so unlike a soft delete it leaves nothing for
     * getFamiliesChangedSince to return.
     */
    @Delete
    suspend fun deleteFamily(family: KidFamilyEntity)

    /**
     * Returns null both for an unknown id and for a soft-deleted family.
     */
    @Query("SELECT * FROM kid_families WHERE id = :id AND deleted = 0")
    suspend fun getFamily(id: Long): KidFamilyEntity?

    @Query("SELECT * FROM kid_families WHERE familyCode = :code AND deleted = 0")
    suspend fun getFamilyByCode(code: String): KidFamilyEntity?

    @Query("SELECT COUNT(*) FROM kid_families WHERE deleted = 0")
    suspend fun countFamilies(): Int

    /**
     * Wipes the whole table, soft-deleted rows included, since there is no WHERE clause.
     */
    @Query("DELETE FROM kid_families")
    suspend fun deleteAllFamilies()

    // ===== KidMember =====
    @Query("SELECT * FROM kid_members WHERE familyId = :familyId AND isActive = 1 AND deleted = 0 ORDER BY id")
    fun getActiveMembers(familyId: Long): Flow<List<KidMemberEntity>>

    /**
     * The role is matched against the literal 'child'. There is no ORDER BY, so the list comes
     * back in whatever order SQLite yields.
     */
    @Query("SELECT * FROM kid_members WHERE familyId = :familyId AND isActive = 1 AND deleted = 0 AND role = 'child'")
    fun getChildren(familyId: Long): Flow<List<KidMemberEntity>>

    /**
     * Checks only the deleted flag, so a member with isActive = 0 is still returned here, though
     * getActiveMembers leaves it out.
     */
    @Query("SELECT * FROM kid_members WHERE id = :id AND deleted = 0")
    suspend fun getMember(id: Long): KidMemberEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMember(member: KidMemberEntity): Long

    /**
     * Same updatedAt rule as updateFamily.
     */
    @Update
    suspend fun updateMember(member: KidMemberEntity)

    /**
     * Keeps the row and leaves the member's tasks and records untouched. The member only drops out
     * of the member queries above because they filter on deleted = 0.
     */
    @Query("UPDATE kid_members SET deleted = 1, updatedAt = :now WHERE id = :id")
    suspend fun softDeleteMember(id: Long, now: Long = System.currentTimeMillis())

    // ===== KidTaskTemplate =====
    @Query("SELECT * FROM kid_task_templates WHERE deleted = 0 AND isActive = 1 AND (isBuiltIn = 1 OR score > 0) ORDER BY orderIndex, category")
    fun getAllActiveTemplates(): Flow<List<KidTaskTemplateEntity>>

    /**
     * Returns templates that are soft-deleted but still active, newest change first, with no
     * isBuiltIn check. A template hidden by softDeleteTemplate leaves getAllActiveTemplates and
     * shows here until restoreTemplate clears the flag. getAllActiveTemplates also hides custom
     * templates whose score is 0 or less, while built-ins show at any score.
     */
    @Query("SELECT * FROM kid_task_templates WHERE deleted = 1 AND isActive = 1 ORDER BY updatedAt DESC")
    fun getHiddenBuiltInTemplates(): Flow<List<KidTaskTemplateEntity>>

    /**
     * Unlike getAllActiveTemplates, this checks neither isActive nor score, so inactive and
     * zero-score templates in the category are included.
     */
    @Query("SELECT * FROM kid_task_templates WHERE category = :category AND deleted = 0 ORDER BY orderIndex")
    fun getTemplatesByCategory(category: String): Flow<List<KidTaskTemplateEntity>>

    /**
     * Returns null for soft-deleted rows, so a hidden template cannot be fetched by id here.
     */
    @Query("SELECT * FROM kid_task_templates WHERE id = :id AND deleted = 0")
    suspend fun getTemplate(id: Long): KidTaskTemplateEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTemplate(template: KidTaskTemplateEntity): Long

    /**
     * Same updatedAt rule as updateFamily.
     */
    @Update
    suspend fun updateTemplate(template: KidTaskTemplateEntity)

    /** 逻辑删除（设 deleted=1） */
    @Query("UPDATE kid_task_templates SET deleted = 1, updatedAt = :now WHERE id = :id")
    suspend fun softDeleteTemplate(id: Long, now: Long = System.currentTimeMillis())

    /** 恢复已删除的模板（设 deleted=0） */
    @Query("UPDATE kid_task_templates SET deleted = 0, updatedAt = :now WHERE id = :id")
    suspend fun restoreTemplate(id: Long, now: Long = System.currentTimeMillis())

    /** 硬删除自定义模板 */
    @Query("DELETE FROM kid_task_templates WHERE id = :id")
    suspend fun hardDeleteCustomTemplate(id: Long, now: Long = System.currentTimeMillis())

    /**
     * Overwrites score on every live builtin template at once. Soft-deleted ones keep their
     * old score, and restoreTemplate brings that old value back.
     */
    @Query("UPDATE kid_task_templates SET score = :newScore, updatedAt = :now WHERE isBuiltIn = 1 AND deleted = 0")
    suspend fun updateAllBuiltInTemplateScores(newScore: Int, now: Long = System.currentTimeMillis())

    /**
     * Counts every built-in row, whether hidden or inactive, so hiding built-ins leaves the count
     * unchanged.
     */
    @Query("SELECT COUNT(*) FROM kid_task_templates WHERE isBuiltIn = 1")
    suspend fun getBuiltInTemplateCount(): Int

    /**
     * Removes built-in and custom templates alike, hidden ones included.
     */
    @Query("DELETE FROM kid_task_templates")
    suspend fun deleteAllTemplates()

    // ===== KidTask =====
    @Query("SELECT * FROM kid_tasks WHERE memberId = :memberId AND isActive = 1 AND deleted = 0 ORDER BY orderIndex")
    fun getActiveTasks(memberId: Long): Flow<List<KidTaskEntity>>

    /**
     * Matches tasks through their member's familyId and merges all members' tasks into one
     * orderIndex order. Equal orderIndex values from different members therefore sit side by side
     * in no set order.
     */
    @Query("SELECT t.* FROM kid_tasks t INNER JOIN kid_members m ON t.memberId = m.id WHERE m.familyId = :familyId AND t.isActive = 1 AND t.deleted = 0 ORDER BY t.orderIndex")
    fun getFamilyActiveTasks(familyId: Long): Flow<List<KidTaskEntity>>

    /**
     * Uses the same filter as getActiveTasks, so it equals the size of that list; the result is 0
     * when the member has no tasks.
     */
    @Query("SELECT COUNT(*) FROM kid_tasks WHERE memberId = :memberId AND isActive = 1 AND deleted = 0")
    suspend fun getActiveTaskCount(memberId: Long): Int

    /**
     * Returns null for a soft-deleted task, whatever its isActive value.
     */
    @Query("SELECT * FROM kid_tasks WHERE id = :id AND deleted = 0")
    suspend fun getTask(id: Long): KidTaskEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(task: KidTaskEntity): Long

    /**
     * Same updatedAt rule as updateFamily.
     */
    @Update
    suspend fun updateTask(task: KidTaskEntity)

    /**
     * Sets only deleted; isActive stays as it was.
     */
    @Query("UPDATE kid_tasks SET deleted = 1, updatedAt = :now WHERE id = :id")
    suspend fun softDeleteTask(id: Long, now: Long = System.currentTimeMillis())

    // ===== KidRecord =====
    @Query("SELECT * FROM kid_records WHERE memberId = :memberId AND date = :date AND deleted = 0 ORDER BY createdAt")
    fun getRecordsByDate(memberId: Long, date: String): Flow<List<KidRecordEntity>>

    /**
     * The extra join to kid_families matches f.id to the member's familyId. The result is the
     * family's status-1 records with a positive score, newest date first and, within a date,
     * newest createdAt first. Zero-score rows, such as the taskId -1 and -2 entries counted
     * further down, never appear here.
     */
    @Query("SELECT r.* FROM kid_records r INNER JOIN kid_members m ON r.memberId = m.id INNER JOIN kid_families f ON m.familyId = f.id WHERE f.id = :familyId AND r.deleted = 0 AND r.status = 1 AND r.score > 0 ORDER BY r.date DESC, r.createdAt DESC")
    fun getPendingRecords(familyId: Long): Flow<List<KidRecordEntity>>

    /**
     * Includes status 2 and 3 records of any score, so redemption records appear alongside
     * earnings.
     */
    @Query("SELECT * FROM kid_records WHERE memberId IN (SELECT id FROM kid_members WHERE familyId = :familyId) AND deleted = 0 AND status IN (2, 3) ORDER BY date DESC, createdAt DESC")
    fun getHistoryRecords(familyId: Long): Flow<List<KidRecordEntity>>

    /**
     * Any record whose note contains 兑换 counts as a redemption and is left out. Records of every
     * status are returned, at most 7.
     */
    @Query("SELECT * FROM kid_records WHERE memberId = :memberId AND score != 0 AND deleted = 0 AND note NOT LIKE '%兑换%' ORDER BY createdAt DESC LIMIT 7")
    fun getRecentApprovedRecords(memberId: Long): Flow<List<KidRecordEntity>>

    /**
     * Records of any status count; the newest inserted row comes first by id.
     */
    @Query("SELECT * FROM kid_records WHERE memberId = :memberId AND note LIKE '%兑换%' AND deleted = 0 ORDER BY id DESC")
    suspend fun getRewardRecords(memberId: Long): List<KidRecordEntity>

    /**
     * Family-wide version of getRewardRecords, with members matched by familyId alone.
     */
    @Query("SELECT * FROM kid_records WHERE memberId IN (SELECT id FROM kid_members WHERE familyId = :familyId) AND note LIKE '%兑换%' AND deleted = 0 ORDER BY id DESC")
    suspend fun getFamilyRewardRecords(familyId: Long): List<KidRecordEntity>

    /**
     * Parameters run taskId, memberId, date, unlike countTodayByTask, which takes memberId,
     * taskId, date. Room binds by name, so callers must follow each signature. With LIMIT 1 and no
     * ORDER BY, if a task has several records that day, which one comes back is not fixed.
     */
    @Query("SELECT * FROM kid_records WHERE memberId = :memberId AND date = :date AND taskId = :taskId AND deleted = 0 LIMIT 1")
    suspend fun getRecord(taskId: Long, memberId: Long, date: String): KidRecordEntity?

    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND taskId = :taskId AND date = :date AND deleted = 0")
    suspend fun countTodayByTask(memberId: Long, taskId: Long, date: String): Int

    /**
     * Counts across every date and every status, unlike countTodayByTask, which looks at a single
     * date.
     */
    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND taskId = :taskId AND deleted = 0")
    suspend fun countTotalByTask(memberId: Long, taskId: Long): Int

    /**
     * Reads kid_rejected_logs, not kid_records, and keeps only the three rows with the latest
     * date.
     */
    @Query("SELECT * FROM kid_rejected_logs WHERE taskId = :taskId AND memberId = :memberId AND deleted = 0 ORDER BY date DESC LIMIT 3")
    fun getLogsByTask(memberId: Long, taskId: Long): Flow<List<KidRejectedLogEntity>>

    /**
     * Looks up by id alone, unlike getRecord, which matches on task, member and date.
     */
    @Query("SELECT * FROM kid_records WHERE id = :id AND deleted = 0")
    suspend fun getRecordById(id: Long): KidRecordEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecord(record: KidRecordEntity): Long

    /**
     * Same updatedAt rule as updateFamily.
     */
    @Update
    suspend fun updateRecord(record: KidRecordEntity)

    /** 获取孩子最新审批日期 */
    @Query("SELECT MAX(date) FROM kid_records WHERE memberId = :memberId AND status IN (2, 3) AND deleted = 0")
    suspend fun getLastActiveDate(memberId: Long): String?

    /** 获取日期范围内的记录 */
    @Query("SELECT * FROM kid_records WHERE memberId = :memberId AND deleted = 0 AND date BETWEEN :startDate AND :endDate ORDER BY date")
    fun getRecordsByDateRange(memberId: Long, startDate: String, endDate: String): Flow<List<KidRecordEntity>>

    /**
     * Like getPendingRecords, but for one member, bounded by creation time, and without the score
     * > 0 filter, so zero-score pending rows are included.
     */
    @Query("SELECT * FROM kid_records WHERE memberId = :memberId AND status = 1 AND deleted = 0 AND createdAt > :sinceDate ORDER BY createdAt DESC")
    fun getPendingRecordsSince(memberId: Long, sinceDate: String): Flow<List<KidRecordEntity>>

    // ===== KidReply =====
    @Query("SELECT * FROM kid_replies WHERE recordId = :recordId ORDER BY createdAt")
    fun getRepliesByRecord(recordId: Long): Flow<List<KidReplyEntity>>

    /**
     * A reply counts as unread when isRead is NULL as well as when it is 0.
     */
    @Query("SELECT COUNT(*) FROM kid_replies r INNER JOIN kid_records rec ON r.recordId = rec.id WHERE rec.memberId = :memberId AND rec.deleted = 0 AND (r.isRead IS NULL OR r.isRead = 0)")
    suspend fun getUnreadReplyCount(memberId: Long): Int

    /**
     * Counts every reply on the member's live records, read or not. Together with
     * getUnreadReplyCount it gives the share already read.
     */
    @Query("SELECT COUNT(*) FROM kid_replies r INNER JOIN kid_records rec ON r.recordId = rec.id WHERE rec.memberId = :memberId AND rec.deleted = 0")
    suspend fun countParentReplies(memberId: Long): Int

    /**
     * Marks only replies on records of the given date, so replies on other days stay unread.
     * Replies on soft-deleted records are not touched. updatedAt is bumped so sync sees the
     * change.
     */
    @Query("UPDATE kid_replies SET isRead = 1, updatedAt = :now WHERE recordId IN (SELECT id FROM kid_records WHERE memberId = :memberId AND date = :date AND deleted = 0)")
    suspend fun markRepliesAsRead(memberId: Long, date: String, now: Long = System.currentTimeMillis())

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReply(reply: KidReplyEntity): Long

    // ===== KidReward =====
    @Query("SELECT * FROM kid_rewards WHERE memberId = :memberId AND isActive = 1 AND deleted = 0 ORDER BY id")
    fun getActiveRewards(memberId: Long): Flow<List<KidRewardEntity>>

    /**
     * Returns null for soft-deleted rewards; isActive is not checked.
     */
    @Query("SELECT * FROM kid_rewards WHERE id = :id AND deleted = 0")
    suspend fun getReward(id: Long): KidRewardEntity?

    @Query("SELECT * FROM kid_rewards WHERE familyId = :familyId AND memberId = :memberId AND name = :name AND deleted = 0 LIMIT 1")
    suspend fun getRewardByUnique(familyId: Long, memberId: Long, name: String): KidRewardEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReward(reward: KidRewardEntity): Long

    /**
     * Same updatedAt rule as updateFamily.
     */
    @Update
    suspend fun updateReward(reward: KidRewardEntity)

    /**
     * Physical delete, unlike the deleted flag that the reward reads filter on.
     */
    @Delete
    suspend fun deleteReward(reward: KidRewardEntity)

    /**
     * Increments inside SQL, so two quick calls add two without a read-modify-write step in
     * between. Neither deleted nor isActive is checked, and there is no upper bound.
     */
    @Query("UPDATE kid_rewards SET redeemedCount = redeemedCount + 1, updatedAt = :now WHERE id = :id")
    suspend fun incrementRedeemedCount(id: Long, now: Long = System.currentTimeMillis())

    /**
     * The keyword is wrapped in % on both sides, so it matches anywhere in the name: "book"
     * updates both "book" and "storybook". The update spans every member and family, and any % or
     * _ in the keyword also acts as a wildcard.
     */
    @Query("UPDATE kid_rewards SET cost = :newCost, updatedAt = :now WHERE name LIKE '%' || :keyword || '%' AND deleted = 0")
    suspend fun updateRewardCostByKeyword(keyword: String, newCost: Int, now: Long = System.currentTimeMillis())

    // ===== KidReview / Mistakes =====
    @Query("SELECT * FROM kid_mistakes WHERE memberId = :memberId AND deleted = 0 ORDER BY createdAt DESC LIMIT 20")
    fun getAllMistakes(memberId: Long): Flow<List<KidMistakeEntity>>

    /**
     * Has no limit, unlike getAllMistakes, which stops at the 20 newest.
     */
    @Query("SELECT * FROM kid_mistakes WHERE memberId = :memberId AND reviewStatus = :status AND deleted = 0 ORDER BY createdAt DESC")
    fun getMistakesByStatus(memberId: Long, status: String): Flow<List<KidMistakeEntity>>

    /**
     * Counts every status except 'mastered', so it gives the number still under review, not the
     * table total.
     */
    @Query("SELECT COUNT(*) FROM kid_mistakes WHERE memberId = :memberId AND reviewStatus != 'mastered' AND deleted = 0")
    suspend fun countAllMistakes(memberId: Long): Int

    /**
     * Matches the status exactly; passing 'mastered' counts the rows that countAllMistakes leaves
     * out.
     */
    @Query("SELECT COUNT(*) FROM kid_mistakes WHERE memberId = :memberId AND reviewStatus = :status AND deleted = 0")
    suspend fun countMistakesByStatus(memberId: Long, status: String): Int

    /**
     * Returns null once softDeleteMistakeById has run.
     */
    @Query("SELECT * FROM kid_mistakes WHERE id = :id AND deleted = 0")
    suspend fun getMistakeById(id: Long): KidMistakeEntity?

    @Query("SELECT * FROM kid_mistakes WHERE memberId = :memberId AND createdAt BETWEEN :startTime AND :endTime AND deleted = 0 ORDER BY createdAt DESC")
    fun getMistakesByDateRange(memberId: Long, startTime: Long, endTime: Long): Flow<List<KidMistakeEntity>>

    /**
     * Reads categories from task templates, not from mistakes. The score filter of
     * getAllActiveTemplates is absent, so a category holding only zero-score custom templates is
     * still listed.
     */
    @Query("SELECT DISTINCT category FROM kid_task_templates WHERE deleted = 0 AND isActive = 1 ORDER BY category")
    fun getActiveCategories(): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMistake(mistake: KidMistakeEntity): Long

    @Update
    suspend fun updateMistake(mistake: KidMistakeEntity)

    /**
     * Both lastReviewAt and updatedAt get now. masteredAt is written as passed, so null clears an
     * earlier mastery time. The signature puts streak before reviewCount while the SQL lists them
     * the other way; binding is by name, so this is harmless.
     */
    @Query("UPDATE kid_mistakes SET reviewStatus = :status, reviewCount = :reviewCount, correctStreak = :streak, lastReviewAt = :now, masteredAt = :masteredAt, updatedAt = :now WHERE id = :id")
    suspend fun updateMistakeReviewStatus(id: Long, status: String, streak: Int, reviewCount: Int, masteredAt: Long?, now: Long)

    /**
     * Sets updatedAt. Unlike updateMistakeReviewStatus, it leaves lastReviewedAt and masteredAt
     * as they were.
     */
    @Query("UPDATE kid_mistakes SET reviewStatus = :status, correctStreak = :streak, reviewCount = :reviewCount, updatedAt = :now WHERE id = :id")
    suspend fun spotCheckMistake(id: Long, status: String, streak: Int, reviewCount: Int, now: Long)

    /**
     * The row stays; getMistakeById, the list queries and getAllMistakesSync then skip it.
     */
    @Query("UPDATE kid_mistakes SET deleted = 1, updatedAt = :timestamp WHERE id = :id")
    suspend fun softDeleteMistakeById(id: Long, timestamp: Long = System.currentTimeMillis())

    /**
     * Physically deletes one mistake; this query does not touch its kid_review_logs rows.
     */
    @Query("DELETE FROM kid_mistakes WHERE id = :id")
    suspend fun deleteMistake(id: Long)

    /**
     * Physically deletes the member's mistakes for that subject, soft-deleted ones included.
     * Because the rows are gone, getMistakesChangedSince has nothing to report for them.
     */
    @Query("DELETE FROM kid_mistakes WHERE memberId = :memberId AND subject = :subject")
    suspend fun deleteMistakesBySubject(memberId: Long, subject: String)

    /**
     * Also renames soft-deleted rows. renameSubjectConfig does the same for kid_subject_config,
     * and running both keeps the subject names in the two tables matching.
     */
    @Query("UPDATE kid_mistakes SET subject = :newName, updatedAt = :now WHERE memberId = :memberId AND subject = :oldName")
    suspend fun renameMistakesSubject(memberId: Long, oldName: String, newName: String, now: Long = System.currentTimeMillis())

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReviewLog(log: KidReviewLogEntity): Long

    /**
     * Newest log first.
     */
    @Query("SELECT * FROM kid_review_logs WHERE mistakeId = :mistakeId ORDER BY timestamp DESC")
    fun getReviewLogsByMistake(mistakeId: Long): Flow<List<KidReviewLogEntity>>

    /**
     * Room expands the list into the IN clause; an empty list yields no rows.
     */
    @Query("SELECT * FROM kid_review_logs WHERE mistakeId IN (:mistakeIds) ORDER BY timestamp DESC")
    suspend fun getReviewLogsByMistakes(mistakeIds: List<Long>): List<KidReviewLogEntity>

    // ===== KidRejectedLog =====
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRejectedLog(log: KidRejectedLogEntity): Long

    // ===== KidVoiceMessage =====
    @Query("SELECT * FROM kid_voice_messages WHERE familyId = :familyId AND isActive = 1 AND deleted = 0 ORDER BY createdAt DESC")
    fun getActiveVoiceMessages(familyId: Long): Flow<List<KidVoiceMessageEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVoiceMessage(voice: KidVoiceMessageEntity): Long

    /**
     * The row is kept; getActiveVoiceMessages and getRandomVoiceMessage then skip it.
     */
    @Query("UPDATE kid_voice_messages SET deleted = 1, updatedAt = :now WHERE id = :id")
    suspend fun softDeleteVoiceMessage(id: Long, now: Long = System.currentTimeMillis())

    /**
     * ORDER BY RANDOM() picks afresh on every call. Returns null when the family has no active,
     * undeleted message.
     */
    @Query("SELECT * FROM kid_voice_messages WHERE familyId = :familyId AND isActive = 1 AND deleted = 0 ORDER BY RANDOM() LIMIT 1")
    suspend fun getRandomVoiceMessage(familyId: Long): KidVoiceMessageEntity?

    // ===== KidSubjectConfig =====
    @Query("SELECT * FROM kid_subject_config WHERE memberId = :memberId AND deleted = 0 ORDER BY id")
    fun getSubjectConfigs(memberId: Long): Flow<List<KidSubjectConfigEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubjectConfig(config: KidSubjectConfigEntity): Long

    /**
     * Pairs with renameMistakesSubject. Rows of every errorType under the old name are renamed.
     */
    @Query("UPDATE kid_subject_config SET subject = :newName, updatedAt = :now WHERE memberId = :memberId AND subject = :oldName")
    suspend fun renameSubjectConfig(memberId: Long, oldName: String, newName: String, now: Long = System.currentTimeMillis())

    /**
     * Soft-deletes every errorType row of the subject at once. updatedAt is computed inside
     * SQLite: julianday('now') minus 2440587.5, the Julian day of the Unix epoch, gives days since
     * 1970, and multiplying by 86400000 gives milliseconds, the unit System.currentTimeMillis uses
     * elsewhere. For example, julianday 2440588.5 becomes 86400000.
     */
    @Query("UPDATE kid_subject_config SET deleted = 1, updatedAt = CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER) WHERE memberId = :memberId AND subject = :subject")
    suspend fun deleteSubjectConfig(memberId: Long, subject: String)

    /**
     * Physically removes one error-type row, unlike deleteSubjectConfig, which sets the deleted flag.
     */
    @Query("DELETE FROM kid_subject_config WHERE memberId = :memberId AND subject = :subject AND errorType = :errorType")
    suspend fun deleteSubjectErrorType(memberId: Long, subject: String, errorType: String)

    // ===== KidRecord 统计查询 =====
    @Query("SELECT COALESCE(SUM(score), 0) FROM kid_records WHERE memberId = :memberId AND status = 2 AND score > 0 AND deleted = 0")
    suspend fun getTotalEarnedScore(memberId: Long): Int

    /** 总分 = 已审批分数 - 已兑换记录 - 活跃储蓄（储蓄作为特殊承诺从积分中扣除） */
    @Query("SELECT COALESCE((SELECT SUM(score) FROM kid_records WHERE memberId = :memberId AND status = 2 AND note NOT LIKE '%兑换%' AND deleted = 0), 0) - COALESCE((SELECT SUM(-score) FROM kid_records WHERE memberId = :memberId AND status = 2 AND note LIKE '%兑换%' AND deleted = 0), 0) - COALESCE((SELECT SUM(cost) FROM kid_rewards WHERE memberId = :memberId AND deleted = 0 AND name LIKE '[储蓄]%' AND isActive = 0), 0)")
    suspend fun getTotalScore(memberId: Long): Int

    /**
     * Sums redemption records negated, so stored scores of -30 and -20 give 50, and the result is
     * 0 when there are none. getTotalScore subtracts this same term: approved earnings of 120,
     * these redemptions and an active savings cost of 40 give 120 - 50 - 40 = 30.
     */
    @Query("SELECT COALESCE(SUM(-score), 0) FROM kid_records WHERE memberId = :memberId AND status = 2 AND note LIKE '%兑换%' AND deleted = 0")
    suspend fun getTotalSpentScore(memberId: Long): Int

    /**
     * Counts approved, positive earnings only. Redemptions are left out by their note text.
     */
    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND status = 2 AND score > 0 AND note NOT LIKE '%兑换%' AND deleted = 0")
    suspend fun getTotalApprovedCount(memberId: Long): Int

    /**
     * month and date are compared as strings with >=, so every row from month onward counts and
     * there is no upper bound.
     */
    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND status = 2 AND score > 0 AND date >= :month AND deleted = 0")
    suspend fun getMonthApprovedCount(memberId: Long, month: String): Int

    /**
     * Counts every approved record from month on, whatever its score. Compared with
     * getMonthApprovedCount, this gives the share with a positive score.
     */
    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND status = 2 AND date >= :month AND deleted = 0")
    suspend fun getMonthTotalCount(memberId: Long, month: String): Int

    /**
     * Counts records of every status, pending included.
     */
    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND date = :date AND deleted = 0")
    suspend fun getTodayRecordCount(memberId: Long, date: String): Int

    /** 今日满分次数（分数 >= 60） */
    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND date = :date AND status = 2 AND score >= 60 AND deleted = 0")
    suspend fun getTodayFullMarkCount(memberId: Long, date: String): Int

    /** 今日已反馈任务数（approved + rejected） */
    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND date = :date AND status IN (2, 3) AND deleted = 0")
    suspend fun getTodayCheckedCount(memberId: Long, date: String): Int

    /**
     * Each date with at least one positive approved record counts once, however many records it
     * holds.
     */
    @Query("SELECT COUNT(DISTINCT date) FROM kid_records WHERE memberId = :memberId AND status = 2 AND score > 0 AND date >= :sinceDate AND deleted = 0")
    suspend fun getActiveDays(memberId: Long, sinceDate: String): Int

    /** 单日满分次数 */
    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND date = :date AND status = 2 AND score >= 60 AND deleted = 0")
    suspend fun getDayApprovedCount(memberId: Long, date: String): Int

    /**
     * Rest days are rows with taskId -1, score 0 and status 2. Rows are counted, not dates, so two
     * such rows on one date count twice.
     */
    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND date >= :month AND score = 0 AND status = 2 AND taskId = -1 AND deleted = 0")
    suspend fun getRestDaysCount(memberId: Long, month: String): Int

    /** 今天兑换的记录数 */
    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND score = 0 AND status = 2 AND taskId = -2 AND date = :today AND deleted = 0")
    suspend fun getTodayRedeemedCount(memberId: Long, today: String): Int

    /** 今天特定兑换项目的次数 */
    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND score = 0 AND status = 2 AND taskId = -2 AND date = :today AND note LIKE :rewardName AND deleted = 0")
    suspend fun getTodayRewardCount(memberId: Long, rewardName: String, today: String): Int

    /** 本周兑换的总记录数 */
    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND score = 0 AND status = 2 AND taskId = -2 AND date >= :weekStart AND deleted = 0")
    suspend fun getWeekRedeemedCount(memberId: Long, weekStart: String): Int

    /** 本周特定兑换项目的次数 */
    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND score = 0 AND status = 2 AND taskId = -2 AND date >= :weekStart AND note LIKE :rewardName AND deleted = 0")
    suspend fun getWeekRewardCount(memberId: Long, rewardName: String, weekStart: String): Int

    /**
     * createdAt <= todayStart keeps only mistakes created by todayStart, so ones created after it
     * are left out.
     */
    @Query("SELECT * FROM kid_mistakes WHERE memberId = :memberId AND reviewStatus = 'pending' AND createdAt <= :todayStart AND deleted = 0 ORDER BY createdAt DESC")
    fun getTodayPendingMistakes(memberId: Long, todayStart: Long): Flow<List<KidMistakeEntity>>

    // ===== KidSavings =====
    @Query("SELECT * FROM kid_savings WHERE memberId = :memberId AND isAchieved = 0 AND deleted = 0 LIMIT 1")
    suspend fun getActiveSavings(memberId: Long): KidSavingsEntity?

    /** 实时观察活跃储蓄 */
    @Query("SELECT * FROM kid_savings WHERE memberId = :memberId AND isAchieved = 0 AND deleted = 0 LIMIT 1")
    fun observeActiveSavings(memberId: Long): Flow<KidSavingsEntity?>

    /**
     * getActiveSavings and observeActiveSavings return at most one row with no ORDER BY. If a
     * member has more than one unachieved savings row, which one comes back is not fixed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSavings(savings: KidSavingsEntity): Long

    /**
     * The row is kept; getActiveSavings and observeActiveSavings then skip it.
     */
    @Query("UPDATE kid_savings SET deleted = 1, updatedAt = :timestamp WHERE id = :id")
    suspend fun softDeleteSavingsById(id: Long, timestamp: Long = System.currentTimeMillis())

    /**
     * Physical delete, so unlike softDeleteSavingsById it leaves nothing for
     * getSavingsChangedSince.
     */
    @Query("DELETE FROM kid_savings WHERE id = :id")
    suspend fun deleteSavings(id: Long)

    /**
     * Setting isAchieved to 1 takes the savings out of getActiveSavings and observeActiveSavings.
     */
    @Query("UPDATE kid_savings SET isAchieved = 1, updatedAt = :now WHERE id = :id")
    suspend fun markSavingsAchieved(id: Long, now: Long = System.currentTimeMillis())

    // ===== 家长回复 =====
    @Query("SELECT COUNT(*) FROM kid_records WHERE memberId = :memberId AND status = 3 AND deleted = 0 AND date > :sinceDate")
    suspend fun countRecentParentReplies(memberId: Long, sinceDate: String): Int

    // ===== 增量同步 =====
    @Query("SELECT * FROM kid_families WHERE updatedAt > :since")
    suspend fun getFamiliesChangedSince(since: Long): List<KidFamilyEntity>

    /**
     * Like getFamiliesChangedSince, these changed-since reads do not filter deleted, so soft
     * deletions reach sync as rows with deleted = 1. The comparison is strict, so a row whose
     * updatedAt equals since is not returned again.
     */
    @Query("SELECT * FROM kid_members WHERE updatedAt > :since")
    suspend fun getMembersChangedSince(since: Long): List<KidMemberEntity>

    @Query("SELECT * FROM kid_task_templates WHERE updatedAt > :since")
    suspend fun getTemplatesChangedSince(since: Long): List<KidTaskTemplateEntity>

    @Query("SELECT * FROM kid_tasks WHERE updatedAt > :since")
    suspend fun getTasksChangedSince(since: Long): List<KidTaskEntity>

    @Query("SELECT * FROM kid_records WHERE updatedAt > :since")
    suspend fun getRecordsChangedSince(since: Long): List<KidRecordEntity>

    /**
     * Replies arrive here only after something sets their updatedAt, such as markRepliesAsRead.
     */
    @Query("SELECT * FROM kid_replies WHERE updatedAt > :since")
    suspend fun getRepliesChangedSince(since: Long): List<KidReplyEntity>

    @Query("SELECT * FROM kid_rewards WHERE updatedAt > :since")
    suspend fun getRewardsChangedSince(since: Long): List<KidRewardEntity>

    @Query("SELECT * FROM kid_mistakes WHERE updatedAt > :since")
    suspend fun getMistakesChangedSince(since: Long): List<KidMistakeEntity>

    @Query("SELECT * FROM kid_review_logs WHERE updatedAt > :since")
    suspend fun getReviewLogsChangedSince(since: Long): List<KidReviewLogEntity>

    @Query("SELECT * FROM kid_rejected_logs WHERE updatedAt > :since")
    suspend fun getRejectedLogsChangedSince(since: Long): List<KidRejectedLogEntity>

    @Query("SELECT * FROM kid_voice_messages WHERE updatedAt > :since")
    suspend fun getVoiceMessagesChangedSince(since: Long): List<KidVoiceMessageEntity>

    @Query("SELECT * FROM kid_subject_config WHERE updatedAt > :since")
    suspend fun getSubjectConfigsChangedSince(since: Long): List<KidSubjectConfigEntity>

    @Query("SELECT * FROM kid_savings WHERE updatedAt > :since")
    suspend fun getSavingsChangedSince(since: Long): List<KidSavingsEntity>

    // ===== 全量查询 =====
    @Query("SELECT * FROM kid_families")
    suspend fun getAllFamiliesSync(): List<KidFamilyEntity>

    /**
     * Full dumps of each table, soft-deleted rows included, except the mistakes, rewards and
     * savings reads below.
     */
    @Query("SELECT * FROM kid_members")
    suspend fun getAllMembersSync(): List<KidMemberEntity>

    @Query("SELECT * FROM kid_task_templates")
    suspend fun getAllTemplatesSync(): List<KidTaskTemplateEntity>

    @Query("SELECT * FROM kid_tasks")
    suspend fun getAllTasksSync(): List<KidTaskEntity>

    @Query("SELECT * FROM kid_records")
    suspend fun getAllRecordsSync(): List<KidRecordEntity>

    @Query("SELECT * FROM kid_replies")
    suspend fun getAllRepliesSync(): List<KidReplyEntity>

    /**
     * Excludes soft-deleted rows, unlike the family, member, task and record dumps.
     */
    @Query("SELECT * FROM kid_mistakes WHERE deleted = 0")
    suspend fun getAllMistakesSync(): List<KidMistakeEntity>

    @Query("SELECT * FROM kid_review_logs")
    suspend fun getAllReviewLogsSync(): List<KidReviewLogEntity>

    @Query("SELECT * FROM kid_rejected_logs")
    suspend fun getAllRejectedLogsSync(): List<KidRejectedLogEntity>

    @Query("SELECT * FROM kid_voice_messages")
    suspend fun getAllVoiceMessagesSync(): List<KidVoiceMessageEntity>

    @Query("SELECT * FROM kid_subject_config")
    suspend fun getAllSubjectConfigsSync(): List<KidSubjectConfigEntity>

    @Query("SELECT * FROM kid_rewards WHERE deleted = 0")
    suspend fun getAllRewardsSync(): List<KidRewardEntity>

    @Query("SELECT * FROM kid_savings WHERE deleted = 0")
    suspend fun getAllSavingsSync(): List<KidSavingsEntity>

    /**
     * Uses the same filters as getPendingRecords, limited to one date, but with no ORDER BY and no
     * join to kid_families.
     */
    @Query("SELECT r.* FROM kid_records r INNER JOIN kid_members m ON r.memberId = m.id WHERE m.familyId = :familyId AND r.date = :date AND r.status = 1 AND r.score > 0 AND r.deleted = 0")
    fun getPendingRecordsByDate(familyId: Long, date: String): Flow<List<KidRecordEntity>>

}
