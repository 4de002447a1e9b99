package com.norrano.zltx.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrano.zltx.data.local.CategoryEntity
import com.norrano.zltx.data.local.CheckInRecordEntity
import com.norrano.zltx.data.local.EventEntity
import com.norrano.zltx.data.local.HabitEntity
import com.norrano.zltx.data.local.MoodRecordEntity
import java.time.LocalDate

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
