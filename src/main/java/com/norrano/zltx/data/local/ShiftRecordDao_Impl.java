/*
 * Stores and loads ShiftRecordEntity objects in the shift_records table for suspend and Flow
 * callers, converting each row field by field in both directions. Each write hands a Callable to
 * CoroutinesRoom.execute with the transaction flag set. That Callable wraps its single statement
 * in beginTransaction, setTransactionSuccessful and endTransaction, so an exception leaves the
 * table unchanged. Each read binds its arguments into a pooled RoomSQLiteQuery, walks the
 * resulting cursor and builds entities. The database handle plus eight adapters and shared
 * statements are created once in the constructor and reused by every call. Every read except
 * getChangedSince hides rows whose deleted flag is set, while every delete method removes rows
 * physically.
 */
package com.norrano.zltx.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements ShiftRecordDao. Every public method except getByMonthFlow and getRequiredConverters
 * is a Kotlin suspend function seen from Java, so it takes a Continuation as its last parameter
 * and returns Object. The value the Kotlin caller actually receives is delivered through
 * $completion.
 */
public final class ShiftRecordDao_Impl implements ShiftRecordDao {
  /**
   * Shared database handle. Every adapter and shared statement below is built against it, and
   * every method uses it both to open transactions and to run queries.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert. Its conflict policy is REPLACE, so inserting a record whose id already
   * exists overwrites that row instead of throwing.
   */
  private final EntityInsertionAdapter<ShiftRecordEntity> __insertionAdapterOfShiftRecordEntity;

  /**
   * Used only by insertAll. Its conflict policy is ABORT, so a record whose id already exists
   * makes the statement throw instead of overwriting.
   */
  private final EntityInsertionAdapter<ShiftRecordEntity> __insertionAdapterOfShiftRecordEntity_1;

  /**
   * Used only by delete; it matches rows by id and ignores every other field of the entity.
   */
  private final EntityDeletionOrUpdateAdapter<ShiftRecordEntity> __deletionAdapterOfShiftRecordEntity;

