/*
 * Room DAO over gift_books, gift_records and giver_profiles. Flow queries re-emit whenever their
 * tables change, while suspend queries run once. Soft deletes set deleted = 1 and bump updated_at.
 * Most list and stat queries filter out deleted rows, but the ChangedSince and Sync reads include
 * them, so soft deletes still appear among changed rows. Reminder state is kept as the strings
 * ACTIVE, SNOOZED, MANAGED and NONE in reminder_status.
 */
package com.norrano.zltx.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface GiftDao {
    /**
     * Manual sort_order comes first. Books with the same sort_order show the newest created first.
     */
    @Query("SELECT * FROM gift_books WHERE deleted = 0 ORDER BY sort_order ASC, created_at DESC")
    fun getAllBooks(): Flow<List<GiftBookEntity>>

    /**
     * No deleted filter here, so a soft-deleted book is still found by its id; returns null only
     * when no row exists.
     */
    @Query("SELECT * FROM gift_books WHERE id = :id")
    suspend fun getBook(id: String): GiftBookEntity?

    @Transaction
    @Query("SELECT * FROM gift_books WHERE deleted = 0 ORDER BY sort_order ASC, created_at DESC")
    fun getAllBooksWithStats(): Flow<List<BookWithStats>>

    @Insert
    suspend fun insertBook(book: GiftBookEntity)

    @Update
    suspend fun updateBook(book: GiftBookEntity)

    /**
     * Hard delete by primary key, unlike softDeleteBookById, which keeps the row.
     */
    @Delete
    suspend fun deleteBook(book: GiftBookEntity)

    @Insert
    suspend fun insertRecord(record: GiftRecordEntity)

    @Update
    suspend fun updateRecord(record: GiftRecordEntity)

    @Delete
    suspend fun deleteRecord(record: GiftRecordEntity)

    @Query("SELECT * FROM gift_records WHERE book_id = :bookId AND deleted = 0 ORDER BY attended_date DESC, entered_at DESC")
    fun getRecordsByBook(bookId: String): Flow<List<GiftRecordEntity>>

    @Query("SELECT * FROM gift_records WHERE id = :id")
    suspend fun getRecord(id: String): GiftRecordWithBook?

    @Query("SELECT COUNT(*) FROM gift_records WHERE book_id = :bookId AND deleted = 0")
    fun getRecordCount(bookId: String): Flow<Int>

    /**
     * Together with getUnreturnedCount this splits the non-deleted records of getRecordCount by
     * is_returned.
     */
    @Query("SELECT COUNT(*) FROM gift_records WHERE book_id = :bookId AND is_returned = 1 AND deleted = 0")
    fun getReturnedCount(bookId: String): Flow<Int>

    @Query("SELECT COUNT(*) FROM gift_records WHERE book_id = :bookId AND is_returned = 0 AND deleted = 0")
    fun getUnreturnedCount(bookId: String): Flow<Int>

    @Transaction
    @Query("SELECT * FROM gift_records WHERE is_returned = 0 AND deleted = 0 ORDER BY amount DESC")
    fun getPendingReturns(now: Long): Flow<List<GiftRecordWithBook>>

    /**
     * A record is due if it is ACTIVE, or if it is SNOOZED with snoozed_until <= now. For example,
     * with snoozed_until = 1000 it is left out at now = 999 and included at now = 1000. A SNOOZED
     * row with NULL snoozed_until fails the comparison and never appears. ACTIVE rows sort first,
     * then larger amounts, then older entries, with id as the last tiebreaker so the order is
     * stable.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM gift_records
        WHERE is_returned = 0 AND deleted = 0
          AND (reminder_status = 'ACTIVE' OR (reminder_status = 'SNOOZED' AND snoozed_until <= :now))
        ORDER BY
          CASE reminder_status WHEN 'ACTIVE' THEN 0 ELSE 1 END,
          amount DESC, entered_at ASC, id ASC
        """
    )
    /**
     * The default now is evaluated once, when the call creates the Flow. Re-emissions after table
     * changes reuse that cutoff, so snoozes that expire later show up only after a new call.
     */
    fun getPendingReturnsWithReminder(now: Long = System.currentTimeMillis()): Flow<List<GiftRecordWithBook>>

    @Transaction
    @Query(
        """
        SELECT * FROM gift_records
        WHERE is_returned = 0 AND deleted = 0 AND reminder_status = 'MANAGED'
        ORDER BY entered_at ASC, id ASC
        """
    )
    /**
     * Only unreturned, non-deleted MANAGED records are returned, oldest entered first, with id
     * breaking ties.
     */
    fun getManagedReturns(now: Long): Flow<List<GiftRecordWithBook>>

    /**
     * 답례가 필요한 기록 조회 (카테고리가 TREAT인 항목)
     */
    @Transaction
    @Query("SELECT * FROM gift_records WHERE category = 'TREAT' AND is_returned = 0 AND deleted = 0 ORDER BY attended_date DESC, entered_at DESC")
    fun getPendingTreats(): Flow<List<GiftRecordWithBook>>

    /**
     * 타인 경조사 (등록한 경조사 외 일반 경조사) 기록 조회
     */
    @Transaction
    @Query("SELECT * FROM gift_records WHERE category = 'OTHER' AND deleted = 0 ORDER BY attended_date DESC, entered_at DESC")
    fun getPendingOthers(): Flow<List<GiftRecordWithBook>>

    @Transaction
    @Query("SELECT * FROM gift_records WHERE giver_id = :giverId AND deleted = 0 ORDER BY attended_date DESC, entered_at DESC")
    fun getRecordsByGiver(giverId: String): Flow<List<GiftRecordWithBook>>

    @Insert
    suspend fun insertProfile(profile: GiverProfileEntity)

    @Update
    suspend fun updateProfile(profile: GiverProfileEntity)

    /**
     * This query has no deleted filter, so every profile is listed, sorted alphabetically by name.
     */
    @Transaction
    @Query("SELECT * FROM giver_profiles ORDER BY name ASC")
    fun getAllProfiles(): Flow<List<GiverProfileEntity>>

    @Query("SELECT * FROM giver_profiles WHERE id = :id")
    suspend fun getProfile(id: String): GiverProfileEntity?

    @Query("SELECT DISTINCT receiver_relation FROM gift_records WHERE giver_id = :giverId ORDER BY attended_date DESC LIMIT 1")
    suspend fun getRecentRelationTag(giverId: String): String?

    @Query("SELECT * FROM giver_profiles WHERE name = :name LIMIT 1")
    suspend fun findProfileByName(name: String): GiverProfileEntity?

    @Query("SELECT * FROM gift_books WHERE name = :name AND deleted = 0 LIMIT 1")
    suspend fun findBookByName(name: String): GiftBookEntity?

    /**
     * 최근 입력된 경조사 조회
     */
    @Query("SELECT * FROM gift_records WHERE deleted=0 ORDER BY entered_at DESC LIMIT :limit")
    fun getRecentRecords(limit: Int = 5): Flow<List<GiftRecordWithBook>>

    /**
     * Returns every non-deleted profile with that exact name, so namesakes come back as several
     * rows. findProfileByName stops at one row and does not check deleted.
     */
    @Transaction
    @Query("SELECT * FROM giver_profiles WHERE name = :name AND deleted = 0")
    suspend fun findProfilesByName(name: String): List<GiverProfileEntity>

    @Query("SELECT SUM(amount) FROM gift_records WHERE category IN ('CASH', 'GIFT') AND is_returned = 0 AND deleted = 0")
    fun getTotalIncome(): Flow<Long?>

    /**
     * Sets the returned flag, date and amount (the amount may be null) and bumps updated_at.
     * reminder_status is left as it is. An unknown id updates nothing.
     */
    @Query("UPDATE gift_records SET is_returned = 1, return_date = :date, return_amount = :amount, updated_at = :now WHERE id = :id")
    suspend fun markReturned(id: String, date: String, amount: Long?, now: Long = System.currentTimeMillis())

    /**
     * Pass null for snoozedUntil unless the status is SNOOZED. A SNOOZED record only reappears in
     * getPendingReturnsWithReminder once snoozed_until <= now.
     */
    @Query("UPDATE gift_records SET reminder_status = :status, snoozed_until = :snoozedUntil, updated_at = :now WHERE id = :id")
    suspend fun updateReminderStatus(id: String, status: String, snoozedUntil: Long?, now: Long = System.currentTimeMillis())

    /**
     * SQL SUM over zero rows yields NULL, so an empty book emits null rather than 0.
     */
    @Query("SELECT SUM(amount) FROM gift_records WHERE book_id = :bookId AND category IN ('CASH', 'GIFT') AND deleted = 0")
    fun getCashTotal(bookId: String): Flow<Long?>

    @Query("SELECT COUNT(*) FROM gift_records WHERE book_id = :bookId AND deleted = 0")
    fun getItemCount(bookId: String): Flow<Int>

    /**
     * Grouping is by both giver_id and giver_name, so one giver recorded under two names gives two
     * rows. The aggregates are aliased totalAmount and count.
     */
    @Query("SELECT giver_name, SUM(amount) AS totalAmount, COUNT(*) AS count FROM gift_records WHERE deleted = 0 GROUP BY giver_id, giver_name ORDER BY totalAmount DESC LIMIT :limit")
    fun getTopGivers(limit: Int): Flow<List<TopGiverData>>

    @Query("SELECT SUM(return_amount) FROM gift_records WHERE is_returned = 1 AND deleted = 0")
    fun getTotalReturnedAmount(): Flow<Long?>

    /**
     * Substring match on any of three columns. A % or _ in the keyword acts as a wildcard, and
     * SQLite LIKE ignores case only for ASCII. An empty keyword matches every row with at least
     * one of those columns non-null.
     */
    @Query("SELECT * FROM gift_records WHERE book_id = :bookId AND (giver_name LIKE '%' || :keyword || '%' OR memo LIKE '%' || :keyword || '%' OR receiver_relation LIKE '%' || :keyword || '%') AND deleted = 0 ORDER BY attended_date DESC, entered_at DESC")
    fun searchRecords(bookId: String, keyword: String): Flow<List<GiftRecordEntity>>

    @Upsert
    suspend fun upsertRecord(record: GiftRecordEntity)

    @Upsert
    suspend fun upsertProfile(profile: GiverProfileEntity)

    @Upsert
    suspend fun upsertBook(book: GiftBookEntity)

    /**
     * The strict > means a row whose updated_at equals since is not returned again. Ascending
     * order makes the last element's updated_at the newest watermark.
     */
    @Query("SELECT * FROM gift_records WHERE updated_at > :since ORDER BY updated_at ASC")
    suspend fun getRecordsChangedSince(since: Long): List<GiftRecordEntity>

    @Query("SELECT * FROM giver_profiles WHERE updated_at > :since ORDER BY updated_at ASC")
    suspend fun getProfilesChangedSince(since: Long): List<GiverProfileEntity>

    @Query("SELECT * FROM gift_books WHERE updated_at > :since ORDER BY updated_at ASC")
    suspend fun getBooksChangedSince(since: Long): List<GiftBookEntity>

    /**
     * Clearing the reminder removes the record from the reminder lists. deleted_at and updated_at
     * share one timestamp, so the deletion shows in getRecordsChangedSince.
     */
    @Query("UPDATE gift_records SET deleted = 1, deleted_at = :timestamp, reminder_status = 'NONE', snoozed_until = NULL, updated_at = :timestamp WHERE id = :id")
    suspend fun softDeleteRecordById(id: String, timestamp: Long = System.currentTimeMillis())

    /**
     * Only the book is flagged; its records keep their own deleted state.
     */
    @Query("UPDATE gift_books SET deleted = 1, updated_at = :timestamp WHERE id = :id")
    suspend fun softDeleteBookById(id: String, timestamp: Long = System.currentTimeMillis())

    /**
     * REPLACE deletes any row with the same primary key, then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecordSync(record: GiftRecordEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfileSync(profile: GiverProfileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookSync(book: GiftBookEntity)

    /**
     * Hard delete leaves no row behind, so the ChangedSince queries never report it.
     */
    @Query("DELETE FROM gift_records WHERE id = :id")
    suspend fun deleteRecordById(id: String)

    @Query("SELECT * FROM gift_records")
    suspend fun getAllRecordsSync(): List<GiftRecordEntity>

    @Query("SELECT * FROM giver_profiles")
    suspend fun getAllProfilesSync(): List<GiverProfileEntity>

    @Query("SELECT * FROM gift_books")
    suspend fun getAllBooksSync(): List<GiftBookEntity>

    /**
     * No deleted filter and no ORDER BY, so which book comes back when several share the event
     * type is not defined.
     */
    @Query("SELECT * FROM gift_books WHERE event_type = :eventType LIMIT 1")
    suspend fun findBookByEventType(eventType: String): GiftBookEntity?

    @Query("DELETE FROM gift_books")
    suspend fun clearAllBooks()

    /**
     * These clear calls remove rows outright and stamp no updated_at, so nothing of them appears
     * in the ChangedSince queries.
     */
    @Query("DELETE FROM gift_records")
    suspend fun clearAllRecords()

    @Query("DELETE FROM giver_profiles")
    suspend fun clearAllProfiles()
}
