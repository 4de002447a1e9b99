/*
 * Implements the settings-sync DAO on Room for the app_settings_sync table: upsert inserts or
 * replaces a row, deleteAll empties the table, get reads the row with id 1, and getChangedSince
 * lists rows newer than a timestamp. Each method wraps its work in a Callable handed to
 * CoroutinesRoom.execute with the continuation, so the caller suspends while it runs. Both writes
 * pass true as the in-transaction flag and also open an explicit transaction, while the reads pass
 * false. The insertion adapter and delete statement are built once in the constructor and shared
 * by every call.
 */
package com.norrano.zltx.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSettingsSyncDao_Impl implements AppSettingsSyncDao {
  private final RoomDatabase __db;

  // Binds an entity's four fields to INSERT OR REPLACE, so a row that conflicts with an existing
  // one replaces it instead of failing.
  private final EntityInsertionAdapter<AppSettingsSyncEntity> __insertionAdapterOfAppSettingsSyncEntity;

  // One reusable DELETE statement; every execution must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppSettingsSyncDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSettingsSyncEntity = new EntityInsertionAdapter<AppSettingsSyncEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes 1 to 4 used below.
        return "INSERT OR REPLACE INTO `app_settings_sync` (`id`,`settingsJson`,`updatedAt`,`deleted`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AppSettingsSyncEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getSettingsJson());
        statement.bindLong(3, entity.getUpdatedAt());
        // SQLite has no boolean type, so deleted is stored as 1 or 0; the readers turn any nonzero
        // value back into true.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM app_settings_sync";
      }
    };
  }

  @Override
  public Object upsert(final AppSettingsSyncEntity state, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert commits only if setTransactionSuccessful is reached; an exception skips it
        // and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAppSettingsSyncEntity.insert(state);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The outer finally releases the statement even when the delete or transaction throws, so
        // later calls can acquire it again.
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
  public Object get(final Continuation<? super AppSettingsSyncEntity> $completion) {
    // The fixed id treats the table as a single settings row; with no such row the method returns
    // null.
    final String _sql = "SELECT * FROM app_settings_sync WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A fresh signal per call lets cancelling the coroutine abort this query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppSettingsSyncEntity>() {
      @Override
      public AppSettingsSyncEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so a missing column throws instead of reading the wrong
          // field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSettingsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsJson");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final AppSettingsSyncEntity _result;
          // moveToFirst is false on an empty result, which selects the null branch.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSettingsJson;
            _tmpSettingsJson = _cursor.getString(_cursorIndexOfSettingsJson);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _result = new AppSettingsSyncEntity(_tmpId, _tmpSettingsJson, _tmpUpdatedAt, _tmpDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the query object to Room, so each call acquires its own and never
          // reuses one after this point.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getChangedSince(final long ts, final Continuation<? super List<AppSettingsSyncEntity>> $completion) {
    // The comparison is strict: with ts 1000, a row at 1001 is returned but one at exactly 1000 is
    // not.
    final String _sql = "SELECT * FROM app_settings_sync WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // bindLong receives the statement, index 1 and ts, and the CancellationSignal it returns is
    // the one passed to the query.
    final CancellationSignal _cancellationSignal = LongArgBinder.bindLong(_statement, 1, ts);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AppSettingsSyncEntity>>() {
      @Override
      public List<AppSettingsSyncEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSettingsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsJson");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Presized to the row count; no matching rows yield an empty list, never null.
          final List<AppSettingsSyncEntity> _result = new ArrayList<AppSettingsSyncEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppSettingsSyncEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSettingsJson;
            _tmpSettingsJson = _cursor.getString(_cursorIndexOfSettingsJson);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new AppSettingsSyncEntity(_tmpId, _tmpSettingsJson, _tmpUpdatedAt, _tmpDeleted);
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

  // Every column maps directly to int, String, long or boolean, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