  /**
   * Used only by update; it rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<ShiftRecordEntity> __updateAdapterOfShiftRecordEntity;

  /**
   * Each acquire hands out the cached compiled statement while no other caller holds it, and each
   * acquire must be paired with a release in a finally block so the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDateRange;

  /**
   * Shared statement for deleteByMemberAndDateRange, with the same acquire and release pairing as
   * the one above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMemberAndDateRange;

  /**
   * Shared statement for deleteByGroup; it has a single bound parameter.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroup;

  /**
   * Shared statement for deleteAll; it binds no parameters, so it is acquired and executed as is.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapter and statement objects. The SQL text is supplied later through each
   * createQuery override when a statement is first needed, so construction itself runs no query.
   */
  public ShiftRecordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShiftRecordEntity = new EntityInsertionAdapter<ShiftRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // Wrapping the id in nullif(?, 0) turns an id of 0 into NULL. When id is the table's
        // integer primary key, SQLite then assigns a fresh key. For example, a record with id 0
        // gets the next free id, while a record with id 7 writes to or replaces row 7.
        return "INSERT OR REPLACE INTO `shift_records` (`id`,`groupId`,`memberId`,`shiftId`,`date`,`swapWithName`,`isTemplate`,`note`,`createdAt`,`updatedAt`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ShiftRecordEntity entity) {
        // Parameter positions 1 to 11 must follow the column list in createQuery. Reordering
        // either side without the other writes values into the wrong columns without any error.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        statement.bindLong(3, entity.getMemberId());
        statement.bindLong(4, entity.getShiftId());
        statement.bindString(5, entity.getDate());
        // swapWithName is the only nullable column bound here, so it is the only one with a
        // bindNull branch. date and note go straight to bindString with no null branch.
        if (entity.getSwapWithName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSwapWithName());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The read paths
        // below turn any nonzero value back into true.
        final int _tmp = entity.isTemplate() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindString(8, entity.getNote());
        statement.bindLong(9, entity.getCreatedAt());
        statement.bindLong(10, entity.getUpdatedAt());
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
      }
    };
    this.__insertionAdapterOfShiftRecordEntity_1 = new EntityInsertionAdapter<ShiftRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // With ABORT, the first record in a batch that hits a conflict throws. The exception skips
        // setTransactionSuccessful in insertAll, so records already inserted earlier in the same
        // batch are rolled back too.
        return "INSERT OR ABORT INTO `shift_records` (`id`,`groupId`,`memberId`,`shiftId`,`date`,`swapWithName`,`isTemplate`,`note`,`createdAt`,`updatedAt`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ShiftRecordEntity entity) {
        // This binding is the same as in the REPLACE adapter and in the update adapter. Adding or
        // reordering a column means changing all three binders and both query strings.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        statement.bindLong(3, entity.getMemberId());
        statement.bindLong(4, entity.getShiftId());
        statement.bindString(5, entity.getDate());
        if (entity.getSwapWithName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSwapWithName());
        }
        final int _tmp = entity.isTemplate() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindString(8, entity.getNote());
        statement.bindLong(9, entity.getCreatedAt());
        statement.bindLong(10, entity.getUpdatedAt());
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
      }
    };
    this.__deletionAdapterOfShiftRecordEntity = new EntityDeletionOrUpdateAdapter<ShiftRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // This is a physical delete of one row, not a change to the deleted flag. If no row has
        // that id, the statement simply affects nothing.
        return "DELETE FROM `shift_records` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ShiftRecordEntity entity) {
        // Only the id is read from the passed entity. A record with stale or edited field values
        // therefore still deletes the stored row with the same id.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfShiftRecordEntity = new EntityDeletionOrUpdateAdapter<ShiftRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // The statement takes 12 parameters. The first 11 set every column, and the twelfth
        // selects the row by id. UPDATE OR ABORT makes a constraint conflict throw, which rolls
        // back the surrounding transaction in update.
        return "UPDATE OR ABORT `shift_records` SET `id` = ?,`groupId` = ?,`memberId` = ?,`shiftId` = ?,`date` = ?,`swapWithName` = ?,`isTemplate` = ?,`note` = ?,`createdAt` = ?,`updatedAt` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ShiftRecordEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        statement.bindLong(3, entity.getMemberId());
        statement.bindLong(4, entity.getShiftId());
        statement.bindString(5, entity.getDate());
        if (entity.getSwapWithName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSwapWithName());
        }
        final int _tmp = entity.isTemplate() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindString(8, entity.getNote());
        statement.bindLong(9, entity.getCreatedAt());
        statement.bindLong(10, entity.getUpdatedAt());
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        // Parameter 12 is the WHERE id and gets the same value as parameter 1. The row's id
        // therefore never changes through this path. If no stored row has that id, nothing is
        // written and no error is raised.
        statement.bindLong(12, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByDateRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both bounds are inclusive and compared as text, not as calendar values. The range is
        // chronological only when every stored date and both arguments share one fixed-width,
        // zero-padded format; as text, "5" sorts after "12". The deleted flag is not checked, so
        // soft-deleted rows in the range are removed as well.
        final String _query = "DELETE FROM shift_records WHERE groupId = ? AND date >= ? AND date <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMemberAndDateRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the same inclusive text range as the statement above, narrowed to one member
        // within the group. Rows of other members of the same group stay untouched.
        final String _query = "DELETE FROM shift_records WHERE groupId = ? AND memberId = ? AND date >= ? AND date <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the group regardless of date or deleted flag.
        final String _query = "DELETE FROM shift_records WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Having no WHERE clause, this empties the table, including rows already marked deleted.
        final String _query = "DELETE FROM shift_records";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one record and resolves to the row id reported by the insert. With the
   * nullif mapping, a record passed with id 0 comes back with the newly assigned id, which the
   * caller must use for later update or delete calls.
   */
  @Override
  public Object insert(final ShiftRecordEntity record,
      final Continuation<? super Long> $completion) {
    // The true argument asks CoroutinesRoom to run the Callable as a transactional write. The read
    // methods below pass false.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The order matters. If insertAndReturnId throws, setTransactionSuccessful is skipped and
        // endTransaction in the finally block rolls the transaction back, so a failed insert
        // leaves nothing behind.
        __db.beginTransaction();
        try {
          // The returned id comes from the adapter's insert. With REPLACE, inserting over an
          // existing id replaces that row and keeps its id when id is the integer primary key.
          final Long _result = __insertionAdapterOfShiftRecordEntity.insertAndReturnId(record);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts the whole list in one transaction and returns no ids. Callers that need generated ids
   * must use insert one record at a time. An empty list commits an empty transaction and changes
   * nothing.
   */
  @Override
  public Object insertAll(final List<ShiftRecordEntity> records,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter executes the ABORT statement once per element in list order. The first
          // failing element throws out of this call, so later elements are never attempted.
          __insertionAdapterOfShiftRecordEntity_1.insert(records);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Overwrites every column of the stored row whose id matches the record. A record whose id is
   * not in the table changes nothing and raises no error.
   */
  @Override
  public Object update(final ShiftRecordEntity record, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows it changed, but that count is discarded here.
          // Callers cannot tell from this method whether any row matched.
          __updateAdapterOfShiftRecordEntity.handle(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Physically removes the row with the record's id. To hide a record from the reads instead,
   * callers would update it with the deleted flag set.
   */
  @Override
  public Object delete(final ShiftRecordEntity record, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfShiftRecordEntity.handle(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes one group's rows whose date text lies between startDate and endDate inclusive, whether
   * or not they are marked deleted.
   */
  @Override
  public Object deleteByDateRange(final long groupId, final String startDate, final String endDate,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and its parameters are bound before the transaction
        // opens. The outer finally block then returns it whether or not the delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDateRange.acquire();
        int _argIndex = 1;
        // Index 1 is groupId, 2 is startDate and 3 is endDate, matching the placeholder order in
        // the DELETE text.
        _stmt.bindLong(_argIndex, groupId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, startDate);
        _argIndex = 3;
        _stmt.bindString(_argIndex, endDate);
        // The nesting closes the transaction first and releases the statement second. Another
        // caller therefore cannot pick up the shared statement while this transaction is still
        // open on it.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of removed rows, which is discarded, so an
            // empty range looks the same to the caller as a full one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByDateRange.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Like deleteByDateRange, but limited to one member of the group.
   */
  @Override
  public Object deleteByMemberAndDateRange(final long groupId, final long memberId,
      final String startDate, final String endDate,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The four parameters are bound in placeholder order: group, member, start date, end date.
        // Swapping groupId and memberId would type-check, since both are long, but would delete
        // another member's rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMemberAndDateRange.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, groupId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, memberId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, startDate);
        _argIndex = 4;
        _stmt.bindString(_argIndex, endDate);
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
          __preparedStmtOfDeleteByMemberAndDateRange.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes all rows of one group with the same acquire, bind, transaction and release sequence as
   * the range deletes.
   */
  @Override
  public Object deleteByGroup(final long groupId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A single parameter binds the group id; no date or member filter applies.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroup.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, groupId);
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
          __preparedStmtOfDeleteByGroup.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties the table. No parameter is bound, so the acquired statement is executed as compiled.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is still acquired and released around the transaction, so the cached
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Resolves to one group's non-deleted rows whose date lies between the two bounds inclusive,
   * ordered by date ascending. When nothing matches, the result is an empty list, not null.
   */
  @Override
  public Object getByMonth(final long groupId, final String startDate, final String endDate,
      final Continuation<? super List<ShiftRecordEntity>> $completion) {
    // ORDER BY date alone leaves the order among rows with the same date unspecified. Callers
    // needing a stable order within one day must sort further themselves.
    final String _sql = "SELECT * FROM shift_records WHERE deleted = 0 AND groupId = ? AND date >= ? AND date <= ? ORDER BY date ASC";
    // The query is acquired from a pool with exactly 3 argument slots, which must match the three
    // placeholders. It is released in the finally block of call once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindString(_argIndex, endDate);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false argument runs the read outside a write transaction. The Callable builds the whole
    // list before the coroutine resumes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftRecordEntity>>() {
      @Override
      public List<ShiftRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once before the loop instead of per row.
          // getColumnIndexOrThrow throws if the table lacks one of these columns, so a renamed
          // column fails here rather than reading a wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSwapWithName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapWithName");
          final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplate");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // getCount sizes the list up front, so the loop below never grows the backing array.
          final List<ShiftRecordEntity> _result = new ArrayList<ShiftRecordEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and tests. An
          // empty result skips the loop entirely.
          while (_cursor.moveToNext()) {
            final ShiftRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpShiftId;
            _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpSwapWithName;
            // SQL NULL in swapWithName becomes Java null. The other text columns, date and note,
            // are read with getString directly.
            if (_cursor.isNull(_cursorIndexOfSwapWithName)) {
              _tmpSwapWithName = null;
            } else {
              _tmpSwapWithName = _cursor.getString(_cursorIndexOfSwapWithName);
            }
            final boolean _tmpIsTemplate;
            final int _tmp;
            // Any nonzero stored integer reads as true; for example, 1 and 2 both give true and
            // only 0 gives false. The deleted column at 411 is converted the same way.
            _tmp = _cursor.getInt(_cursorIndexOfIsTemplate);
            _tmpIsTemplate = _tmp != 0;
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            // Arguments are passed positionally in column order, from id through deleted. The
            // order must match ShiftRecordEntity's constructor, and the two long timestamps or the
            // four long ids could be swapped without a compile error.
            _item = new ShiftRecordEntity(_tmpId,_tmpGroupId,_tmpMemberId,_tmpShiftId,_tmpDate,_tmpSwapWithName,_tmpIsTemplate,_tmpNote,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released. Once released, the query
          // object may be handed to another call, so nothing here may touch it afterward.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that runs the same query as getByMonth when collected. It runs again and emits
   * a fresh list whenever the shift_records table is changed through this database.
   */
  @Override
  public Flow<List<ShiftRecordEntity>> getByMonthFlow(final long groupId, final String startDate, final String endDate) {
    final String _sql = "SELECT * FROM shift_records WHERE deleted = 0 AND groupId = ? AND date >= ? AND date <= ? ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindString(_argIndex, endDate);
    // The table name array is the invalidation set. Writes to other tables do not re-run this
    // query, so a query that read more tables would have to list them here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"shift_records"}, new Callable<List<ShiftRecordEntity>>() {
      @Override
      public List<ShiftRecordEntity> call() throws Exception {
        // The row mapping is identical to getByMonth, so a column change must be repeated in every
        // read method of this class.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSwapWithName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapWithName");
          final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplate");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftRecordEntity> _result = new ArrayList<ShiftRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpShiftId;
            _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpSwapWithName;
            if (_cursor.isNull(_cursorIndexOfSwapWithName)) {
              _tmpSwapWithName = null;
            } else {
              _tmpSwapWithName = _cursor.getString(_cursorIndexOfSwapWithName);
            }
            final boolean _tmpIsTemplate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTemplate);
            _tmpIsTemplate = _tmp != 0;
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new ShiftRecordEntity(_tmpId,_tmpGroupId,_tmpMemberId,_tmpShiftId,_tmpDate,_tmpSwapWithName,_tmpIsTemplate,_tmpNote,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The bound statement is kept because call runs again on
          // every invalidation and reuses the same bound arguments.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this Callable is finalized by the garbage
      // collector. That happens at some point after the Flow and its Callable become unreachable,
      // not at the moment collection is cancelled.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Resolves to one non-deleted record for the given group, member and exact date text, or to null
   * when none exists.
   */
  @Override
  public Object getByMemberAndDate(final long groupId, final long memberId, final String date,
      final Continuation<? super ShiftRecordEntity> $completion) {
    // LIMIT 1 with no ORDER BY means that if several live rows share the same group, member and
    // date, which one is returned is unspecified.
    final String _sql = "SELECT * FROM shift_records WHERE deleted = 0 AND groupId = ? AND memberId = ? AND date = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, memberId);
    final CancellationSignal _cancellationSignal = StringArgBinder.bindString(_statement, 3, date);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShiftRecordEntity>() {
      @Override
      public ShiftRecordEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSwapWithName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapWithName");
          final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplate");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final ShiftRecordEntity _result;
          // moveToFirst returns false on an empty cursor, which makes the result null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpShiftId;
            _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpSwapWithName;
            if (_cursor.isNull(_cursorIndexOfSwapWithName)) {
              _tmpSwapWithName = null;
            } else {
              _tmpSwapWithName = _cursor.getString(_cursorIndexOfSwapWithName);
            }
            final boolean _tmpIsTemplate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTemplate);
            _tmpIsTemplate = _tmp != 0;
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _result = new ShiftRecordEntity(_tmpId,_tmpGroupId,_tmpMemberId,_tmpShiftId,_tmpDate,_tmpSwapWithName,_tmpIsTemplate,_tmpNote,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
          } else {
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

  /**
   * Resolves to every non-deleted record of every group, ordered by date ascending. The result is
   * an empty list when the table has no live rows.
   */
  @Override
  public Object getAll(final Continuation<? super List<ShiftRecordEntity>> $completion) {
    final String _sql = "SELECT * FROM shift_records WHERE deleted = 0 ORDER BY date ASC";
    // The query has no placeholders, so it is acquired with 0 argument slots and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftRecordEntity>>() {
      @Override
      public List<ShiftRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSwapWithName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapWithName");
          final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplate");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftRecordEntity> _result = new ArrayList<ShiftRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpShiftId;
            _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpSwapWithName;
            if (_cursor.isNull(_cursorIndexOfSwapWithName)) {
              _tmpSwapWithName = null;
            } else {
              _tmpSwapWithName = _cursor.getString(_cursorIndexOfSwapWithName);
            }
            final boolean _tmpIsTemplate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTemplate);
            _tmpIsTemplate = _tmp != 0;
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new ShiftRecordEntity(_tmpId,_tmpGroupId,_tmpMemberId,_tmpShiftId,_tmpDate,_tmpSwapWithName,_tmpIsTemplate,_tmpNote,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  /**
   * Resolves to the record with this id, or to null both when no row has that id and when the row
   * exists with its deleted flag set.
   */
  @Override
  public Object getById(final long id, final Continuation<? super ShiftRecordEntity> $completion) {
    final String _sql = "SELECT * FROM shift_records WHERE deleted = 0 AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final CancellationSignal _cancellationSignal = LongArgBinder.bindLong(_statement, 1, id);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShiftRecordEntity>() {
      @Override
      public ShiftRecordEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSwapWithName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapWithName");
          final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplate");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final ShiftRecordEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpShiftId;
            _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpSwapWithName;
            if (_cursor.isNull(_cursorIndexOfSwapWithName)) {
              _tmpSwapWithName = null;
            } else {
              _tmpSwapWithName = _cursor.getString(_cursorIndexOfSwapWithName);
            }
            final boolean _tmpIsTemplate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTemplate);
            _tmpIsTemplate = _tmp != 0;
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _result = new ShiftRecordEntity(_tmpId,_tmpGroupId,_tmpMemberId,_tmpShiftId,_tmpDate,_tmpSwapWithName,_tmpIsTemplate,_tmpNote,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
          } else {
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

  /**
   * Resolves to rows whose updatedAt is strictly greater than since. For since = 1000, a row with
   * updatedAt 1000 is excluded and one with 1001 is included. Unlike the other reads, it does not
   * filter on the deleted flag, so soft-deleted rows appear with deleted set to true. The rows
   * come in no specified order.
   */
  @Override
  public Object getChangedSince(final long since,
      final Continuation<? super List<ShiftRecordEntity>> $completion) {
    final String _sql = "SELECT * FROM shift_records WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final CancellationSignal _cancellationSignal = LongArgBinder.bindLong(_statement, 1, since);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftRecordEntity>>() {
      @Override
      public List<ShiftRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSwapWithName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapWithName");
          final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplate");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftRecordEntity> _result = new ArrayList<ShiftRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpShiftId;
            _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpSwapWithName;
            if (_cursor.isNull(_cursorIndexOfSwapWithName)) {
              _tmpSwapWithName = null;
            } else {
              _tmpSwapWithName = _cursor.getString(_cursorIndexOfSwapWithName);
            }
            final boolean _tmpIsTemplate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTemplate);
            _tmpIsTemplate = _tmp != 0;
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new ShiftRecordEntity(_tmpId,_tmpGroupId,_tmpMemberId,_tmpShiftId,_tmpDate,_tmpSwapWithName,_tmpIsTemplate,_tmpNote,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  /**
   * Returns an empty list because every column maps to long, String or a boolean stored as 0 or 1,
   * so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
