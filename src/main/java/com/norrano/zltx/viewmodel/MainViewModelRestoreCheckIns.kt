/*
 * Copies a backup's habits, check dates, check-in records and mood records into habitDao,
 * converting each item to its entity form before it is inserted.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.HabitCheckDateEntity
import com.norrano.zltx.model.AppBackupData
import com.norrano.zltx.model.toEntity
import com.norrano.zltx.model.toHabit
import com.norrano.zltx.model.toRecord

/** 云端恢复：从 AppBackupData 恢复习惯打卡到本地 */
internal suspend fun MainViewModel.restoreCheckInsFromCloud(backup: AppBackupData) {
    backup.habits.forEach { h ->
        habitDao.insert(h.toHabit().toEntity())
    }
    // habitCheckDates maps a habit id to its dates, and each date is inserted as its own
    // HabitCheckDateEntity row.
    backup.habitCheckDates.forEach { (habitId, dates) ->
        dates.forEach { date -> habitDao.insertCheckDate(HabitCheckDateEntity(habitId, date)) }
    }
    backup.checkInRecords.forEach { r ->
        habitDao.insertRecord(r.toRecord().toEntity())
    }
    backup.moodRecords.forEach { r ->
        habitDao.insertMood(r.toRecord().toEntity())
    }
}
