/*
 * Reads and writes per-day shift records in Room, keyed by group, member and date text. Range
 * queries and range deletes compare dates as strings. Deleting by range, member or group only sets
 * the deleted flag. deleteAll and delete remove rows.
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
interface ShiftRecordDao {
    /**
     * BETWEEN includes both bounds and compares text, so a range is correct only if every date
     * uses the same fixed-width, year-first format.
     */
    @Query("SELECT * FROM shift_records WHERE groupId = :groupId AND date BETWEEN :startDate AND :endDate AND deleted = 0")
    fun getByMonthFlow(groupId: Long, startDate: String, endDate: String): Flow<List<ShiftRecordEntity>>

    @Query("SELECT * FROM shift_records WHERE groupId = :groupId AND date BETWEEN :startDate AND :endDate AND deleted = 0")
    suspend fun getByMonth(groupId: Long, startDate: String, endDate: String): List<ShiftRecordEntity>

    /**
     * Returns null when no live row matches; if several match, Room takes the first row returned.
     */
    @Query("SELECT * FROM shift_records WHERE groupId = :groupId AND memberId = :memberId AND date = :date AND deleted = 0")
    suspend fun getByMemberAndDate(groupId: Long, memberId: Long, date: String): ShiftRecordEntity?

    @Query("SELECT * FROM shift_records WHERE deleted = 0")
    suspend fun getAll(): List<ShiftRecordEntity>

    @Query("SELECT * FROM shift_records WHERE id = :id")
    suspend fun getById(id: Long): ShiftRecordEntity?

    @Query("SELECT * FROM shift_records WHERE updatedAt > :since")
    suspend fun getChangedSince(since: Long): List<ShiftRecordEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(record: ShiftRecordEntity): Long

    /**
     * Each record in the list follows the same REPLACE rule as insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(records: List<ShiftRecordEntity>)

    @Update
    suspend fun update(record: ShiftRecordEntity)

    /**
     * Unlike the member and pattern DAOs, this leaves updatedAt unchanged, so getChangedSince only
     * reports these rows if updatedAt was already past since.
     */
    @Query("UPDATE shift_records SET deleted = 1 WHERE groupId = :groupId AND date BETWEEN :startDate AND :endDate")
    suspend fun deleteByDateRange(groupId: Long, startDate: String, endDate: String)

    @Query("UPDATE shift_records SET deleted = 1 WHERE groupId = :groupId AND memberId = :memberId AND date BETWEEN :startDate AND :endDate")
    suspend fun deleteByMemberAndDateRange(groupId: Long, memberId: Long, startDate: String, endDate: String)

    /**
     * This also keeps the old updatedAt on each flagged record.
     */
    @Query("UPDATE shift_records SET deleted = 1 WHERE groupId = :groupId")
    suspend fun deleteByGroup(groupId: Long)

    @Delete
    suspend fun delete(record: ShiftRecordEntity)

    @Query("DELETE FROM shift_records")
    suspend fun deleteAll()
}
