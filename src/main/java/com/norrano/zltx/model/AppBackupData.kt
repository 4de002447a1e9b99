package com.norrano.zltx.model

import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrano.zltx.data.local.CapsuleHistoryEntity
import com.norrano.zltx.data.local.CategoryEntity
import com.norrano.zltx.data.local.CheckInRecordEntity
import com.norrano.zltx.data.local.EventEntity
import com.norrano.zltx.data.local.HabitEntity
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
import com.norrano.zltx.data.local.MoodRecordEntity
import com.norrano.zltx.data.local.ShiftDefinitionEntity
import com.norrano.zltx.data.local.ShiftGroupEntity
import com.norrano.zltx.data.local.ShiftMemberEntity
import com.norrano.zltx.data.local.ShiftPatternEntity
import com.norrano.zltx.data.local.ShiftRecordEntity
import com.norrano.zltx.data.local.SimpleTodoEntity
import com.norrano.zltx.data.local.TimeCapsuleEntity
import java.time.LocalDate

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

/**
 * Gson is thread-safe, so one instance serves every conversion in this file.
 */
private val gson = Gson()

// === Entity -> Model 변환 ===
fun EventEntity.toEvent(): Event {
    // Reminders are stored as a JSON string column. A null parse result and malformed JSON both
    // give an empty list, so a bad column drops the reminders instead of failing the whole event
    // load.
    val reminders: List<Reminder> = try {
        gson.fromJson(remindersJson, object : TypeToken<List<Reminder>>() {}.type) ?: emptyList()
    } catch (e: Exception) { emptyList() }
    // An unknown loopType name falls back to NONE. The value is stored by name, so renaming an
    // enum constant resets existing rows to NONE.
    return Event(
        id = id, title = title, targetDate = targetDate, targetTime = targetTime,
        endDate = endDate, endTime = endTime, isLunar = isLunar, categoryId = categoryId,
        isCountdown = isCountdown, isPinned = isPinned, isPreciseTime = isPreciseTime,
        colorHex = colorHex, iconEmoji = iconEmoji,
        loopType = try { LoopType.valueOf(loopType) } catch (e: Exception) { LoopType.NONE },
        note = note, reminders = reminders, backgroundImage = backgroundImage,
        createdAt = createdAt, updatedAt = updatedAt, isArchived = isArchived, archivedAt = archivedAt,
        isPrivate = isPrivate, reminderEnabled = reminderEnabled,
        advanceDaysList = try {
            // advanceDaysList is handled the same way: it is a JSON array of Int, such as
            // "[1,3,7]", and any parse failure gives an empty list.
            gson.fromJson(advanceDaysList, object : TypeToken<List<Int>>() {}.type) ?: emptyList()
        } catch (e: Exception) { emptyList() }
    )
}

fun CategoryEntity.toCategory(): Category {
    return Category(id = id, name = name, icon = icon, orderIndex = orderIndex)
}

/**
 * Keep this field list in step with Habit.toEntity so that a round trip preserves every value.
 */
fun HabitEntity.toHabit(): Habit {
    return Habit(
        id = id, name = name, icon = icon, targetTime = targetTime, streak = streak,
        totalChecks = totalChecks, createdAt = createdAt, type = type,
        targetDuration = targetDuration, targetQuantity = targetQuantity,
        quantityUnit = quantityUnit, totalAmount = totalAmount,
        unitPrice = unitPrice, bonusCount = bonusCount
    )
}

/**
 * The date column holds LocalDate.toString() output, the ISO form that LocalDate.parse reads back.
 * An unparseable date becomes today instead of throwing, so a corrupt row appears as a record for
 * today.
 */
fun CheckInRecordEntity.toRecord(): CheckInRecord {
    return CheckInRecord(
        id = id, habitId = habitId,
        date = try { LocalDate.parse(date) } catch (e: Exception) { java.time.LocalDate.now() },
        duration = duration, income = income, note = note, createdAt = createdAt,
        quantity = quantity, isCatchUp = isCatchUp
    )
}

/**
 * Uses the same date handling and today fallback as check-in records.
 */
fun MoodRecordEntity.toRecord(): MoodRecord {
    return MoodRecord(
        id = id, mood = mood, note = note, title = title,
        date = try { LocalDate.parse(date) } catch (e: Exception) { java.time.LocalDate.now() },
        updatedAt = updatedAt, pinned = pinned
    )
}

// === Model -> Entity 변환 ===
fun Event.toEntity(): EventEntity {
    // remindersJson and advanceDaysList are written with the same Gson that toEvent reads them
    // with. Changing the format on either side breaks loading of stored rows.
    return EventEntity(
        id = id, title = title, targetDate = targetDate, targetTime = targetTime,
        endDate = endDate, endTime = endTime, isLunar = isLunar, categoryId = categoryId,
        isCountdown = isCountdown, isPinned = isPinned, isPreciseTime = isPreciseTime,
        colorHex = colorHex, iconEmoji = iconEmoji,
        loopType = loopType.name, note = note,
        remindersJson = gson.toJson(reminders),
        backgroundImage = backgroundImage, createdAt = createdAt, updatedAt = updatedAt,
        isArchived = isArchived, archivedAt = archivedAt,
        isPrivate = isPrivate, reminderEnabled = reminderEnabled,
        advanceDaysList = gson.toJson(advanceDaysList)
    )
}

