/*
 * Stores, reads and changes to-do rows in the simple_todos table through Room, converting between
 * SimpleTodoEntity objects and table columns. Each write runs through CoroutinesRoom.execute
 * inside its own database transaction, using either an entity adapter built from a whole entity or
 * a reusable prepared statement bound from loose arguments. Reads map every cursor row back into a
 * new SimpleTodoEntity, with the two boolean fields stored as 0 or 1. Removal is either physical,
 * through delete, deleteById or deleteAll, or soft, where softDeleteById sets a flag and stamps
 * updatedAt. The list queries then hide flagged rows, while getChangedSince still returns them.
 */
package com.norrano.zltx.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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
 * Every SQL string, adapter and statement below is created once in the constructor and shared by
 * all calls on this instance, so a query change must be made in the matching createQuery and bind
 * pair together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SimpleTodoDao_Impl implements SimpleTodoDao {
  // Database handle that every adapter, shared statement, transaction and query in this class is
  // bound to.
  private final RoomDatabase __db;

  // Builds INSERT OR REPLACE statements from a whole entity, so one insert call can either add a
  // row or overwrite the row that holds the same key.
  private final EntityInsertionAdapter<SimpleTodoEntity> __insertionAdapterOfSimpleTodoEntity;

  // Deletes by primary key only, so only the entity's id matters and its other fields are not
  // read.
  private final EntityDeletionOrUpdateAdapter<SimpleTodoEntity> __deletionAdapterOfSimpleTodoEntity;

  // Writes all seven columns of an entity onto the row whose id matches that entity's id.
  private final EntityDeletionOrUpdateAdapter<SimpleTodoEntity> __updateAdapterOfSimpleTodoEntity;

  // Reusable compiled statements, one per loose-argument write method; each is acquired before use
  // and released after it so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCompletion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the three entity adapters and the four shared statements around the given database;
  // nothing is executed against the database here.
  public SimpleTodoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSimpleTodoEntity = new EntityInsertionAdapter<SimpleTodoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a new entity with id 0 is inserted without an
        // explicit key, for example id 0 gives NULL and id 7 stays 7. OR REPLACE makes a
        // conflicting row be removed and replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `simple_todos` (`id`,`title`,`isCompleted`,`sortOrder`,`createdAt`,`updatedAt`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SimpleTodoEntity entity) {
        // Parameter indexes follow the column list order in the query, and the id is always bound
        // even when it is 0, because nullif handles the zero case in SQL.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        // Booleans are stored as integers: true becomes 1 and false becomes 0, which matches the
        // != 0 test used when rows are read back.
        final int _tmp = entity.isCompleted() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getSortOrder());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
    this.__deletionAdapterOfSimpleTodoEntity = new EntityDeletionOrUpdateAdapter<SimpleTodoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `simple_todos` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SimpleTodoEntity entity) {
        // Only the key is bound, matching the single placeholder in the DELETE query.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfSimpleTodoEntity = new EntityDeletionOrUpdateAdapter<SimpleTodoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement. When no row has the given id,
        // nothing is changed and no error is raised.
        return "UPDATE OR ABORT `simple_todos` SET `id` = ?,`title` = ?,`isCompleted` = ?,`sortOrder` = ?,`createdAt` = ?,`updatedAt` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SimpleTodoEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        final int _tmp = entity.isCompleted() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getSortOrder());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        // The id is bound twice, once as the new value for the id column and once in the WHERE
        // clause, so an update never moves a row to another key.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM simple_todos WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSoftDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The row is kept and only flagged, and updatedAt gets the caller's timestamp, so the
        // change can still be picked up by getChangedSince.
        final String _query = "UPDATE simple_todos SET deleted = 1, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCompletion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only the completion flag and the timestamp, leaving the title, sort order and
        // soft-delete flag as they are.
        final String _query = "UPDATE simple_todos SET isCompleted = ?, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so rows that are only soft-deleted are removed as well.
        final String _query = "DELETE FROM simple_todos";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SimpleTodoEntity todo, final Continuation<? super Long> $completion) {
    // The true argument marks the call as transactional for Room, and the callable also opens its
    // own transaction around the insert.
    return CoroutinesRoom.execute(__db, true,
        new Callable<Long>() {
          @Override
          @NonNull
          public Long call() throws Exception {
            __db.beginTransaction();
            try {
              // Returns the row id of the inserted or replacing row, which is the id the database
              // assigned when the entity's id was 0.
              final Long _result = __insertionAdapterOfSimpleTodoEntity.insertAndReturnId(todo);
              // The transaction only commits when the success mark is set; if the insert throws,
              // endTransaction in the finally block rolls it back and the exception reaches the
              // caller.
              __db.setTransactionSuccessful();
              return _result;
            } finally {
              __db.endTransaction();
            }
          }
        }, $completion);
  }

  @Override
  public Object delete(final SimpleTodoEntity todo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            __db.beginTransaction();
            try {
              // The count of deleted rows is not returned, so deleting an entity that no longer
              // exists completes without any signal.
              __deletionAdapterOfSimpleTodoEntity.handle(todo);
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
            }
          }
        }, $completion);
  }

  @Override
  public Object update(final SimpleTodoEntity todo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            __db.beginTransaction();
            try {
              // Any entity field that is not set replaces the stored value, because the update
              // writes every column of the row.
              __updateAdapterOfSimpleTodoEntity.handle(todo);
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
            }
          }
        }, $completion);
  }

  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            // Binding happens before the transaction starts, and the outer finally always releases
            // the statement so later calls can reuse it even after a failure.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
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

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            // Takes no arguments, so the statement is run exactly as compiled.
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

  @Override
  public Flow<List<SimpleTodoEntity>> getAll() {
    // Rows flagged deleted are excluded, and ties in sortOrder are ordered by id, for example rows
    // (sortOrder 1, id 5) and (sortOrder 1, id 3) come out as id 3 then id 5.
    final String _sql = "SELECT * FROM simple_todos WHERE deleted = 0 ORDER BY sortOrder ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable and emits a new list each time simple_todos is invalidated by a
    // write, so collectors see the table after every insert, update or delete.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"simple_todos"},
        new Callable<List<SimpleTodoEntity>>() {
          @Override
          @NonNull
          public List<SimpleTodoEntity> call() throws Exception {
            // getColumnIndexOrThrow fails fast if the table lacks one of the seven expected
            // columns, instead of reading the wrong column later.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
              final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
              final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
              final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
              final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
              final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
              // Presizing by the row count avoids growing the list. With no matching rows the loop
              // does not run and an empty list is returned, never null.
              final List<SimpleTodoEntity> _result = new ArrayList<SimpleTodoEntity>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final SimpleTodoEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final boolean _tmpIsCompleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
                // Any nonzero stored value reads back as true, not just 1.
                _tmpIsCompleted = _tmp != 0;
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final boolean _tmpDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_1 != 0;
                // The constructor argument order must match the entity's declared fields, since
                // values are passed by position.
                _item = new SimpleTodoEntity(_tmpId,_tmpTitle,_tmpIsCompleted,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          // The shared query object is released here, when the callable itself is finalized,
          // rather than after each run, because the flow runs the same query again on every
          // invalidation.
          @Override
          public void finalize() {
            _statement.release();
          }
        });
  }

  @Override
  public Object getAllSync(final Continuation<? super List<SimpleTodoEntity>> $completion) {
    // Same filter and ordering as getAll, but it returns one snapshot instead of a stream of
    // updates.
    final String _sql = "SELECT * FROM simple_todos WHERE deleted = 0 ORDER BY sortOrder ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false argument lets the read run without a transaction, and the cancellation signal is
    // passed to Room with the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<List<SimpleTodoEntity>>() {
          @Override
          @NonNull
          public List<SimpleTodoEntity> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
              final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
              final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
              final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
              final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
              final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
              final List<SimpleTodoEntity> _result = new ArrayList<SimpleTodoEntity>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final SimpleTodoEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final boolean _tmpIsCompleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
                _tmpIsCompleted = _tmp != 0;
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final boolean _tmpDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_1 != 0;
                _item = new SimpleTodoEntity(_tmpId,_tmpTitle,_tmpIsCompleted,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
              // The query object is released after its only run, in the same finally block that
              // closes the cursor.
              _statement.release();
            }
          }
        }, $completion);
  }

  @Override
  public Object getChangedSince(final long since,
      final Continuation<? super List<SimpleTodoEntity>> $completion) {
    // The comparison is strict and no deleted filter applies, so soft-deleted rows are included.
    // With since = 1000, a row with updatedAt 1000 is left out and one with 1001 is returned.
    final String _sql = "SELECT * FROM simple_todos WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds the timestamp to argument 1 and creates the cancellation signal
    final CancellationSignal _cancellationSignal = LongArgBinder.bindLong(_statement, 1, since);
    // The signal returned by the binding helper is the one handed to Room for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<List<SimpleTodoEntity>>() {
          @Override
          @NonNull
          public List<SimpleTodoEntity> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
              final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
              final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
              final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
              final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
              final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
              final List<SimpleTodoEntity> _result = new ArrayList<SimpleTodoEntity>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final SimpleTodoEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final boolean _tmpIsCompleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
                _tmpIsCompleted = _tmp != 0;
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final boolean _tmpDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_1 != 0;
                _item = new SimpleTodoEntity(_tmpId,_tmpTitle,_tmpIsCompleted,_tmpSortOrder,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  @Override
  public Object softDeleteById(final long id, final long timestamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteById.acquire();
            int _argIndex = 1;
            // Argument indexes follow the placeholder order in the query: the timestamp first,
            // then the id.
            _stmt.bindLong(_argIndex, timestamp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            try {
              __db.beginTransaction();
              try {
                // A missing id updates zero rows and still completes normally.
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

  @Override
  public Object updateCompletion(final long id, final boolean isCompleted, final long timestamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompletion.acquire();
            int _argIndex = 1;
            // The flag is bound as 1 or 0, the same encoding used by the adapters and checked when
            // reading.
            final int _tmp = isCompleted ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, timestamp);
            _argIndex = 3;
            // The id goes last because the WHERE placeholder comes after the two SET placeholders.
            _stmt.bindLong(_argIndex, id);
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
              __preparedStmtOfUpdateCompletion.release(_stmt);
            }
          }
        }, $completion);
  }

  // Returns an empty list because every column maps to a long, int or String directly, or to a
  // boolean stored as an integer, so no type converter classes are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
