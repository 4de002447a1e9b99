/*
 * Reads and writes the shift_definitions table, where each row is one named shift belonging to a
 * group, with start and end times, a color, a sort position, an update timestamp and a deleted
 * flag. Three adapters turn a whole entity into insert, update-by-id and delete-by-id statements,
 * and two reusable statements delete by group or delete every row. Queries copy cursor rows into
 * new entities through one shared mapping pattern, reading the deleted flag as an int. Most group
 * reads skip rows flagged deleted, while getAll, getById and getChangedSince return them too.
 * getByGroupFlow re-runs its query whenever Room reports a change to the table; every other method
 * is a one-shot suspend call.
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
public final class ShiftDefinitionDao_Impl implements ShiftDefinitionDao {
  private final RoomDatabase __db;

  // Insert adapter shared by insert; its SQL and bind order are defined in the constructor below.
  private final EntityInsertionAdapter<ShiftDefinitionEntity> __insertionAdapterOfShiftDefinitionEntity;

  // Update and delete adapters both locate the target row only by the entity's id, so the other
  // fields of a passed entity do not affect which row is hit.
  private final EntityDeletionOrUpdateAdapter<ShiftDefinitionEntity> __updateAdapterOfShiftDefinitionEntity;

  private final EntityDeletionOrUpdateAdapter<ShiftDefinitionEntity> __deletionAdapterOfShiftDefinitionEntity;

  // Reusable compiled statements for the bulk deletes; each is acquired, bound and released within
  // one call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShiftDefinitionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShiftDefinitionEntity = new EntityInsertionAdapter<ShiftDefinitionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif maps an id of 0 to NULL so the database assigns a fresh key for a new definition;
        // OR REPLACE makes an entity with an existing id replace that row instead of failing.
        return "INSERT OR REPLACE INTO `shift_definitions` (`id`,`groupId`,`name`,`startTime`,`endTime`,`colorHex`,`sortOrder`,`updatedAt`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftDefinitionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getStartTime());
        statement.bindString(5, entity.getEndTime());
        statement.bindString(6, entity.getColorHex());
        statement.bindLong(7, entity.getSortOrder());
        statement.bindLong(8, entity.getUpdatedAt());
        // The boolean deleted flag is stored as an integer, 1 for true and 0 for false, which the
        // queries below compare against 0.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    this.__updateAdapterOfShiftDefinitionEntity = new EntityDeletionOrUpdateAdapter<ShiftDefinitionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure cancel this statement and throw; when no row has the
        // given id, nothing is updated and no error is raised.
        return "UPDATE OR ABORT `shift_definitions` SET `id` = ?,`groupId` = ?,`name` = ?,`startTime` = ?,`endTime` = ?,`colorHex` = ?,`sortOrder` = ?,`updatedAt` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftDefinitionEntity entity) {
        // The id is bound twice: slot 1 rewrites the id column with its own value, and slot 10
        // feeds the WHERE clause that chooses the row.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getStartTime());
        statement.bindString(5, entity.getEndTime());
        statement.bindString(6, entity.getColorHex());
        statement.bindLong(7, entity.getSortOrder());
        statement.bindLong(8, entity.getUpdatedAt());
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.getId());
      }
    };
    this.__deletionAdapterOfShiftDefinitionEntity = new EntityDeletionOrUpdateAdapter<ShiftDefinitionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Hard delete by primary key only; it removes the row outright rather than setting the
        // deleted flag.
        return "DELETE FROM `shift_definitions` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftDefinitionEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByGroup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM shift_definitions WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM shift_definitions";
        return _query;
      }
    };
  }

  @Override
  public Object getByGroup(final long groupId, final Continuation<? super List<ShiftDefinitionEntity>> $completion) {
    // Soft-deleted rows (deleted = 1) are filtered out and the rest come back in ascending
    // sortOrder; rows with equal sortOrder have no defined relative order.
    final String _sql = "SELECT * FROM shift_definitions WHERE groupId = ? AND deleted = 0 ORDER BY sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftDefinitionEntity>>() {
      @Override
      @NonNull
      public List<ShiftDefinitionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop; a missing column throws
          // here instead of returning wrongly mapped entities.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The list is presized to the cursor's row count; an unknown group yields an empty list,
          // never null.
          final List<ShiftDefinitionEntity> _result = new ArrayList<ShiftDefinitionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftDefinitionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            // Any nonzero stored value reads as true, so a value of 2 would still mark the shift
            // as deleted.
            _tmpDeleted = _tmp != 0;
            // The constructor's argument order must follow the entity's declared parameters;
            // swapping the two time strings would compile without complaint but invert the shift.
            _item = new ShiftDefinitionEntity(_tmpId,_tmpGroupId,_tmpName,_tmpStartTime,_tmpEndTime,_tmpColorHex,_tmpSortOrder,_tmpUpdatedAt,_tmpDeleted);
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
  public Object getAll(final Continuation<? super List<ShiftDefinitionEntity>> $completion) {
    // Unlike getByGroup, this returns every definition of every group, including those flagged
    // deleted, ordered by sortOrder.
    final String _sql = "SELECT * FROM shift_definitions ORDER BY sortOrder";
    // Zero argument slots are needed because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftDefinitionEntity>>() {
      @Override
      @NonNull
      public List<ShiftDefinitionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftDefinitionEntity> _result = new ArrayList<ShiftDefinitionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftDefinitionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new ShiftDefinitionEntity(_tmpId,_tmpGroupId,_tmpName,_tmpStartTime,_tmpEndTime,_tmpColorHex,_tmpSortOrder,_tmpUpdatedAt,_tmpDeleted);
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
  public Object insert(final ShiftDefinitionEntity definition, final Continuation<? super Long> $completion) {
    // Runs on Room's transaction executor so the insert and the read of its new row id happen
    // together.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the row id of the inserted row; for an entity with id 0 this
          // is the key the database just assigned, which callers need for later update or delete
          // calls.
          final Long _result = __insertionAdapterOfShiftDefinitionEntity.insertAndReturnId(definition);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ShiftDefinitionEntity definition, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and executes the UPDATE; the changed-row count it produces is
          // discarded, so a missing id goes unnoticed by the caller.
          __updateAdapterOfShiftDefinitionEntity.handle(definition);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ShiftDefinitionEntity definition, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Physically removes the row with this entity's id; to keep the row for change tracking,
          // callers would instead update it with deleted set to true.
          __deletionAdapterOfShiftDefinitionEntity.handle(definition);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final long id, final Continuation<? super ShiftDefinitionEntity> $completion) {
    // Looks up by id regardless of the deleted flag, so a soft-deleted definition is still
    // returned here.
    final String _sql = "SELECT * FROM shift_definitions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShiftDefinitionEntity>() {
      @Override
      @Nullable
      public ShiftDefinitionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final ShiftDefinitionEntity _result;
          // At most one row can match a primary key; when none does, the method yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _result = new ShiftDefinitionEntity(_tmpId,_tmpGroupId,_tmpName,_tmpStartTime,_tmpEndTime,_tmpColorHex,_tmpSortOrder,_tmpUpdatedAt,_tmpDeleted);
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

  @Override
  public Object getRecordCountByShift(final long shiftId, final Continuation<? super Integer> $completion) {
    // Counts rows in shift_records, not shift_definitions, whose shiftId equals the given value,
    // which tells how many records still refer to a shift.
    final String _sql = "SELECT COUNT(*) FROM shift_records WHERE shiftId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shiftId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always yields exactly one row, so the result is the count itself, 0 when no
          // record refers to the shift; the else branch only guards an empty cursor.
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

  @Override
  public Object deleteByGroup(final long groupId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // groupId is bound before the transaction begins; release in the outer finally returns the
        // statement even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroup.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, groupId);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            // Removes all definitions of the group, including those flagged deleted, in a single
            // statement.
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
            // Empties the whole table, all groups and soft-deleted rows included.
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
  public Object getCountByGroup(final long groupId, final Continuation<? super Integer> $completion) {
    // Counts only live definitions of one group, matching the rows getByGroup returns, so for a
    // group with 3 live and 1 deleted rows it yields 3.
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

  @Override
  public Flow<List<ShiftDefinitionEntity>> getByGroupFlow(final long groupId) {
    // Same query and filter as getByGroup, but delivered as a stream that emits a fresh list on
    // each change.
    final String _sql = "SELECT * FROM shift_definitions WHERE groupId = ? AND deleted = 0 ORDER BY sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    // Room observes the shift_definitions table and re-runs this callable after every write to it,
    // emitting the new list each time; writes to other tables do not trigger a rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"shift_definitions"}, new Callable<List<ShiftDefinitionEntity>>() {
      @Override
      @NonNull
      public List<ShiftDefinitionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftDefinitionEntity> _result = new ArrayList<ShiftDefinitionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftDefinitionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new ShiftDefinitionEntity(_tmpId,_tmpGroupId,_tmpName,_tmpStartTime,_tmpEndTime,_tmpColorHex,_tmpSortOrder,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the bound query stays alive because each rerun of
          // the flow reuses it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back only when this callable is reclaimed by the garbage
        // collector, since the flow may keep running it until then.
        _statement.release();
      }
    });
  }

  @Override
  public Object getChangedSince(final long since, final Continuation<? super List<ShiftDefinitionEntity>> $completion) {
    // The comparison is strict: with since = 1000, a row updated at 1000 is left out and one
    // updated at 1001 is returned.
    final String _sql = "SELECT * FROM shift_definitions WHERE updatedAt > ?";
    // Rows come back in no defined order and include those flagged deleted, so a sync pass also
    // sees deletions made after since.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftDefinitionEntity>>() {
      @Override
      @NonNull
      public List<ShiftDefinitionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ShiftDefinitionEntity> _result = new ArrayList<ShiftDefinitionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftDefinitionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new ShiftDefinitionEntity(_tmpId,_tmpGroupId,_tmpName,_tmpStartTime,_tmpEndTime,_tmpColorHex,_tmpSortOrder,_tmpUpdatedAt,_tmpDeleted);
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

  // Empty because every column here maps to a plain long, int, String or boolean without a type
  // converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