fun Habit.toEntity(): HabitEntity {
    return HabitEntity(
        id = id, name = name, icon = icon, targetTime = targetTime, streak = streak,
        totalChecks = totalChecks, createdAt = createdAt, type = type,
        targetDuration = targetDuration, targetQuantity = targetQuantity,
        quantityUnit = quantityUnit, totalAmount = totalAmount,
        unitPrice = unitPrice, bonusCount = bonusCount
    )
}

fun CheckInRecord.toEntity(): CheckInRecordEntity {
    return CheckInRecordEntity(
        id = id, habitId = habitId, date = date.toString(), duration = duration,
        income = income, note = note, createdAt = createdAt,
        quantity = quantity, isCatchUp = isCatchUp
    )
}

fun MoodRecord.toEntity(): MoodRecordEntity {
    return MoodRecordEntity(
        id = id, mood = mood, note = note, title = title,
        date = date.toString(), updatedAt = updatedAt, pinned = pinned
    )
}

/**
 * Reminders are rebuilt from ReminderBackup field by field, which keeps the backup format separate
 * from Reminder. A new Reminder field must be added here and in toBackup.
 */
fun EventBackup.toEvent(): Event {
    return Event(
        id = id, title = title, targetDate = targetDate, targetTime = targetTime,
        endDate = endDate, endTime = endTime, isLunar = isLunar, categoryId = categoryId,
        isCountdown = isCountdown, isPinned = isPinned, isPreciseTime = isPreciseTime,
        colorHex = colorHex, iconEmoji = iconEmoji,
        loopType = try { LoopType.valueOf(loopType) } catch (e: Exception) { LoopType.NONE },
        note = note, reminders = reminders.map { Reminder(it.id, it.daysBefore, it.time, it.isEnabled) },
        backgroundImage = backgroundImage, createdAt = createdAt, updatedAt = updatedAt,
        isArchived = isArchived, archivedAt = archivedAt,
        isPrivate = isPrivate, reminderEnabled = reminderEnabled, advanceDaysList = advanceDaysList
    )
}

fun Event.toBackup(): EventBackup {
    return EventBackup(
        id = id, title = title, targetDate = targetDate, targetTime = targetTime,
        endDate = endDate, endTime = endTime, isLunar = isLunar, categoryId = categoryId,
        isCountdown = isCountdown, isPinned = isPinned, isPreciseTime = isPreciseTime,
        colorHex = colorHex, iconEmoji = iconEmoji,
        loopType = loopType.name, note = note,
        reminders = reminders.map { ReminderBackup(it.id, it.daysBefore, it.time, it.isEnabled) },
        backgroundImage = backgroundImage, createdAt = createdAt, updatedAt = updatedAt,
        isArchived = isArchived, archivedAt = archivedAt,
        isPrivate = isPrivate, reminderEnabled = reminderEnabled, advanceDaysList = advanceDaysList
    )
}

fun HabitBackup.toHabit(): Habit {
    return Habit(
        id = id, name = name, icon = icon, targetTime = targetTime, streak = streak,
        totalChecks = totalChecks, createdAt = createdAt, type = type,
        targetDuration = targetDuration, targetQuantity = targetQuantity,
        quantityUnit = quantityUnit, totalAmount = totalAmount,
        unitPrice = unitPrice, bonusCount = bonusCount
    )
}

fun Habit.toBackup(): HabitBackup {
    return HabitBackup(
        id = id, name = name, icon = icon, targetTime = targetTime, streak = streak,
        totalChecks = totalChecks, createdAt = createdAt, type = type,
        targetDuration = targetDuration, targetQuantity = targetQuantity,
        quantityUnit = quantityUnit, totalAmount = totalAmount,
        unitPrice = unitPrice, bonusCount = bonusCount
    )
}

fun Category.toBackup(): CategoryBackup {
    return CategoryBackup(id = id, name = name, icon = icon, orderIndex = orderIndex)
}

fun CategoryBackup.toCategory(): Category {
    return Category(id = id, name = name, icon = icon, orderIndex = orderIndex)
}

fun CheckInRecord.toBackup(): CheckInRecordBackup {
    return CheckInRecordBackup(
        id = id, habitId = habitId, date = date.toString(), duration = duration,
        income = income, note = note, createdAt = createdAt,
        quantity = quantity, isCatchUp = isCatchUp
    )
}

/**
 * Backup dates use the same ISO string and today fallback as the entity converters.
 */
fun CheckInRecordBackup.toRecord(): CheckInRecord {
    return CheckInRecord(
        id = id, habitId = habitId,
        date = try { LocalDate.parse(date) } catch (e: Exception) { java.time.LocalDate.now() },
        duration = duration, income = income, note = note, createdAt = createdAt,
        quantity = quantity, isCatchUp = isCatchUp
    )
}

fun MoodRecord.toBackup(): MoodRecordBackup {
    return MoodRecordBackup(
        id = id, mood = mood, note = note, title = title,
        date = date.toString(), updatedAt = updatedAt, pinned = pinned
    )
}

fun MoodRecordBackup.toRecord(): MoodRecord {
    return MoodRecord(
        id = id, mood = mood, note = note, title = title,
        date = try { LocalDate.parse(date) } catch (e: Exception) { java.time.LocalDate.now() },
        updatedAt = updatedAt, pinned = pinned
    )
}
