/*
 * Maps rows of the shift_members table to ShiftMemberEntity objects and back, working against the
 * database handed to the constructor. The constructor builds the insert, update and delete
 * statements once and keeps them in fields for reuse. Each Continuation-taking method runs its SQL
 * through CoroutinesRoom: reads run without a transaction, and writes run between beginTransaction
 * and endTransaction. Removal comes in two forms. deleteByGroup only flags rows with deleted = 1
 * and a fresh updatedAt, while delete and deleteAll erase rows. The list reads skip flagged rows,
 * but getById and getChangedSince return them, so a change feed built on getChangedSince also sees
 * group removals.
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
public final class ShiftMemberDao_Impl implements ShiftMemberDao {
  // Database that every query and statement runs against; it also opens and ends the transactions
  // around each write.
  private final RoomDatabase __db;

  // Upsert adapter used by insert; its statement text is built once and reused.
  private final EntityInsertionAdapter<ShiftMemberEntity> __insertionAdapterOfShiftMemberEntity;

  private final EntityDeletionOrUpdateAdapter<ShiftMemberEntity> __updateAdapterOfShiftMemberEntity;

  // Shared statement for the group soft delete; callers must acquire it before use and release it
  // afterwards so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroup;

  private final EntityDeletionOrUpdateAdapter<ShiftMemberEntity> __deletionAdapterOfShiftMemberEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShiftMemberDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // nullif turns a bound id of 0 into NULL, so a new entity with id 0 is inserted without an
    // explicit id, and any other id is written as given. OR REPLACE removes an existing row that
    // conflicts on a unique key before inserting, so inserting an entity whose id already exists
    // overwrites that row.
    this.__insertionAdapterOfShiftMemberEntity = new EntityInsertionAdapter<ShiftMemberEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `shift_members` (`id`,`groupId`,`name`,`position`,`sortOrder`,`updatedAt`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftMemberEntity entity) {
        // Bind positions 1 to 7 must follow the column order in createQuery; position 1 feeds
        // nullif, so an id of 0 here is what produces the NULL id.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getPosition());
        statement.bindLong(5, entity.getSortOrder());
        statement.bindLong(6, entity.getUpdatedAt());
        // deleted is stored as an integer, 1 for true and 0 for false; the readers below turn any
        // nonzero value back into true.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    // Rewrites every column of the row matched by id. Under OR ABORT, a constraint conflict stops
    // the statement and throws, and an entity whose id matches no row changes nothing.
    this.__updateAdapterOfShiftMemberEntity = new EntityDeletionOrUpdateAdapter<ShiftMemberEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `shift_members` SET `id` = ?,`groupId` = ?,`name` = ?,`position` = ?,`sortOrder` = ?,`updatedAt` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftMemberEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getPosition());
        statement.bindLong(5, entity.getSortOrder());
        statement.bindLong(6, entity.getUpdatedAt());
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // Position 8 fills the WHERE clause with the same id written at position 1, so the id
        // column keeps its value.
        statement.bindLong(8, entity.getId());
      }
    };
    // Soft delete: the rows stay in the table with deleted = 1 and updatedAt set to the current
    // time in Unix epoch milliseconds. julianday('now') counts days on the Julian scale;
    // subtracting 2440587.5, the Julian day of 1970-01-01 00:00 UTC, gives days since the Unix
    // epoch, and multiplying by 86400000 ms per day gives milliseconds. For example, julianday
    // 2440588.5 becomes 86400000. CAST drops the fractional part.
    this.__preparedStmtOfDeleteByGroup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE shift_members SET deleted = 1, updatedAt = CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER) WHERE groupId = ?";
        return _query;
      }
    };
    // Hard delete by id; only the entity's id is bound, so its other fields do not affect which
    // row goes.
    this.__deletionAdapterOfShiftMemberEntity = new EntityDeletionOrUpdateAdapter<ShiftMemberEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `shift_members` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftMemberEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Erases every row, flagged or not, so unlike deleteByGroup nothing is left behind for
    // getChangedSince to report.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM shift_members";
        return _query;
      }
    };
  }

  // Emits the unflagged members of one group, ordered by sortOrder with id breaking ties, and
  // emits again after writes that touch shift_members.
  @Override
  public Flow<List<ShiftMemberEntity>> getByGroupFlow(final long groupId) {
    final String _sql = "SELECT * FROM shift_members WHERE groupId = ? AND deleted = 0 ORDER BY sortOrder, id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    // The same query object is reused on every re-run of the Callable, so it cannot be released
    // after each read; finalize below releases it instead.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"shift_members"}, new Callable<List<ShiftMemberEntity>>() {
      @Override
      @NonNull
      public List<ShiftMemberEntity> call() throws Exception {
        // The cursor is closed in finally, even when a column lookup or a row read throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query rather than assumed; a column
          // missing from the result throws instead of returning misplaced values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized from the row count so the list does not grow while it fills; no matching rows
          // gives an empty list, not null.
          final List<ShiftMemberEntity> _result = new ArrayList<ShiftMemberEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftMemberEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            // Constructor arguments must stay in the entity's parameter order, because same-typed
            // neighbours such as name and position would silently swap.
            _item = new ShiftMemberEntity(_tmpId,_tmpGroupId,_tmpName,_tmpPosition,_tmpSortOrder,_tmpUpdatedAt,_tmpDeleted);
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

  // One-shot form of getByGroupFlow with the same filter and order. The CancellationSignal lets a
  // cancelled coroutine cancel the running query, and the query is released in finally after its
  // single use.
  @Override
  public Object getByGroup(final long groupId, final Continuation<? super List<ShiftMemberEntity>> $completion) {
    final String _sql = "SELECT * FROM shift_members WHERE groupId = ? AND deleted = 0 ORDER BY sortOrder, id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftMemberEntity>>() {
      @Override
      @NonNull
      public List<ShiftMemberEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftMemberEntity> _result = new ArrayList<ShiftMemberEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftMemberEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new ShiftMemberEntity(_tmpId,_tmpGroupId,_tmpName,_tmpPosition,_tmpSortOrder,_tmpUpdatedAt,_tmpDeleted);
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

  // Returns every unflagged member across all groups. The SQL has no ORDER BY, so callers must not
  // rely on the row order.
  @Override
  public Object getAll(final Continuation<? super List<ShiftMemberEntity>> $completion) {
    final String _sql = "SELECT * FROM shift_members WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftMemberEntity>>() {
      @Override
      @NonNull
      public List<ShiftMemberEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftMemberEntity> _result = new ArrayList<ShiftMemberEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftMemberEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new ShiftMemberEntity(_tmpId,_tmpGroupId,_tmpName,_tmpPosition,_tmpSortOrder,_tmpUpdatedAt,_tmpDeleted);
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

  // Looks up a row by id without the deleted filter, so a flagged row is still returned with
  // deleted true; when nothing matches, the result is null.
  @Override
  public Object getById(final long id, final Continuation<? super ShiftMemberEntity> $completion) {
    final String _sql = "SELECT * FROM shift_members WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShiftMemberEntity>() {
      @Override
      @Nullable
      public ShiftMemberEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final ShiftMemberEntity _result;
          // Only the first row is read; an empty cursor takes the else branch and yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _result = new ShiftMemberEntity(_tmpId,_tmpGroupId,_tmpName,_tmpPosition,_tmpSortOrder,_tmpUpdatedAt,_tmpDeleted);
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
  // included, so soft deletes from deleteByGroup appear. With since = 1000, a row at 1001 is
  // returned and a row at exactly 1000 is not.
  @Override
  public Object getChangedSince(final long since, final Continuation<? super List<ShiftMemberEntity>> $completion) {
    final String _sql = "SELECT * FROM shift_members WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftMemberEntity>>() {
      @Override
      @NonNull
      public List<ShiftMemberEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftMemberEntity> _result = new ArrayList<ShiftMemberEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftMemberEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new ShiftMemberEntity(_tmpId,_tmpGroupId,_tmpName,_tmpPosition,_tmpSortOrder,_tmpUpdatedAt,_tmpDeleted);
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

  // Counts the same rows getByGroup would return, letting SQL do the counting instead of loading
  // the entities.
  @Override
  public Object getCountByGroup(final long groupId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM shift_members WHERE groupId = ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row with the count in column 0; an empty cursor falls back to 0,
          // so the result is never null.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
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
  public Object insert(final ShiftMemberEntity member, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The write commits only if setTransactionSuccessful runs; an exception skips that call,
        // so endTransaction rolls the work back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfShiftMemberEntity.insertAndReturnId(member);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the stored row that has the member's id; if no row has that id, the table is left
  // unchanged.
  @Override
  public Object update(final ShiftMemberEntity member, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfShiftMemberEntity.handle(member);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Soft-deletes every member of the group in one statement inside one transaction; a group with
  // no members updates nothing.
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

  // Hard delete of the row with the member's id inside a transaction; the other fields of the
  // member are not consulted.
  @Override
  public Object delete(final ShiftMemberEntity member, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfShiftMemberEntity.handle(member);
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

  // Every column maps directly to a long, int, String or boolean, so no type converters are
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
