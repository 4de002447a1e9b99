/*
 * Maintains the kid_sync_map table, which links a row's local numeric id to a sync string id and a
 * server id for a given table name (tbl) and family. Writes run through CoroutinesRoom.execute
 * with its transaction flag set, each inside an explicit begin/commit/end block; the fixed-text
 * writes reuse one compiled statement held in a field. Reads borrow a pooled query, bind arguments
 * by 1-based position, and read a single column from the first row. Each method takes a Kotlin
 * Continuation, so the work runs off the caller and the result resumes the suspended caller.
 */
package com.norrano.zltx.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KidSyncMapDao_Impl implements KidSyncMapDao {
  private final RoomDatabase __db;

  // Insert adapter for whole mapping rows; it builds its SQL once and binds one entity per call.
  private final EntityInsertionAdapter<KidSyncMapEntity> __insertionAdapterOfKidSyncMapEntity;

  // Each SharedSQLiteStatement holds one compiled statement that is lent out by acquire and must
  // come back through release, so a call made while it is lent gets a separate statement instead
  // of sharing bound arguments.
  private final SharedSQLiteStatement __preparedStmtOfClearSyncMapByFamily;

  private final SharedSQLiteStatement __preparedStmtOfClearSyncMapAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncMapServerId;

  public KidSyncMapDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKidSyncMapEntity = new EntityInsertionAdapter<KidSyncMapEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 gets a key
        // assigned by the database instead of overwriting a row with id 0. OR REPLACE makes a
        // conflicting existing row give way to the new one rather than failing the insert.
        return "INSERT OR REPLACE INTO `kid_sync_map` (`id`,`tbl`,`localId`,`syncId`,`serverId`,`familyId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KidSyncMapEntity entity) {
        // Positions 1 to 6 must match the column list order above; for example, the value of
        // getSyncId goes to position 4, the syncId column.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTbl());
        statement.bindLong(3, entity.getLocalId());
        statement.bindString(4, entity.getSyncId());
        statement.bindLong(5, entity.getServerId());
        statement.bindLong(6, entity.getFamilyId());
      }
    };
    this.__preparedStmtOfClearSyncMapByFamily = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM kid_sync_map WHERE tbl = ? AND familyId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearSyncMapAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM kid_sync_map";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncMapServerId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE kid_sync_map SET serverId = ? WHERE tbl = ? AND syncId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final KidSyncMapEntity map, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable on its transaction executor, so this write is
    // serialized with the other writes of this database.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The insert runs in its own transaction; if it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfKidSyncMapEntity.insert(map);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLocalIdBySyncId(final String tbl, final String syncId, final Continuation<? super Long> $completion) {
    // LIMIT 1 with no ORDER BY means that if several rows share this tbl and syncId, SQLite picks
    // which row's localId comes back.
    final String _sql = "SELECT localId FROM kid_sync_map WHERE tbl = ? AND syncId = ? LIMIT 1";
    // Borrows a pooled query with two argument slots; the finally block below returns it to the
    // pool once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tbl);
    _argIndex++;
    _statement.bindString(_argIndex, syncId);
    _argIndex++;
    // The signal lets Room abort the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // The result is null both when no row matches and when the matched row stores NULL in
          // localId, so callers cannot tell these two cases apart.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, because the pooled query may be
          // handed to another caller right after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSyncIdByLocalId(final String tbl, final long localId, final Continuation<? super String> $completion) {
    // Reverse lookup of the syncId query above: from a local id to its sync string, null when
    // absent; rows are told apart by both tbl and localId.
    final String _sql = "SELECT syncId FROM kid_sync_map WHERE tbl = ? AND localId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tbl);
    _argIndex++;
    _statement.bindLong(_argIndex, localId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = _tmp;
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
  public Object getLocalIdByServerId(final String tbl, final long serverId, final Continuation<? super Long> $completion) {
    // Maps a server id back to the local id within one tbl; as above, a missing row or a NULL
    // column both yield null.
    final String _sql = "SELECT localId FROM kid_sync_map WHERE tbl = ? AND serverId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tbl);
    _argIndex++;
    _statement.bindLong(_argIndex, serverId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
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
  public Object clearSyncMapByFamily(final String tbl, final long familyId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Arguments are bound before the transaction opens; the outer finally still releases the
        // statement if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSyncMapByFamily.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, tbl);
        _argIndex++;
        _stmt.bindLong(_argIndex, familyId);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            // Deletes only rows matching both tbl and familyId, so mappings of other families or
            // other tables stay; if nothing matches, no row changes and no error is raised.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearSyncMapByFamily.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearSyncMapAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSyncMapAll.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            // Removes every mapping of every table and family in one statement.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearSyncMapAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSyncMapServerId(final String tbl, final String syncId, final long serverId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // serverId goes to slot 1 because the SET placeholder comes before the two WHERE
        // placeholders in the SQL text.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncMapServerId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, serverId);
        _argIndex++;
        _stmt.bindString(_argIndex, tbl);
        _argIndex++;
        _stmt.bindString(_argIndex, syncId);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            // Updates every row with this tbl and syncId, not just the first; if none match, the
            // call completes without changing anything.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSyncMapServerId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns an empty list because none of this class's columns needs a Room type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
