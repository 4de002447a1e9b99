package com.norrano.zltx.model

import android.os.Build
import com.norrano.zltx.data.local.CapsuleHistoryEntity
import com.norrano.zltx.data.local.KidFamilyEntity
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidRejectedLogEntity
import com.norrano.zltx.data.local.KidReplyEntity
import com.norrano.zltx.data.local.KidReviewLogEntity
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.data.local.KidSavingsEntity
import com.norrano.zltx.data.local.KidSubjectConfigEntity
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import com.norrano.zltx.data.local.KidVoiceMessageEntity
import com.norrano.zltx.data.local.ShiftDefinitionEntity
import com.norrano.zltx.data.local.ShiftGroupEntity
import com.norrano.zltx.data.local.ShiftMemberEntity
import com.norrano.zltx.data.local.ShiftPatternEntity
import com.norrano.zltx.data.local.ShiftRecordEntity
import com.norrano.zltx.data.local.SimpleTodoEntity
import com.norrano.zltx.data.local.TimeCapsuleEntity

/**
 * 应用备份数据（完整版）
 * 包含数据库表、SharedPreferences、媒体文件的内容
 */
data class AppBackupData(
    val backupVersion: Int = 5,
    val exportTime: Long = System.currentTimeMillis(),
    val appVersion: String = Build.VERSION.SDK_INT.toString(),

    // ═══ 主应用数据 ═══
    val events: List<EventBackup> = emptyList(),
    val todos: List<TodoBackup> = emptyList(),
    val habits: List<HabitBackup> = emptyList(),
    val habitCheckDates: Map<Long, List<String>> = emptyMap(),
    val checkInRecords: List<CheckInRecordBackup> = emptyList(),
    val moodRecords: List<MoodRecordBackup> = emptyList(),
    val categories: List<CategoryBackup> = emptyList(),
    val giftBackup: GiftBackupData? = null,
    val readMessageIds: Set<String> = emptySet(),
    val simpleTodos: List<SimpleTodoEntity> = emptyList(),
    val timeCapsules: List<TimeCapsuleEntity> = emptyList(),
    val capsuleHistory: List<CapsuleHistoryEntity> = emptyList(),
    val shiftRecords: List<ShiftRecordEntity> = emptyList(),
    val shiftGroups: List<ShiftGroupEntity> = emptyList(),
    val shiftDefinitions: List<ShiftDefinitionEntity> = emptyList(),
    val shiftMembers: List<ShiftMemberEntity> = emptyList(),
    val shiftPatterns: List<ShiftPatternEntity> = emptyList(),

    // ═══ Kid 数据 ═══
    val kidFamilies: List<KidFamilyEntity> = emptyList(),
    val kidMembers: List<KidMemberEntity> = emptyList(),
    val kidTasks: List<KidTaskEntity> = emptyList(),
    val kidRecords: List<KidRecordEntity> = emptyList(),
    val kidRewards: List<KidRewardEntity> = emptyList(),
    val kidTaskTemplates: List<KidTaskTemplateEntity> = emptyList(),
    val kidReplies: List<KidReplyEntity> = emptyList(),
    val kidVoiceMessages: List<KidVoiceMessageEntity> = emptyList(),
    val kidSavings: List<KidSavingsEntity> = emptyList(),
    val kidMistakes: List<KidMistakeEntity> = emptyList(),
    val kidSubjectConfigs: List<KidSubjectConfigEntity> = emptyList(),
    val kidRejectedLogs: List<KidRejectedLogEntity> = emptyList(),
    val kidReviewLogs: List<KidReviewLogEntity> = emptyList(),

    // ═══ SharedPreferences ═══
    val appSettings: Map<String, SpBackupEntry> = emptyMap(),
    val reminderSettings: Map<String, SpBackupEntry> = emptyMap(),
    val lunarReminderSettings: Map<String, SpBackupEntry> = emptyMap(),
    val kidHabitSettings: Map<String, SpBackupEntry> = emptyMap(),

    // ═══ 同步相关 SharedPreferences ═══
    val kidSyncPrefs: Map<String, SpBackupEntry> = emptyMap(),
    val syncPrefs: Map<String, SpBackupEntry> = emptyMap(),
    val messageReads: Map<String, SpBackupEntry> = emptyMap(),
    val messagesCache: Map<String, SpBackupEntry> = emptyMap(),
    val readIds: Map<String, SpBackupEntry> = emptyMap(),
    val routeFrequencyPrefs: Map<String, SpBackupEntry> = emptyMap(),

    // ═══ 媒体文件 ═══
    val kidVoiceFiles: Map<String, String> = emptyMap(),
    val kidPhotoFiles: Map<String, String> = emptyMap()
)
