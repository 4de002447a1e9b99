/*
 * Room data access for four tables: habits, check-in records, per-date habit checks and mood
 * records. Most reads hide rows flagged deleted. Removals come in two kinds: soft deletes set
 * deleted and stamp updatedAt, while DELETE statements drop rows outright. Flow queries re-emit
 * when Room sees their table change, and suspend queries return one snapshot. The ChangedSince
 * queries pick rows by updatedAt alone, deleted or not, so only writes that stamp updatedAt show
 * up there.
 */
package com.norrano.zltx.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface HabitDao {

    // ==================== Habit CRUD ====================

    @Query("SELECT * FROM habits WHERE deleted = 0 ORDER BY createdAt DESC")
    fun getAll(): Flow<List<HabitEntity>>

    @Query("SELECT * FROM habits WHERE deleted = 0 ORDER BY createdAt DESC")
    suspend fun getAllSync(): List<HabitEntity>

    /**
     * Unlike the list queries, this one does not filter on deleted, so a soft-deleted habit is
     * still returned.
     */
    @Query("SELECT * FROM habits WHERE id = :id")
    suspend fun getById(id: Long): HabitEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(habit: HabitEntity): Long

    /**
     * Matches the row by primary key and writes every column as given; updatedAt is not refreshed
     * here, so callers must set it for getChangedSince to notice the change.
     */
    @Update
    suspend fun update(habit: HabitEntity)

    @Delete
    suspend fun delete(habit: HabitEntity)

    /**
     * Soft delete: the row stays, with deleted set and updatedAt stamped, so the list queries drop
     * it while getChangedSince still returns it.
     */
    @Query("UPDATE habits SET deleted = 1, updatedAt = :timestamp WHERE id = :id")
    suspend fun softDeleteById(id: Long, timestamp: Long = System.currentTimeMillis())

    /**
     * Hard delete, so the row leaves nothing for getChangedSince to return; the habit's check
     * dates and records are not touched by this query.
     */
    @Query("DELETE FROM habits WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM habits")
    suspend fun clearAll()

    // ==================== CheckIn Records ====================

    @Query("SELECT * FROM check_in_records WHERE deleted = 0 ORDER BY createdAt DESC")
    suspend fun getAllRecordsSync(): List<CheckInRecordEntity>

    @Query("SELECT * FROM check_in_records WHERE habitId = :habitId AND deleted = 0 ORDER BY createdAt DESC")
    suspend fun getRecordsByHabitSync(habitId: Long): List<CheckInRecordEntity>

    /**
     * REPLACE swaps out any row with the same primary key, and the returned value is the SQLite
     * rowid of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecord(record: CheckInRecordEntity): Long

    @Query("DELETE FROM check_in_records WHERE habitId = :habitId")
    suspend fun deleteRecordsByHabit(habitId: Long)

    @Query("DELETE FROM check_in_records")
    suspend fun clearAllRecords()

    // ==================== CheckIn Dates ====================

    @Query("SELECT checkDate FROM habit_check_dates WHERE habitId = :habitId AND deleted = 0 ORDER BY checkDate DESC")
    suspend fun getCheckDates(habitId: Long): List<String>

    @Query("SELECT * FROM habit_check_dates WHERE deleted = 0")
    suspend fun getAllCheckDatesSync(): List<HabitCheckDateEntity>

    /**
     * With the composite key, inserting date D for habit 3 when that pair already exists
     * overwrites the row, so a pair saved with deleted = true reads as false again if it is
     * reinserted with the defaults.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCheckDate(entity: HabitCheckDateEntity)

    /**
     * Unlike the soft deletes elsewhere, this removes the row outright, so
     * getCheckDatesChangedSince cannot report the removal.
     */
    @Query("DELETE FROM habit_check_dates WHERE habitId = :habitId AND checkDate = :date")
    suspend fun deleteCheckDate(habitId: Long, date: String)

    @Query("DELETE FROM habit_check_dates WHERE habitId = :habitId")
    suspend fun deleteCheckDatesByHabit(habitId: Long)

    @Query("DELETE FROM habit_check_dates")
    suspend fun clearAllCheckDates()

    // ==================== Mood Records ====================

    @Query("SELECT * FROM mood_records WHERE deleted = 0 ORDER BY id DESC")
    fun getAllMoods(): Flow<List<MoodRecordEntity>>

    @Query("SELECT * FROM mood_records WHERE deleted = 0 ORDER BY id DESC")
    suspend fun getAllMoodsSync(): List<MoodRecordEntity>

    /**
     * Rows with an empty mood are skipped, and results run oldest first, unlike the other mood
     * queries.
     */
    @Query("SELECT * FROM mood_records WHERE mood != '' AND deleted = 0 ORDER BY id ASC")
    fun getAllMoodsWithEmoji(): Flow<List<MoodRecordEntity>>

    /**
     * The query is spliced into the LIKE pattern, so % and _ in it act as wildcards; an empty
     * query matches every non-null note.
     */
    @Query("SELECT * FROM mood_records WHERE note LIKE '%' || :query || '%' AND deleted = 0 ORDER BY id DESC")
    fun searchMoods(query: String): Flow<List<MoodRecordEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMood(mood: MoodRecordEntity): Long

    @Delete
    suspend fun deleteMood(mood: MoodRecordEntity)

    @Update
    suspend fun updateMood(mood: MoodRecordEntity)

    @Query("UPDATE mood_records SET deleted = 1, updatedAt = :timestamp WHERE id = :id")
    suspend fun softDeleteMood(id: Long, timestamp: Long = System.currentTimeMillis())

    @Query("DELETE FROM mood_records")
    suspend fun clearAllMoods()

    // ==================== Batch Operations ====================

    @Query("UPDATE mood_records SET deleted = 1, updatedAt = :timestamp WHERE id IN (:ids)")
    suspend fun batchDeleteMoods(ids: List<Long>, timestamp: Long = System.currentTimeMillis())

    /**
     * Sets pinned on every listed id in one statement; an empty list matches no rows.
     */
    @Query("UPDATE mood_records SET pinned = :pinned, updatedAt = :timestamp WHERE id IN (:ids)")
    suspend fun batchUpdateMoodPinned(ids: List<Long>, pinned: Boolean, timestamp: Long = System.currentTimeMillis())

    @Query("UPDATE mood_records SET pinned = :pinned, updatedAt = :timestamp WHERE id = :id")
    suspend fun updateMoodPinned(id: Long, pinned: Boolean, timestamp: Long = System.currentTimeMillis())

    // ==================== Sync Operations ====================

    @Query("SELECT * FROM habits WHERE updatedAt > :since")
    suspend fun getChangedSince(since: Long): List<HabitEntity>

    @Query("SELECT * FROM mood_records WHERE updatedAt > :since")
    suspend fun getMoodsChangedSince(since: Long): List<MoodRecordEntity>

    @Query("SELECT * FROM check_in_records WHERE updatedAt > :since")
    suspend fun getRecordsChangedSince(since: Long): List<CheckInRecordEntity>

    /**
     * The comparison is strictly greater than since, so a row stamped exactly at since is left
     * out.
     */
    @Query("SELECT * FROM habit_check_dates WHERE updatedAt > :since")
    suspend fun getCheckDatesChangedSince(since: Long): List<HabitCheckDateEntity>
}
