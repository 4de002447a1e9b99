/*
 * Maps rows of the shift_patterns table to ShiftPatternEntity objects and back. Each row belongs
 * to a group and a member and carries a name, text in orderJson, and creation and update times.
 * The constructor builds the insert, update and delete statements once and keeps them in fields
 * for reuse. Each Continuation-taking method runs its SQL through CoroutinesRoom: reads run
 * without a transaction, and writes run between beginTransaction and endTransaction. deleteByGroup
 * only flags rows with deleted = 1 and a fresh updatedAt, while delete and deleteAll erase rows.
 * The list reads skip flagged rows, whereas getById and getChangedSince return them.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftPatternDao_Impl implements ShiftPatternDao {
  // Database that every query and statement runs against; it also opens and ends the transactions
  // around each write.
  private final RoomDatabase __db;

  // Upsert adapter used by insert; its statement text is built once and reused.
  private final EntityInsertionAdapter<ShiftPatternEntity> __insertionAdapterOfShiftPatternEntity;

  private final EntityDeletionOrUpdateAdapter<ShiftPatternEntity> __updateAdapterOfShiftPatternEntity;

  // Shared statement for the group soft delete; callers must acquire it before use and release it
  // afterwards so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroup;

  private final EntityDeletionOrUpdateAdapter<ShiftPatternEntity> __deletionAdapterOfShiftPatternEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShiftPatternDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // nullif turns a bound id of 0 into NULL, so a new pattern with id 0 is inserted without an
    // explicit id, and any other id is written as given. OR REPLACE removes an existing row that
    // conflicts on a unique key before inserting, so inserting a pattern whose id already exists
    // overwrites that row, createdAt included.
    this.__insertionAdapterOfShiftPatternEntity = new EntityInsertionAdapter<ShiftPatternEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `shift_patterns` (`id`,`groupId`,`memberId`,`name`,`orderJson`,`createdAt`,`updatedAt`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftPatternEntity entity) {
        // Bind positions 1 to 8 must follow the column order in createQuery; only position 1 goes
        // through nullif, so a memberId of 0 is stored as 0.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        statement.bindLong(3, entity.getMemberId());
        statement.bindString(4, entity.getName());
        // orderJson is bound as plain text; nothing here parses or checks its contents.
        statement.bindString(5, entity.getOrderJson());
        statement.bindLong(6, entity.getCreatedAt());
        statement.bindLong(7, entity.getUpdatedAt());
        // deleted is stored as an integer, 1 for true and 0 for false; the readers below turn any
        // nonzero value back into true.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
    // Rewrites every column of the row matched by id, createdAt included, so callers must pass the
    // stored createdAt to keep it. Under OR ABORT, a conflict throws, and an id that matches no
    // row changes nothing.
    this.__updateAdapterOfShiftPatternEntity = new EntityDeletionOrUpdateAdapter<ShiftPatternEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `shift_patterns` SET `id` = ?,`groupId` = ?,`memberId` = ?,`name` = ?,`orderJson` = ?,`createdAt` = ?,`updatedAt` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftPatternEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        statement.bindLong(3, entity.getMemberId());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getOrderJson());
        statement.bindLong(6, entity.getCreatedAt());
        statement.bindLong(7, entity.getUpdatedAt());
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // Position 9 fills the WHERE clause with the same id written at position 1, so the id
        // column keeps its value.
        statement.bindLong(9, entity.getId());
      }
    };
    // Soft delete: the rows stay with deleted = 1 and updatedAt set to the current time in Unix
    // epoch milliseconds, while createdAt is left as it was. julianday('now') minus 2440587.5, the
    // Julian day of 1970-01-01 00:00 UTC, gives days since the Unix epoch, and multiplying by
    // 86400000 ms per day gives milliseconds. For example, julianday 2440588.5 becomes 86400000.
    // CAST drops the fraction.
    this.__preparedStmtOfDeleteByGroup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE shift_patterns SET deleted = 1, updatedAt = CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER) WHERE groupId = ?";
        return _query;
      }
    };
    // Hard delete by id; only the pattern's id is bound, so its other fields do not affect which
    // row goes.
    this.__deletionAdapterOfShiftPatternEntity = new EntityDeletionOrUpdateAdapter<ShiftPatternEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `shift_patterns` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftPatternEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Erases every row, flagged or not, so nothing is left behind for getChangedSince to report.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM shift_patterns";
        return _query;
      }
    };
  }

  // Emits the unflagged patterns of one group and emits again after writes that touch
  // shift_patterns. The SQL has no ORDER BY, so the row order may differ between emissions.
  @Override
  public Flow<List<ShiftPatternEntity>> getByGroupFlow(final long groupId) {
    final String _sql = "SELECT * FROM shift_patterns WHERE groupId = ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    // The same query object is reused on every re-run of the Callable, so it cannot be released
    // after each read; finalize below releases it instead.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"shift_patterns"}, new Callable<List<ShiftPatternEntity>>() {
      @Override
      @NonNull
      public List<ShiftPatternEntity> call() throws Exception {
        // The cursor is closed in finally, even when a column lookup or a row read throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query; a column missing from the result
          // throws instead of returning misplaced values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrderJson = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJson");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized from the row count; no matching rows gives an empty list, not null.
          final List<ShiftPatternEntity> _result = new ArrayList<ShiftPatternEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftPatternEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpOrderJson;
            _tmpOrderJson = _cursor.getString(_cursorIndexOfOrderJson);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            // Constructor arguments must stay in the entity's parameter order; groupId and
            // memberId, createdAt and updatedAt, and name and orderJson share types and would
            // silently swap.
            _item = new ShiftPatternEntity(_tmpId,_tmpGroupId,_tmpMemberId,_tmpName,_tmpOrderJson,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the query back to RoomSQLiteQuery's pool only when this Callable is
        // garbage-collected, which ties its lifetime to the flow.
        _statement.release();
      }
    });
  }

  // One-shot form of getByGroupFlow with the same filter. The CancellationSignal lets a cancelled
  // coroutine cancel the running query, and the query is released in finally after its single use.
  @Override
  public Object getByGroup(final long groupId, final Continuation<? super List<ShiftPatternEntity>> $completion) {
    final String _sql = "SELECT * FROM shift_patterns WHERE groupId = ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftPatternEntity>>() {
      @Override
      @NonNull
      public List<ShiftPatternEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrderJson = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJson");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftPatternEntity> _result = new ArrayList<ShiftPatternEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftPatternEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpOrderJson;
            _tmpOrderJson = _cursor.getString(_cursorIndexOfOrderJson);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new ShiftPatternEntity(_tmpId,_tmpGroupId,_tmpMemberId,_tmpName,_tmpOrderJson,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Narrows getByGroup to one member: both ids must match and the row must be unflagged.
  @Override
  public Object getByMember(final long groupId, final long memberId, final Continuation<? super List<ShiftPatternEntity>> $completion) {
    final String _sql = "SELECT * FROM shift_patterns WHERE groupId = ? AND memberId = ? AND deleted = 0";
    // Two arguments are bound in the order the placeholders appear, groupId first and then
    // memberId; swapping them would match other rows without any error.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, memberId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftPatternEntity>>() {
      @Override
      @NonNull
      public List<ShiftPatternEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrderJson = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJson");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftPatternEntity> _result = new ArrayList<ShiftPatternEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftPatternEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpOrderJson;
            _tmpOrderJson = _cursor.getString(_cursorIndexOfOrderJson);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new ShiftPatternEntity(_tmpId,_tmpGroupId,_tmpMemberId,_tmpName,_tmpOrderJson,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Returns every unflagged pattern across all groups and members, in no stated order.
  @Override
  public Object getAll(final Continuation<? super List<ShiftPatternEntity>> $completion) {
    final String _sql = "SELECT * FROM shift_patterns WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftPatternEntity>>() {
      @Override
      @NonNull
      public List<ShiftPatternEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrderJson = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJson");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftPatternEntity> _result = new ArrayList<ShiftPatternEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftPatternEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpOrderJson;
            _tmpOrderJson = _cursor.getString(_cursorIndexOfOrderJson);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new ShiftPatternEntity(_tmpId,_tmpGroupId,_tmpMemberId,_tmpName,_tmpOrderJson,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Looks up a row by id without the deleted filter, so a flagged pattern is still returned with
  // deleted true; when nothing matches, the result is null.
  @Override
  public Object getById(final long id, final Continuation<? super ShiftPatternEntity> $completion) {
    final String _sql = "SELECT * FROM shift_patterns WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShiftPatternEntity>() {
      @Override
      @Nullable
      public ShiftPatternEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrderJson = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJson");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final ShiftPatternEntity _result;
          // Only the first row is read; an empty cursor takes the else branch and yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpOrderJson;
            _tmpOrderJson = _cursor.getString(_cursorIndexOfOrderJson);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _result = new ShiftPatternEntity(_tmpId,_tmpGroupId,_tmpMemberId,_tmpName,_tmpOrderJson,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Change feed that returns rows whose updatedAt is strictly greater than since, flagged rows
  // included, so soft deletes from deleteByGroup appear. With since = 5000, a row at 5001 is
  // returned and one at exactly 5000 is not. createdAt plays no part in this filter.
  @Override
  public Object getChangedSince(final long since, final Continuation<? super List<ShiftPatternEntity>> $completion) {
    final String _sql = "SELECT * FROM shift_patterns WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftPatternEntity>>() {
      @Override
      @NonNull
      public List<ShiftPatternEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrderJson = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJson");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftPatternEntity> _result = new ArrayList<ShiftPatternEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftPatternEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpOrderJson;
            _tmpOrderJson = _cursor.getString(_cursorIndexOfOrderJson);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new ShiftPatternEntity(_tmpId,_tmpGroupId,_tmpMemberId,_tmpName,_tmpOrderJson,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Upserts through the insertion adapter and returns the row id of the written row, which for an
  // id of 0 is the id the database assigned.
  @Override
  public Object insert(final ShiftPatternEntity pattern, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The write commits only if setTransactionSuccessful runs; an exception skips that call,
        // so endTransaction rolls the work back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfShiftPatternEntity.insertAndReturnId(pattern);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the stored row that has the pattern's id; if no row has that id, the table is left
  // unchanged.
  @Override
  public Object update(final ShiftPatternEntity pattern, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfShiftPatternEntity.handle(pattern);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Soft-deletes every pattern of the group, for all its members, in one statement inside one
  // transaction.
  @Override
  public Object deleteByGroup(final long groupId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and rebound on each call; the outer finally releases it
        // even when the update throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroup.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, groupId);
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
          __preparedStmtOfDeleteByGroup.release(_stmt);
        }
      }
    }, $completion);
  }

  // Hard delete of the row with the pattern's id inside a transaction; the other fields of the
  // pattern are not consulted.
  @Override
  public Object delete(final ShiftPatternEntity pattern, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfShiftPatternEntity.handle(pattern);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Erases the whole table in one transaction; the outer finally releases the shared statement
  // whether or not the delete succeeds.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Every column maps directly to a long, String or boolean, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
