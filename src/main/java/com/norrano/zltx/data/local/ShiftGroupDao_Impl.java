/*
 * Stores, reads and removes shift-group rows in the shift_groups SQLite table through Room, and
 * counts the live rows that point at a group from shift_definitions and shift_members. Each
 * suspend method hands a Callable to CoroutinesRoom.execute, which runs it off the caller's thread
 * and resumes the continuation with the result. Writes go through insert, update and delete
 * adapters or reusable shared statements that are built once in the constructor and share the one
 * RoomDatabase. Reads bind their arguments into a pooled RoomSQLiteQuery, map each cursor row into
 * a ShiftGroupEntity, and return the query to the pool when done. Deletion comes in two forms: a
 * soft delete that only sets the deleted flag and the update time, and hard deletes that remove
 * rows.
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
public final class ShiftGroupDao_Impl implements ShiftGroupDao {
  // Database shared by every adapter, shared statement and query in this class; each transaction
  // and each cursor is opened on it.
  private final RoomDatabase __db;

  // Writes a whole entity with insert-or-replace semantics and can report the new row's rowid.
  private final EntityInsertionAdapter<ShiftGroupEntity> __insertionAdapterOfShiftGroupEntity;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<ShiftGroupEntity> __updateAdapterOfShiftGroupEntity;

  // Removes the row whose id matches the entity's id; no other field of the entity is read.
  private final EntityDeletionOrUpdateAdapter<ShiftGroupEntity> __deletionAdapterOfShiftGroupEntity;

  // Statement compiled once and reused by each softDeleteById call, which binds the timestamp and
  // the id anew every time.
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // All adapters and shared statements are created here against the same database, so each later
  // call only binds values and runs them.
  public ShiftGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShiftGroupEntity = new EntityInsertionAdapter<ShiftGroupEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is written without an
        // explicit id and SQLite picks the key. A nonzero id that collides with an existing row
        // replaces that row because of OR REPLACE.
        return "INSERT OR REPLACE INTO `shift_groups` (`id`,`name`,`colorHex`,`note`,`sortOrder`,`createdAt`,`updatedAt`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftGroupEntity entity) {
        // Bind positions follow the column list in createQuery: id at 1 through deleted at 8.
        // Reordering either side without the other would write values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getColorHex());
        statement.bindString(4, entity.getNote());
        statement.bindLong(5, entity.getSortOrder());
        statement.bindLong(6, entity.getCreatedAt());
        statement.bindLong(7, entity.getUpdatedAt());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // reads below treat any nonzero value as true.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
    this.__updateAdapterOfShiftGroupEntity = new EntityDeletionOrUpdateAdapter<ShiftGroupEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id appears twice: once in SET, rewritten with its own value, and once in WHERE to
        // pick the row. If no row has that id, nothing is changed. OR ABORT makes a constraint
        // violation fail this statement.
        return "UPDATE OR ABORT `shift_groups` SET `id` = ?,`name` = ?,`colorHex` = ?,`note` = ?,`sortOrder` = ?,`createdAt` = ?,`updatedAt` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftGroupEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getColorHex());
        statement.bindString(4, entity.getNote());
        statement.bindLong(5, entity.getSortOrder());
        statement.bindLong(6, entity.getCreatedAt());
        statement.bindLong(7, entity.getUpdatedAt());
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // Position 9 fills the WHERE id = ? placeholder, which comes after the eight SET
        // placeholders.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__deletionAdapterOfShiftGroupEntity = new EntityDeletionOrUpdateAdapter<ShiftGroupEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the primary key picks the row, so a stale entity still deletes the row with its id.
        return "DELETE FROM `shift_groups` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftGroupEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfSoftDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new updatedAt and placeholder 2 is the id; softDeleteById binds
        // them in that order. The row stays in the table, so it still shows up in getById and
        // getChangedSince.
        final String _query = "UPDATE shift_groups SET deleted = 1, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Hard delete of a single row by id, soft-deleted or not.
        final String _query = "DELETE FROM shift_groups WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row is removed, including soft-deleted ones.
        final String _query = "DELETE FROM shift_groups";
        return _query;
      }
    };
  }

  // Returns the live groups, those with deleted = 0, in ascending sortOrder. Rows with equal
  // sortOrder come back in whatever order SQLite gives them. An empty table yields an empty list,
  // never null.
  @Override
  public Object getAll(final Continuation<? super List<ShiftGroupEntity>> $completion) {
    final String _sql = "SELECT * FROM shift_groups WHERE deleted = 0 ORDER BY sortOrder";
    // Acquired from Room's query pool with zero arguments; it must be released after use, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Passing this signal lets Room cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftGroupEntity>>() {
      @Override
      @NonNull
      public List<ShiftGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * does not fix their order in code. If a
          // column is missing, this throws instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The cursor's row count is only used to size the list up front.
          final List<ShiftGroupEntity> _result = new ArrayList<ShiftGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftGroupEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            // Argument order must match the ShiftGroupEntity constructor exactly. Swapping two of
            // the long or String values would compile and silently mix up fields.
            _item = new ShiftGroupEntity(_tmpId,_tmpName,_tmpColorHex,_tmpNote,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even when mapping throws, so
          // neither leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Resumes with the rowid that SQLite gives the inserted row. For an entity with id 0, that rowid
  // is the new key chosen by SQLite.
  @Override
  public Object insert(final ShiftGroupEntity group, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only when the insert does not throw. Otherwise
        // endTransaction in the finally block rolls the write back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfShiftGroupEntity.insertAndReturnId(group);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the entity's current field values as they are; this method sets no timestamps. The
  // affected-row count from handle is discarded, so a missing id ends quietly.
  @Override
  public Object update(final ShiftGroupEntity group, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfShiftGroupEntity.handle(group);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hard-deletes the row with the entity's id. Calling it for an id that is already gone changes
  // nothing and does not throw.
  @Override
  public Object delete(final ShiftGroupEntity group, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfShiftGroupEntity.handle(group);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks the row up by id without filtering on the deleted flag, so a soft-deleted group is still
  // returned. Resumes with null when no row has that id.
  @Override
  public Object getById(final long id, final Continuation<? super ShiftGroupEntity> $completion) {
    final String _sql = "SELECT * FROM shift_groups WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the one placeholder; the pool slot was acquired with exactly one argument to match.
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShiftGroupEntity>() {
      @Override
      @Nullable
      public ShiftGroupEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final ShiftGroupEntity _result;
          // An id matches at most one row, so only the first row is mapped and any others are
          // ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _result = new ShiftGroupEntity(_tmpId,_tmpName,_tmpColorHex,_tmpNote,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Marks one group deleted and stamps updatedAt with the caller's timestamp, so getAll and
  // getAllFlow stop returning it. getChangedSince with since = timestamp - 1 still returns it,
  // deleted flag set.
  @Override
  public Object softDeleteById(final long id, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is taken here and handed back in the outer finally block, so it is
        // returned even if beginning or running the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteById.acquire();
        int _argIndex = 1;
        // The timestamp goes to placeholder 1 (updatedAt) and the id to placeholder 2, matching
        // the order of the SQL.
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
          __preparedStmtOfSoftDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the row outright, unlike softDeleteById, so a later getChangedSince cannot report it.
  // Rows in other tables that carry this groupId are not touched here.
  @Override
  public Object deleteById(final long groupId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding happens before the transaction starts; the bound id stays on the shared
        // statement until release clears it for the next caller.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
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
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears the whole table in one transaction; the other tables this class counts from are not
  // touched.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // This statement has no placeholders, so nothing is bound before it runs.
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

  // Counts non-deleted rows in shift_definitions whose groupId equals the argument. Soft-deleted
  // definitions are not counted.
  @Override
  public Object getDefinitionCount(final long groupId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM shift_definitions WHERE groupId = ? AND deleted = 0";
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
          // COUNT(*) without GROUP BY always yields exactly one row, so in practice the value is
          // read from column 0. The else branch is a fallback to 0. For a group with no
          // definitions, the count row holds 0.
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

  // Same counting as getDefinitionCount, but over shift_members.
  @Override
  public Object getMemberCount(final long groupId, final Continuation<? super Integer> $completion) {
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

  // Returns a Flow that runs the live-groups query, the same query as getAll, and runs it again
  // whenever Room sees shift_groups change. So inserts, updates and soft or hard deletes made
  // through this class make it emit a fresh list.
  @Override
  public Flow<List<ShiftGroupEntity>> getAllFlow() {
    final String _sql = "SELECT * FROM shift_groups WHERE deleted = 0 ORDER BY sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The table-name array is what Room watches for invalidation. A query that read other tables
    // would also need them listed here, or changes to them would not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"shift_groups"}, new Callable<List<ShiftGroupEntity>>() {
      @Override
      @NonNull
      public List<ShiftGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftGroupEntity> _result = new ArrayList<ShiftGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftGroupEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new ShiftGroupEntity(_tmpId,_tmpName,_tmpColorHex,_tmpNote,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The same query is executed again on each emission,
          // so releasing it here would break later runs.
          _cursor.close();
        }
      }

      // The pooled query is handed back only when the Callable object is garbage-collected, since
      // the Flow may run it any number of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row whose updatedAt is strictly greater than since, with deleted and live rows
  // alike and in no set order. For since = 1000, a row stamped 1000 is left out and one stamped
  // 1001 is included. A soft delete therefore shows up here as a row with deleted set to true.
  @Override
  public Object getChangedSince(final long since, final Continuation<? super List<ShiftGroupEntity>> $completion) {
    final String _sql = "SELECT * FROM shift_groups WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Comparing against updatedAt depends on callers stamping it on every change. insert and
    // update write whatever value the entity carries.
    _statement.bindLong(_argIndex, since);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftGroupEntity>>() {
      @Override
      @NonNull
      public List<ShiftGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftGroupEntity> _result = new ArrayList<ShiftGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftGroupEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new ShiftGroupEntity(_tmpId,_tmpName,_tmpColorHex,_tmpNote,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // No Room type converters are used: every column maps to a long, int or String, and the boolean
  // is converted by hand to and from 1 and 0.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
