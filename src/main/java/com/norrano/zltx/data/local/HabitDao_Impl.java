/*
 * Reads and writes four SQLite tables (habits, check_in_records, habit_check_dates and
 * mood_records) and converts their rows to and from entity objects for one RoomDatabase,
 * implementing HabitDao. The constructor builds an insert, update or delete adapter for each
 * entity operation and a reusable prepared statement for each fixed write. Each method then either
 * runs a SELECT through a pooled RoomSQLiteQuery and copies cursor rows into new entities, or runs
 * one write inside its own transaction. A soft delete sets deleted = 1 and stamps updatedAt, and
 * the list queries hide such rows; hard deletes and clear-all methods remove rows outright. The
 * ChangedSince queries return every row stamped after a given time, soft-deleted ones included,
 * and the Flow-returning queries re-run whenever Room reports a change to their table.
 */
package com.norrano.zltx.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Every query, write and transaction goes through the one RoomDatabase passed to the constructor.
 * The adapters and shared statements held below are bound to that database and live as long as
 * this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HabitDao_Impl implements HabitDao {
  // Database that all statements compile against and that every write method opens and closes its
  // transaction on. The Flow queries also register with its invalidation tracking through
  // CoroutinesRoom.createFlow.
  private final RoomDatabase __db;

  // Upserts a habit. Its SQL turns an id of 0 into NULL, so a new habit built with id 0 gets a
  // fresh id from SQLite instead of colliding with other new habits.
  private final EntityInsertionAdapter<HabitEntity> __insertionAdapterOfHabitEntity;

  // Overwrites all sixteen columns of the habit row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<HabitEntity> __updateAdapterOfHabitEntity;

  // Removes the habit row whose id equals the entity's id. The entity's other fields play no part
  // in the match.
  private final EntityDeletionOrUpdateAdapter<HabitEntity> __deletionAdapterOfHabitEntity;

  // Shared statements are compiled once and reused: acquire() hands back the cached statement when
  // no other caller holds it, and release() must follow each use so the next call can take it
  // again. This one marks a habit deleted without removing the row.
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteById;

  // Hard delete of one habit row by id. The row is gone, so later ChangedSince queries cannot
  // report it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Removes every habit row, soft-deleted ones included, with no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Upserts a check-in record with its id written exactly as given, because its SQL has no nullif
  // on the id column.
  private final EntityInsertionAdapter<CheckInRecordEntity> __insertionAdapterOfCheckInRecordEntity;

  // Hard delete of all check-in records for one habit id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsByHabit;

  // Hard delete of every check-in record.
  private final SharedSQLiteStatement __preparedStmtOfClearAllRecords;

  // Upserts one habit check-date row. A row that clashes on any unique key of the table is
  // replaced.
  private final EntityInsertionAdapter<HabitCheckDateEntity> __insertionAdapterOfHabitCheckDateEntity;

  // Hard delete of a single check date, matched on both the habit id and the exact date string.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCheckDate;

  // Hard delete of all check dates belonging to one habit id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCheckDatesByHabit;

  // Hard delete of every row in habit_check_dates.
  private final SharedSQLiteStatement __preparedStmtOfClearAllCheckDates;

  // Upserts a mood record with its id written exactly as given.
  private final EntityInsertionAdapter<MoodRecordEntity> __insertionAdapterOfMoodRecordEntity;

  // Removes the mood row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<MoodRecordEntity> __deletionAdapterOfMoodRecordEntity;

  // Overwrites all eight columns of the mood row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<MoodRecordEntity> __updateAdapterOfMoodRecordEntity;

  // Marks one mood record deleted and stamps its updatedAt, keeping the row so sync queries can
  // still see it.
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteMood;

  // Removes every mood record, soft-deleted ones included.
  private final SharedSQLiteStatement __preparedStmtOfClearAllMoods;

  // Sets the pinned flag and updatedAt of one mood record by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMoodPinned;

  // Only creates the adapter and statement objects. No SQL runs here, because each statement is
  // compiled lazily on its first acquire.
  public HabitDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHabitEntity = new EntityInsertionAdapter<HabitEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) yields NULL when the bound id is 0, which lets SQLite pick the id if id is
        // the table's integer key. Example: an entity with id 0 is stored under the next free id,
        // while one with id 7 replaces the existing row 7 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `habits` (`id`,`name`,`icon`,`targetTime`,`streak`,`totalChecks`,`createdAt`,`type`,`targetDuration`,`targetQuantity`,`quantityUnit`,`totalAmount`,`unitPrice`,`bonusCount`,`updatedAt`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding positions 1 to 16 follow the column list in createQuery one for one. Adding,
      // removing or reordering a column means changing both places together, or values land in the
      // wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HabitEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getIcon());
        statement.bindString(4, entity.getTargetTime());
        statement.bindLong(5, entity.getStreak());
        statement.bindLong(6, entity.getTotalChecks());
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindString(8, entity.getType());
        statement.bindLong(9, entity.getTargetDuration());
        statement.bindDouble(10, entity.getTargetQuantity());
        statement.bindString(11, entity.getQuantityUnit());
        statement.bindDouble(12, entity.getTotalAmount());
        statement.bindDouble(13, entity.getUnitPrice());
        statement.bindLong(14, entity.getBonusCount());
        statement.bindLong(15, entity.getUpdatedAt());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. Every
        // read in this class turns any nonzero value back into true.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(16, _tmp);
      }
    };
    this.__updateAdapterOfHabitEntity = new EntityDeletionOrUpdateAdapter<HabitEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw, and the surrounding
        // transaction in update() then rolls back. The final placeholder belongs to the WHERE
        // clause, not the SET list.
        return "UPDATE OR ABORT `habits` SET `id` = ?,`name` = ?,`icon` = ?,`targetTime` = ?,`streak` = ?,`totalChecks` = ?,`createdAt` = ?,`type` = ?,`targetDuration` = ?,`targetQuantity` = ?,`quantityUnit` = ?,`totalAmount` = ?,`unitPrice` = ?,`bonusCount` = ?,`updatedAt` = ?,`deleted` = ? WHERE `id` = ?";
      }

      // Uses the same sixteen positions as the insert adapter, plus a seventeenth for the WHERE
      // id.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HabitEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getIcon());
        statement.bindString(4, entity.getTargetTime());
        statement.bindLong(5, entity.getStreak());
        statement.bindLong(6, entity.getTotalChecks());
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindString(8, entity.getType());
        statement.bindLong(9, entity.getTargetDuration());
        statement.bindDouble(10, entity.getTargetQuantity());
        statement.bindString(11, entity.getQuantityUnit());
        statement.bindDouble(12, entity.getTotalAmount());
        statement.bindDouble(13, entity.getUnitPrice());
        statement.bindLong(14, entity.getBonusCount());
        statement.bindLong(15, entity.getUpdatedAt());
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(16, _tmp);
        // The WHERE id takes the same value written to id at position 1. The row is found by the
        // entity's current id, so this adapter cannot move a habit to a different id.
        statement.bindLong(17, entity.getId());
      }
    };
    this.__deletionAdapterOfHabitEntity = new EntityDeletionOrUpdateAdapter<HabitEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the primary id is needed, so the entity's other getters are never called.
        return "DELETE FROM `habits` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HabitEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfSoftDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The timestamp placeholder comes before the id placeholder, so callers must bind
        // timestamp at index 1 and id at index 2.
        final String _query = "UPDATE habits SET deleted = 1, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the soft delete, the row disappears, and the ChangedSince queries cannot report
        // it afterwards.
        final String _query = "DELETE FROM habits WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Does not touch check_in_records or habit_check_dates. Callers that want those gone must
        // call the matching clear methods themselves.
        final String _query = "DELETE FROM habits";
        return _query;
      }
    };
    this.__insertionAdapterOfCheckInRecordEntity = new EntityInsertionAdapter<CheckInRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound directly. A record whose id matches an existing row replaces that row.
        return "INSERT OR REPLACE INTO `check_in_records` (`id`,`habitId`,`date`,`duration`,`income`,`note`,`createdAt`,`quantity`,`isCatchUp`,`updatedAt`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 11 must stay in the same order as the column list above.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CheckInRecordEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHabitId());
        statement.bindString(3, entity.getDate());
        statement.bindLong(4, entity.getDuration());
        statement.bindDouble(5, entity.getIncome());
        statement.bindString(6, entity.getNote());
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindDouble(8, entity.getQuantity());
        // isCatchUp and deleted are both stored as 1 or 0. They use separate temporaries only
        // because each is a distinct local.
        final int _tmp = entity.isCatchUp() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.getUpdatedAt());
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteRecordsByHabit = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes matching rows outright, soft-deleted ones included, rather than flagging them.
        final String _query = "DELETE FROM check_in_records WHERE habitId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears the whole table and ignores habit ids.
        final String _query = "DELETE FROM check_in_records";
        return _query;
      }
    };
    this.__insertionAdapterOfHabitCheckDateEntity = new EntityInsertionAdapter<HabitCheckDateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The four positions bound below follow this column order: habitId, checkDate, updatedAt,
        // deleted.
        return "INSERT OR REPLACE INTO `habit_check_dates` (`habitId`,`checkDate`,`updatedAt`,`deleted`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HabitCheckDateEntity entity) {
        statement.bindLong(1, entity.getHabitId());
        // checkDate is bound as text, and every lookup by date in this class compares against that
        // exact string.
        statement.bindString(2, entity.getCheckDate());
        statement.bindLong(3, entity.getUpdatedAt());
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteCheckDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both conditions must match. A date string formatted differently from the stored one
        // deletes nothing and raises no error.
        final String _query = "DELETE FROM habit_check_dates WHERE habitId = ? AND checkDate = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCheckDatesByHabit = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every date row for the habit, soft-deleted ones included.
        final String _query = "DELETE FROM habit_check_dates WHERE habitId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllCheckDates = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears the whole check-date table.
        final String _query = "DELETE FROM habit_check_dates";
        return _query;
      }
    };
    this.__insertionAdapterOfMoodRecordEntity = new EntityInsertionAdapter<MoodRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order for the eight binds below: id, mood, note, title, date, updatedAt, pinned,
        // deleted.
        return "INSERT OR REPLACE INTO `mood_records` (`id`,`mood`,`note`,`title`,`date`,`updatedAt`,`pinned`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MoodRecordEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getMood());
        statement.bindString(3, entity.getNote());
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getDate());
        statement.bindLong(6, entity.getUpdatedAt());
        // pinned and deleted are stored as 1 or 0 and read back as nonzero = true.
        final int _tmp = entity.getPinned() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
      }
    };
    this.__deletionAdapterOfMoodRecordEntity = new EntityDeletionOrUpdateAdapter<MoodRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id alone.
        return "DELETE FROM `mood_records` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MoodRecordEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfMoodRecordEntity = new EntityDeletionOrUpdateAdapter<MoodRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eight SET values plus a ninth for the WHERE clause, which repeats the entity's id.
        return "UPDATE OR ABORT `mood_records` SET `id` = ?,`mood` = ?,`note` = ?,`title` = ?,`date` = ?,`updatedAt` = ?,`pinned` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MoodRecordEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getMood());
        statement.bindString(3, entity.getNote());
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getDate());
        statement.bindLong(6, entity.getUpdatedAt());
        final int _tmp = entity.getPinned() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // The WHERE id is the entity's own id, so this adapter cannot change a mood's id.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfSoftDeleteMood = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The parameter order is timestamp, then id, and softDeleteMood binds them in that order.
        final String _query = "UPDATE mood_records SET deleted = 1, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllMoods = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every mood row with no filter.
        final String _query = "DELETE FROM mood_records";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMoodPinned = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Three placeholders in order: pinned as 1 or 0, then updatedAt, then id.
        final String _query = "UPDATE mood_records SET pinned = ?, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Emits the habits whose deleted flag is 0, sorted by createdAt from newest to oldest. The Flow
  // runs the query on first collection and again each time Room reports the habits table changed,
  // so soft deletes and inserts through this class trigger a new list.
  @Override
  public Flow<List<HabitEntity>> getAll() {
    final String _sql = "SELECT * FROM habits WHERE deleted = 0 ORDER BY createdAt DESC";
    // The query takes no arguments, so nothing is bound and the same pooled query object serves
    // every re-run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The table array tells Room which table's invalidations should re-trigger the callable. A
    // query that read further tables would have to list them here too.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"habits"}, new Callable<List<HabitEntity>>() {
      @Override
      @NonNull
      public List<HabitEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the column order of SELECT *
          // does not matter. A column missing from the table throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
          final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
          final int _cursorIndexOfTotalChecks = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChecks");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTargetDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDuration");
          final int _cursorIndexOfTargetQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "targetQuantity");
          final int _cursorIndexOfQuantityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityUnit");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
          final int _cursorIndexOfBonusCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusCount");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The list is presized to the cursor's row count, so no resizing happens while the rows
          // are copied.
          final List<HabitEntity> _result = new ArrayList<HabitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HabitEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpTargetTime;
            _tmpTargetTime = _cursor.getString(_cursorIndexOfTargetTime);
            final int _tmpStreak;
            _tmpStreak = _cursor.getInt(_cursorIndexOfStreak);
            final int _tmpTotalChecks;
            _tmpTotalChecks = _cursor.getInt(_cursorIndexOfTotalChecks);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpTargetDuration;
            _tmpTargetDuration = _cursor.getInt(_cursorIndexOfTargetDuration);
            final double _tmpTargetQuantity;
            _tmpTargetQuantity = _cursor.getDouble(_cursorIndexOfTargetQuantity);
            final String _tmpQuantityUnit;
            _tmpQuantityUnit = _cursor.getString(_cursorIndexOfQuantityUnit);
            final double _tmpTotalAmount;
            _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            final double _tmpUnitPrice;
            _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
            final int _tmpBonusCount;
            _tmpBonusCount = _cursor.getInt(_cursorIndexOfBonusCount);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            // The flag is read as an int and compared with 0, so a stored 1 (or any other nonzero
            // value) becomes true.
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            // Constructor arguments are passed in the entity's declared order, which matches the
            // insert column order above.
            _item = new HabitEntity(_tmpId,_tmpName,_tmpIcon,_tmpTargetTime,_tmpStreak,_tmpTotalChecks,_tmpCreatedAt,_tmpType,_tmpTargetDuration,_tmpTargetQuantity,_tmpQuantityUnit,_tmpTotalAmount,_tmpUnitPrice,_tmpBonusCount,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every emission, but the query object is kept because the
          // Flow may run it again.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this callable is garbage-collected,
      // because each Flow re-run needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspending read with the same filter and order as getAll: non-deleted habits, newest
  // createdAt first. The result is a fresh list that does not follow later changes.
  @Override
  public Object getAllSync(final Continuation<? super List<HabitEntity>> $completion) {
    final String _sql = "SELECT * FROM habits WHERE deleted = 0 ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs this read outside a transaction on Room's query dispatcher, and the
    // result resumes the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HabitEntity>>() {
      @Override
      @NonNull
      public List<HabitEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
          final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
          final int _cursorIndexOfTotalChecks = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChecks");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTargetDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDuration");
          final int _cursorIndexOfTargetQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "targetQuantity");
          final int _cursorIndexOfQuantityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityUnit");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
          final int _cursorIndexOfBonusCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusCount");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<HabitEntity> _result = new ArrayList<HabitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HabitEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpTargetTime;
            _tmpTargetTime = _cursor.getString(_cursorIndexOfTargetTime);
            final int _tmpStreak;
            _tmpStreak = _cursor.getInt(_cursorIndexOfStreak);
            final int _tmpTotalChecks;
            _tmpTotalChecks = _cursor.getInt(_cursorIndexOfTotalChecks);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpTargetDuration;
            _tmpTargetDuration = _cursor.getInt(_cursorIndexOfTargetDuration);
            final double _tmpTargetQuantity;
            _tmpTargetQuantity = _cursor.getDouble(_cursorIndexOfTargetQuantity);
            final String _tmpQuantityUnit;
            _tmpQuantityUnit = _cursor.getString(_cursorIndexOfQuantityUnit);
            final double _tmpTotalAmount;
            _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            final double _tmpUnitPrice;
            _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
            final int _tmpBonusCount;
            _tmpBonusCount = _cursor.getInt(_cursorIndexOfBonusCount);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new HabitEntity(_tmpId,_tmpName,_tmpIcon,_tmpTargetTime,_tmpStreak,_tmpTotalChecks,_tmpCreatedAt,_tmpType,_tmpTargetDuration,_tmpTargetQuantity,_tmpQuantityUnit,_tmpTotalAmount,_tmpUnitPrice,_tmpBonusCount,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query runs only once, so it is returned to the pool right after the cursor closes,
          // even when reading a row throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up a habit by id without checking the deleted flag, so a soft-deleted habit is still
  // returned. The result is null when no row has that id.
  @Override
  public Object getById(final long id, final Continuation<? super HabitEntity> $completion) {
    final String _sql = "SELECT * FROM habits WHERE id = ?";
    // One argument slot is reserved and filled with the id right below, before the callable ever
    // runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HabitEntity>() {
      @Override
      @Nullable
      public HabitEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
          final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
          final int _cursorIndexOfTotalChecks = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChecks");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTargetDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDuration");
          final int _cursorIndexOfTargetQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "targetQuantity");
          final int _cursorIndexOfQuantityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityUnit");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
          final int _cursorIndexOfBonusCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusCount");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final HabitEntity _result;
          // Only the first row is read. If the cursor is empty, the branch below returns null
          // instead of throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpTargetTime;
            _tmpTargetTime = _cursor.getString(_cursorIndexOfTargetTime);
            final int _tmpStreak;
            _tmpStreak = _cursor.getInt(_cursorIndexOfStreak);
            final int _tmpTotalChecks;
            _tmpTotalChecks = _cursor.getInt(_cursorIndexOfTotalChecks);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpTargetDuration;
            _tmpTargetDuration = _cursor.getInt(_cursorIndexOfTargetDuration);
            final double _tmpTargetQuantity;
            _tmpTargetQuantity = _cursor.getDouble(_cursorIndexOfTargetQuantity);
            final String _tmpQuantityUnit;
            _tmpQuantityUnit = _cursor.getString(_cursorIndexOfQuantityUnit);
            final double _tmpTotalAmount;
            _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            final double _tmpUnitPrice;
            _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
            final int _tmpBonusCount;
            _tmpBonusCount = _cursor.getInt(_cursorIndexOfBonusCount);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _result = new HabitEntity(_tmpId,_tmpName,_tmpIcon,_tmpTargetTime,_tmpStreak,_tmpTotalChecks,_tmpCreatedAt,_tmpType,_tmpTargetDuration,_tmpTargetQuantity,_tmpQuantityUnit,_tmpTotalAmount,_tmpUnitPrice,_tmpBonusCount,_tmpUpdatedAt,_tmpDeleted);
          } else {
            // No matching id yields null, which is why this callable is marked @Nullable.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Upserts a habit and returns the rowid SQLite reports for the written row. For an entity with
  // id 0 that is the newly assigned id; for an existing id the row is replaced, and with an
  // integer id key the same id comes back.
  @Override
  public Object insert(final HabitEntity habit, final Continuation<? super Long> $completion) {
    // The true flag runs the callable on Room's transaction dispatcher, so writes through this
    // class do not interleave on the connection.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The insert runs inside an explicit transaction. If it throws, endTransaction runs
        // without the success mark and the write is rolled back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHabitEntity.insertAndReturnId(habit);
          // The success mark must come after the write and before endTransaction. Without it,
          // endTransaction rolls the insert back even though no exception occurred.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the habit row with the entity's id. If no row has that id, nothing changes and no
  // error is raised, because the affected-row count from handle() is discarded.
  @Override
  public Object update(final HabitEntity habit, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() binds the entity through the update adapter and executes the statement once.
          __updateAdapterOfHabitEntity.handle(habit);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hard-deletes the habit row with the entity's id. Check-in records and check dates for that
  // habit are left alone, as are the other tables.
  @Override
  public Object delete(final HabitEntity habit, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfHabitEntity.handle(habit);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Soft-deletes a habit: sets deleted = 1 and updatedAt = timestamp but keeps the row. getAll and
  // getAllSync then skip it, while getById and getChangedSince still return it. Example: id 4 with
  // timestamp 9000 hides habit 4, and getChangedSince(8999) reports it with deleted true.
  @Override
  public Object softDeleteById(final long id, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is taken and bound before the transaction starts. Binding order is
        // timestamp first, then id, matching the SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex++;
        _stmt.bindLong(_argIndex, id);
        _argIndex++;
        // The outer try exists only to release the statement, so it goes back even when
        // beginTransaction or the update throws.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of affected rows, but this method discards
            // it, so an unknown id is silently a no-op.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to its holder. Without this, later calls would compile fresh
          // statements instead of reusing the cached one.
          __preparedStmtOfSoftDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Hard-deletes a habit by id alone, without needing an entity. Unlike softDeleteById, the row
  // leaves no trace for the sync queries.
  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquire, bind, run in a transaction, and release in an outer finally: the same pattern
        // as every shared-statement write below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every habit row in one transaction, soft-deleted ones included. Related check-in and
  // check-date rows are untouched.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            // The statement has no parameters, so it runs unchanged after acquire.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // One-shot read of all non-deleted check-in records across all habits, newest createdAt first.
  @Override
  public Object getAllRecordsSync(final Continuation<? super List<CheckInRecordEntity>> $completion) {
    final String _sql = "SELECT * FROM check_in_records WHERE deleted = 0 ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CheckInRecordEntity>>() {
      @Override
      @NonNull
      public List<CheckInRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The eleven column positions are resolved by name before the loop and reused for every
          // row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsCatchUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCatchUp");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<CheckInRecordEntity> _result = new ArrayList<CheckInRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CheckInRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpHabitId;
            _tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final double _tmpIncome;
            _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final boolean _tmpIsCatchUp;
            final int _tmp;
            // isCatchUp is decoded like deleted: read as an int, and any nonzero value means true.
            _tmp = _cursor.getInt(_cursorIndexOfIsCatchUp);
            _tmpIsCatchUp = _tmp != 0;
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            // Constructor arguments follow the entity's declared order, which matches the insert
            // column list.
            _item = new CheckInRecordEntity(_tmpId,_tmpHabitId,_tmpDate,_tmpDuration,_tmpIncome,_tmpNote,_tmpCreatedAt,_tmpQuantity,_tmpIsCatchUp,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is returned to the pool after its single use, even if reading throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same as getAllRecordsSync but limited to one habit id, still excluding soft-deleted rows and
  // ordered newest createdAt first. An unknown habit id yields an empty list, not null.
  @Override
  public Object getRecordsByHabitSync(final long habitId, final Continuation<? super List<CheckInRecordEntity>> $completion) {
    final String _sql = "SELECT * FROM check_in_records WHERE habitId = ? AND deleted = 0 ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The habit id is bound when the method is called, before the callable runs on the query
    // dispatcher.
    _statement.bindLong(_argIndex, habitId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CheckInRecordEntity>>() {
      @Override
      @NonNull
      public List<CheckInRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsCatchUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCatchUp");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<CheckInRecordEntity> _result = new ArrayList<CheckInRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CheckInRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpHabitId;
            _tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final double _tmpIncome;
            _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final boolean _tmpIsCatchUp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCatchUp);
            _tmpIsCatchUp = _tmp != 0;
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new CheckInRecordEntity(_tmpId,_tmpHabitId,_tmpDate,_tmpDuration,_tmpIncome,_tmpNote,_tmpCreatedAt,_tmpQuantity,_tmpIsCatchUp,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Upserts a check-in record and returns the rowid SQLite reports. Because the id is bound
  // without nullif, the caller's id is written as given and replaces any row that clashes with it.
  @Override
  public Object insertRecord(final CheckInRecordEntity record, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId binds through the check-in insertion adapter and executes the insert
          // once.
          final Long _result = __insertionAdapterOfCheckInRecordEntity.insertAndReturnId(record);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hard-deletes every check-in record of one habit in a single statement and transaction.
  // Soft-deleted records go too.
  @Override
  public Object deleteRecordsByHabit(final long habitId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsByHabit.acquire();
        int _argIndex = 1;
        // The habit id is bound once into the shared statement before the transaction opens.
        _stmt.bindLong(_argIndex, habitId);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteRecordsByHabit.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties check_in_records in one transaction. Habits and check dates are unaffected.
  @Override
  public Object clearAllRecords(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllRecords.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllRecords.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns only the date strings of one habit's non-deleted check dates, sorted as text in
  // descending order. No entity is built: the single selected column is read straight from the
  // cursor.
  @Override
  public Object getCheckDates(final long habitId, final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT checkDate FROM habit_check_dates WHERE habitId = ? AND deleted = 0 ORDER BY checkDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, habitId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only one column is selected, so the loop reads position 0 instead of looking up an
          // index by name.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL checkDate becomes a null entry in the list instead of throwing, so callers
            // may see nulls.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot read of all non-deleted check-date rows for every habit. There is no ORDER BY, so the
  // row order is whatever SQLite returns and callers must not rely on it.
  @Override
  public Object getAllCheckDatesSync(final Continuation<? super List<HabitCheckDateEntity>> $completion) {
    final String _sql = "SELECT * FROM habit_check_dates WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HabitCheckDateEntity>>() {
      @Override
      @NonNull
      public List<HabitCheckDateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Four column positions, resolved once by name, line up with the four constructor
          // arguments below.
          final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
          final int _cursorIndexOfCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDate");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<HabitCheckDateEntity> _result = new ArrayList<HabitCheckDateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HabitCheckDateEntity _item;
            final long _tmpHabitId;
            _tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
            final String _tmpCheckDate;
            _tmpCheckDate = _cursor.getString(_cursorIndexOfCheckDate);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            // Constructor order is habitId, checkDate, updatedAt, deleted, the same as the insert
            // column list.
            _item = new HabitCheckDateEntity(_tmpHabitId,_tmpCheckDate,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Upserts one check-date row. Unlike the other inserts it returns Unit, because it uses insert()
  // rather than insertAndReturnId().
  @Override
  public Object insertCheckDate(final HabitCheckDateEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row clashing on a unique key of habit_check_dates is replaced, so saving the same
          // date again rewrites its updatedAt and deleted flag.
          __insertionAdapterOfHabitCheckDateEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hard-deletes one check date. Both the habit id and the date string must match a stored row
  // exactly, or nothing is removed and no error is raised.
  @Override
  public Object deleteCheckDate(final long habitId, final String date, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCheckDate.acquire();
        int _argIndex = 1;
        // The binding order matches the SQL: habitId at index 1, then the date string at index 2.
        _stmt.bindLong(_argIndex, habitId);
        _argIndex++;
        _stmt.bindString(_argIndex, date);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCheckDate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Hard-deletes all check dates of one habit in one statement, soft-deleted ones included.
  @Override
  public Object deleteCheckDatesByHabit(final long habitId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCheckDatesByHabit.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, habitId);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCheckDatesByHabit.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties habit_check_dates in one transaction without touching the other tables.
  @Override
  public Object clearAllCheckDates(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllCheckDates.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllCheckDates.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits the non-deleted mood records with the highest id first. The Flow re-runs whenever Room
  // reports mood_records changed, which includes pin changes and soft deletes made through this
  // class.
  @Override
  public Flow<List<MoodRecordEntity>> getAllMoods() {
    final String _sql = "SELECT * FROM mood_records WHERE deleted = 0 ORDER BY id DESC";
    // No arguments are bound, so the one pooled query serves every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mood_records"}, new Callable<List<MoodRecordEntity>>() {
      @Override
      @NonNull
      public List<MoodRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<MoodRecordEntity> _result = new ArrayList<MoodRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MoodRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMood;
            _tmpMood = _cursor.getString(_cursorIndexOfMood);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpPinned;
            final int _tmp;
            // pinned is decoded from 1 or 0 the same way as deleted: any nonzero value means true.
            _tmp = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp != 0;
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            // Constructor order is id, mood, note, title, date, updatedAt, pinned, deleted,
            // matching the insert column list.
            _item = new MoodRecordEntity(_tmpId,_tmpMood,_tmpNote,_tmpTitle,_tmpDate,_tmpUpdatedAt,_tmpPinned,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query stays alive for the next emission.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, because the
      // Flow reuses it on every emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot version of getAllMoods with the same filter and highest-id-first order. It does not
  // observe later changes.
  @Override
  public Object getAllMoodsSync(final Continuation<? super List<MoodRecordEntity>> $completion) {
    final String _sql = "SELECT * FROM mood_records WHERE deleted = 0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MoodRecordEntity>>() {
      @Override
      @NonNull
      public List<MoodRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<MoodRecordEntity> _result = new ArrayList<MoodRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MoodRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMood;
            _tmpMood = _cursor.getString(_cursorIndexOfMood);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpPinned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp != 0;
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new MoodRecordEntity(_tmpId,_tmpMood,_tmpNote,_tmpTitle,_tmpDate,_tmpUpdatedAt,_tmpPinned,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query runs once, so it is released right after the cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits non-deleted mood records whose mood column is not empty, in ascending id order, the
  // reverse of getAllMoods. A row whose mood is NULL is also left out, because comparing NULL with
  // != is never true in SQL.
  @Override
  public Flow<List<MoodRecordEntity>> getAllMoodsWithEmoji() {
    final String _sql = "SELECT * FROM mood_records WHERE mood != '' AND deleted = 0 ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Observes mood_records, so a mood saved with an empty value and later edited to a non-empty
    // one shows up on the next emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mood_records"}, new Callable<List<MoodRecordEntity>>() {
      @Override
      @NonNull
      public List<MoodRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<MoodRecordEntity> _result = new ArrayList<MoodRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MoodRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMood;
            _tmpMood = _cursor.getString(_cursorIndexOfMood);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpPinned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp != 0;
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new MoodRecordEntity(_tmpId,_tmpMood,_tmpNote,_tmpTitle,_tmpDate,_tmpUpdatedAt,_tmpPinned,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits non-deleted mood records whose note contains the query text, highest id first. The text
  // is wrapped as '%' || ? || '%', so "tired" matches the note "so tired today". Any % or _ inside
  // the query also act as wildcards, and SQLite's LIKE ignores ASCII case by default.
  @Override
  public Flow<List<MoodRecordEntity>> searchMoods(final String query) {
    final String _sql = "SELECT * FROM mood_records WHERE note LIKE '%' || ? || '%' AND deleted = 0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The search text is bound once when the Flow is created. Every re-run after a change to
    // mood_records uses the same text; a new search needs a new call.
    _statement.bindString(_argIndex, query);
    _argIndex++;
    // Only mood_records is observed. Since the search reads only that table, this is enough for
    // the results to refresh.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mood_records"}, new Callable<List<MoodRecordEntity>>() {
      @Override
      @NonNull
      public List<MoodRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<MoodRecordEntity> _result = new ArrayList<MoodRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MoodRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMood;
            _tmpMood = _cursor.getString(_cursorIndexOfMood);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpPinned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp != 0;
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new MoodRecordEntity(_tmpId,_tmpMood,_tmpNote,_tmpTitle,_tmpDate,_tmpUpdatedAt,_tmpPinned,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Upserts a mood record and returns the rowid SQLite reports. The id is bound as given, so a
  // record whose id matches an existing one replaces it.
  @Override
  public Object insertMood(final MoodRecordEntity mood, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId runs the mood insertion adapter once inside the open transaction.
          final Long _result = __insertionAdapterOfMoodRecordEntity.insertAndReturnId(mood);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hard-deletes the mood row with the entity's id. Unlike softDeleteMood, getMoodsChangedSince
  // cannot report it afterwards.
  @Override
  public Object deleteMood(final MoodRecordEntity mood, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMoodRecordEntity.handle(mood);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the mood row with the entity's id. If no row matches, nothing changes and no error
  // is raised.
  @Override
  public Object updateMood(final MoodRecordEntity mood, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMoodRecordEntity.handle(mood);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Soft-deletes one mood: sets deleted = 1 and updatedAt = timestamp. The list and search Flows
  // drop it on their next emission, and getMoodsChangedSince still returns it.
  @Override
  public Object softDeleteMood(final long id, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteMood.acquire();
        int _argIndex = 1;
        // Binds timestamp at index 1 and id at index 2, in the order the SQL expects.
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex++;
        _stmt.bindLong(_argIndex, id);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSoftDeleteMood.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties mood_records in one transaction, soft-deleted rows included.
  @Override
  public Object clearAllMoods(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllMoods.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllMoods.release(_stmt);
        }
      }
    }, $completion);
  }

  // Soft-deletes many moods in one statement. The IN list gets one placeholder per id. Example:
  // ids [3, 5, 9] with timestamp 7000 build "UPDATE mood_records SET deleted = 1, updatedAt = ?
  // WHERE id IN (?,?,?)" and bind 7000, 3, 5, 9 at indexes 1 to 4.
  @Override
  public Object batchDeleteMoods(final List<Long> ids, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE mood_records SET deleted = 1, updatedAt = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSizeIds = ids.size();
        // appendPlaceholders writes n question marks separated by commas, so the statement text
        // depends on the list size.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL changes with the number of ids, so this statement is compiled on every call
        // instead of reusing a shared one.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The timestamp takes index 1 because its placeholder comes before the IN list. The ids
        // then fill indexes 2 onward.
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex++;
        // Each Long is unboxed to bind it, so a null element throws NullPointerException before
        // any row changes.
        for (Long _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // The transaction starts only after compiling and binding, so a binding failure leaves the
        // database untouched.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets pinned and updatedAt on many moods in one statement. Example: ids [2, 8], pinned true,
  // timestamp 6000 build "UPDATE mood_records SET pinned = ?, updatedAt = ? WHERE id IN (?,?)" and
  // bind 1, 6000, 2, 8. Soft-deleted ids in the list are updated too, because there is no deleted
  // filter.
  @Override
  public Object batchUpdateMoodPinned(final List<Long> ids, final boolean pinned, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE mood_records SET pinned = ");
        _stringBuilder.append("?");
        _stringBuilder.append(", updatedAt = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSizeIds = ids.size();
        // One comma-separated placeholder is written per id, so the statement text varies with the
        // list size.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The boolean is stored as 1 or 0, like every flag column in this class.
        final int _tmp = pinned ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex++;
        // The timestamp takes index 2 because pinned's placeholder comes first. The ids fill
        // indexes 3 onward.
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex++;
        // Null elements in ids throw on unboxing before the transaction opens.
        for (Long _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets one mood's pinned flag and updatedAt through the shared statement. Example: id 12, pinned
  // false, timestamp 5000 binds 0, 5000, 12 in that order.
  @Override
  public Object updateMoodPinned(final long id, final boolean pinned, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMoodPinned.acquire();
        int _argIndex = 1;
        // The index order must match the SQL: pinned first, timestamp second, id last.
        final int _tmp = pinned ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex++;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex++;
        _stmt.bindLong(_argIndex, id);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateMoodPinned.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns every habit whose updatedAt is strictly greater than since, soft-deleted ones
  // included, because there is no deleted filter. Example: since = 1000 skips a row stamped 1000
  // and returns one stamped 1001. There is no ORDER BY, so the order is whatever SQLite returns.
  @Override
  public Object getChangedSince(final long since, final Continuation<? super List<HabitEntity>> $completion) {
    final String _sql = "SELECT * FROM habits WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // since is compared with updatedAt as a plain integer. Rows with updatedAt of 0 match only a
    // negative since.
    _statement.bindLong(_argIndex, since);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HabitEntity>>() {
      @Override
      @NonNull
      public List<HabitEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
          final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
          final int _cursorIndexOfTotalChecks = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChecks");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTargetDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDuration");
          final int _cursorIndexOfTargetQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "targetQuantity");
          final int _cursorIndexOfQuantityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityUnit");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
          final int _cursorIndexOfBonusCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusCount");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<HabitEntity> _result = new ArrayList<HabitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HabitEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpTargetTime;
            _tmpTargetTime = _cursor.getString(_cursorIndexOfTargetTime);
            final int _tmpStreak;
            _tmpStreak = _cursor.getInt(_cursorIndexOfStreak);
            final int _tmpTotalChecks;
            _tmpTotalChecks = _cursor.getInt(_cursorIndexOfTotalChecks);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpTargetDuration;
            _tmpTargetDuration = _cursor.getInt(_cursorIndexOfTargetDuration);
            final double _tmpTargetQuantity;
            _tmpTargetQuantity = _cursor.getDouble(_cursorIndexOfTargetQuantity);
            final String _tmpQuantityUnit;
            _tmpQuantityUnit = _cursor.getString(_cursorIndexOfQuantityUnit);
            final double _tmpTotalAmount;
            _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            final double _tmpUnitPrice;
            _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
            final int _tmpBonusCount;
            _tmpBonusCount = _cursor.getInt(_cursorIndexOfBonusCount);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new HabitEntity(_tmpId,_tmpName,_tmpIcon,_tmpTargetTime,_tmpStreak,_tmpTotalChecks,_tmpCreatedAt,_tmpType,_tmpTargetDuration,_tmpTargetQuantity,_tmpQuantityUnit,_tmpTotalAmount,_tmpUnitPrice,_tmpBonusCount,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is returned as soon as this single read ends.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every mood record with updatedAt strictly after since, deleted ones included. Soft
  // deletes, edits and pin changes stamp updatedAt, so each of them shows up here. The result
  // order is not defined.
  @Override
  public Object getMoodsChangedSince(final long since, final Continuation<? super List<MoodRecordEntity>> $completion) {
    final String _sql = "SELECT * FROM mood_records WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MoodRecordEntity>>() {
      @Override
      @NonNull
      public List<MoodRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<MoodRecordEntity> _result = new ArrayList<MoodRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MoodRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMood;
            _tmpMood = _cursor.getString(_cursorIndexOfMood);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpPinned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp != 0;
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new MoodRecordEntity(_tmpId,_tmpMood,_tmpNote,_tmpTitle,_tmpDate,_tmpUpdatedAt,_tmpPinned,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every check-in record with updatedAt strictly after since, across all habits and
  // including soft-deleted rows. The result order is not defined.
  @Override
  public Object getRecordsChangedSince(final long since, final Continuation<? super List<CheckInRecordEntity>> $completion) {
    final String _sql = "SELECT * FROM check_in_records WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CheckInRecordEntity>>() {
      @Override
      @NonNull
      public List<CheckInRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsCatchUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCatchUp");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<CheckInRecordEntity> _result = new ArrayList<CheckInRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CheckInRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpHabitId;
            _tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final double _tmpIncome;
            _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final boolean _tmpIsCatchUp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCatchUp);
            _tmpIsCatchUp = _tmp != 0;
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new CheckInRecordEntity(_tmpId,_tmpHabitId,_tmpDate,_tmpDuration,_tmpIncome,_tmpNote,_tmpCreatedAt,_tmpQuantity,_tmpIsCatchUp,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every check-date row with updatedAt strictly after since, deleted rows included, in no
  // defined order. Rows removed by deleteCheckDate, deleteCheckDatesByHabit or clearAllCheckDates
  // no longer exist and cannot appear.
  @Override
  public Object getCheckDatesChangedSince(final long since, final Continuation<? super List<HabitCheckDateEntity>> $completion) {
    final String _sql = "SELECT * FROM habit_check_dates WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HabitCheckDateEntity>>() {
      @Override
      @NonNull
      public List<HabitCheckDateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
          final int _cursorIndexOfCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDate");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<HabitCheckDateEntity> _result = new ArrayList<HabitCheckDateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HabitCheckDateEntity _item;
            final long _tmpHabitId;
            _tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
            final String _tmpCheckDate;
            _tmpCheckDate = _cursor.getString(_cursorIndexOfCheckDate);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new HabitCheckDateEntity(_tmpHabitId,_tmpCheckDate,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Every column in this class maps directly to a long, int, double, boolean or String, so no type
  // converter classes are required and the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
