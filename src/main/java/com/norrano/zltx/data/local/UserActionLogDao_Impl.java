/*
 * Stores and reads user action log rows in a Room database through suspending calls. Insert and
 * the cleanup delete each run in a write transaction: insert binds an entity's ten fields into an
 * INSERT OR REPLACE, and cleanup removes old rows using a separate age cutoff for each priority.
 * The two read methods bind a time argument into a pooled query, walk the cursor and build one
 * entity per row, then close the cursor and release the query in finally blocks. Each method hands
 * its callable to CoroutinesRoom, which runs it and resumes the given Continuation with the
 * result.
 */
package com.norrano.zltx.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserActionLogDao_Impl implements UserActionLogDao {
   private final RoomDatabase __db;

   /**
    * Created once per DAO and reused by every insert call; it pairs the SQL text with the
    * entity-to-column binding below.
    */
   private final EntityInsertionAdapter<UserActionLogEntity> __insertionAdapterOfUserActionLogEntity;

   /**
    * A statement shared across cleanOldLogs calls; acquire and release around each use let the
    * compiled DELETE be reused rather than prepared each time.
    */
   private final SharedSQLiteStatement __preparedStmtOfCleanOldLogs;

   public UserActionLogDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfUserActionLogEntity = new EntityInsertionAdapter<UserActionLogEntity>(__db) {
         @Override
         public String createQuery() {
            // OR REPLACE makes an insert whose key already exists overwrite that row. nullif binds
            // an id of 0 as NULL instead of 0, which leaves the key to the table's own rule.
            return "INSERT OR REPLACE INTO `user_action_logs` (`id`,`module`,`action`,`targetId`,`summary`,`detailJson`,`priority`,`timestamp`,`updatedAt`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final UserActionLogEntity entity) {
            // Placeholder indexes 1 to 10 must follow the column order in createQuery; if either
            // is reordered alone, fields land in the wrong columns.
            statement.bindLong(1, entity.getId());
            statement.bindString(2, entity.getModule());
            statement.bindString(3, entity.getAction());
            statement.bindString(4, entity.getTargetId());
            statement.bindString(5, entity.getSummary());
            // detailJson is the only optional field here. The other strings go straight to
            // bindString, which does not accept null, so they must be set.
            if (entity.getDetailJson() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getDetailJson());
            }
            statement.bindLong(7, entity.getPriority());
            statement.bindLong(8, entity.getTimestamp());
            statement.bindLong(9, entity.getUpdatedAt());
            // Booleans are written as 1 or 0; the readers below map any non-zero value back to
            // true.
            final int _tmp = entity.getDeleted() ? 1 : 0;
            statement.bindLong(10, _tmp);
         }
      };
      this.__preparedStmtOfCleanOldLogs = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // The first placeholder is the cutoff for priority 2 rows and the second is the cutoff
            // for priority 1 rows; rows with any other priority are never deleted here. Example:
            // with cutoffs 100 and 50, a priority 2 row at timestamp 80 is deleted, while a
            // priority 1 row at 80 is kept.
            final String _query = "\n"
                    + "        DELETE FROM user_action_logs \n"
                    + "        WHERE (priority = 2 AND timestamp < ?) \n"
                    + "           OR (priority = 1 AND timestamp < ?)\n"
                    + "    ";
            return _query;
         }
      };
   }

   @Override
   public Object insert(final UserActionLogEntity log, final Continuation<? super Unit> $completion) {
      // true runs the callable as a transaction write; the caller suspends until it returns Unit
      // or throws.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // setTransactionSuccessful runs only if the insert returns. If insert throws,
          // endTransaction in the finally rolls the write back.
          __db.beginTransaction();
          try {
            __insertionAdapterOfUserActionLogEntity.insert(log);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, $completion);
   }

   @Override
   public Object cleanOldLogs(final long threeMonthsAgo, final long oneYearAgo,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // The shared statement is taken here and must reach release in the outer finally, so a
          // later call can take it again.
          final SupportSQLiteStatement _stmt = __preparedStmtOfCleanOldLogs.acquire();
          int _argIndex = 1;
          // Index 1 gets threeMonthsAgo, the priority 2 cutoff, and index 2 gets oneYearAgo, the
          // priority 1 cutoff, matching the order of the placeholders. Both are bound before the
          // transaction opens.
          _stmt.bindLong(_argIndex, threeMonthsAgo);
          _argIndex = 2;
          _stmt.bindLong(_argIndex, oneYearAgo);
          try {
            __db.beginTransaction();
            try {
              // runs the DELETE statement
              _stmt.executeUpdateDelete();
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
            }
          } finally {
            // Returning the statement lets the next cleanOldLogs call reuse it.
            __preparedStmtOfCleanOldLogs.release(_stmt);
          }
        }
      }, $completion);
   }

   @Override
   public Object getChangedSince(final long lastSyncTime,
       final Continuation<? super List<UserActionLogEntity>> $completion) {
      // Strict greater-than: with lastSyncTime 1000, a row updated at 1001 is returned and one at
      // 1000 is not. Rows flagged deleted are not filtered out.
      final String _sql = "SELECT * FROM user_action_logs WHERE updatedAt > ?";
      // Takes a pooled query with one argument slot; it is released in the finally block after the
      // cursor is closed.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // Binds lastSyncTime at index 1 and gets the signal that CoroutinesRoom uses to abort the
      // query if the coroutine is cancelled.
      final CancellationSignal _cancellationSignal = LongArgBinder.bindLong(_statement, 1, lastSyncTime);
      // false runs the read outside a transaction.
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserActionLogEntity>>() {
        @Override
        public List<UserActionLogEntity> call() throws Exception {
          // false asks for the cursor to be read directly rather than copied first; the cursor is
          // used only inside this try.
          Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws at once if the result lacks a column.
            final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _columnIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
            final int _columnIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _columnIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
            final int _columnIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _columnIndexOfDetailJson = CursorUtil.getColumnIndexOrThrow(_cursor, "detailJson");
            final int _columnIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _columnIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _columnIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _columnIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            // getCount sizes the list ahead of time; a query with no matches returns an empty
            // list, not null.
            final List<UserActionLogEntity> _result = new ArrayList<UserActionLogEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UserActionLogEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_columnIndexOfId);
              final String _tmpModule;
              _tmpModule = _cursor.getString(_columnIndexOfModule);
              final String _tmpAction;
              _tmpAction = _cursor.getString(_columnIndexOfAction);
              final String _tmpTargetId;
              _tmpTargetId = _cursor.getString(_columnIndexOfTargetId);
              final String _tmpSummary;
              _tmpSummary = _cursor.getString(_columnIndexOfSummary);
              final String _tmpDetailJson;
              // Only detailJson gets a NULL check; the other text columns are read with getString
              // directly.
              if (_cursor.isNull(_columnIndexOfDetailJson)) {
                _tmpDetailJson = null;
              } else {
                _tmpDetailJson = _cursor.getString(_columnIndexOfDetailJson);
              }
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_columnIndexOfPriority);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_columnIndexOfTimestamp);
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_columnIndexOfUpdatedAt);
              final boolean _tmpDeleted;
              final int _tmp;
              _tmp = _cursor.getInt(_columnIndexOfDeleted);
              // Any non-zero integer becomes true, matching the 1 or 0 that the insert binding
              // writes.
              _tmpDeleted = _tmp != 0;
              _item = new UserActionLogEntity(_tmpId,_tmpModule,_tmpAction,_tmpTargetId,_tmpSummary,_tmpDetailJson,_tmpPriority,_tmpTimestamp,_tmpUpdatedAt,_tmpDeleted);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
            // The query is used once, so it goes back to Room's pool as soon as the cursor closes.
            _statement.release();
          }
        }
      }, $completion);
   }

   @Override
   public Object getLogsSince(final long startTime,
       final Continuation<? super List<UserActionLogEntity>> $completion) {
      // Unlike getChangedSince, this skips rows flagged deleted, compares timestamp rather than
      // updatedAt, uses an inclusive bound and lists the newest first. Example: with startTime
      // 500, a row at 500 is kept and one at 499 is dropped.
      final String _sql = "SELECT * FROM user_action_logs WHERE deleted = 0 AND timestamp >= ? ORDER BY timestamp DESC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // Binding happens before execute, so the argument is in place when the callable runs.
      final CancellationSignal _cancellationSignal = LongArgBinder.bindLong(_statement, 1, startTime);
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserActionLogEntity>>() {
        @Override
        public List<UserActionLogEntity> call() throws Exception {
          Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _columnIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
            final int _columnIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _columnIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
            final int _columnIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _columnIndexOfDetailJson = CursorUtil.getColumnIndexOrThrow(_cursor, "detailJson");
            final int _columnIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _columnIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _columnIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _columnIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            // Rows are added in cursor order, so the list keeps the descending timestamp order
            // from the SQL.
            final List<UserActionLogEntity> _result = new ArrayList<UserActionLogEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UserActionLogEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_columnIndexOfId);
              final String _tmpModule;
              _tmpModule = _cursor.getString(_columnIndexOfModule);
              final String _tmpAction;
              _tmpAction = _cursor.getString(_columnIndexOfAction);
              final String _tmpTargetId;
              _tmpTargetId = _cursor.getString(_columnIndexOfTargetId);
              final String _tmpSummary;
              _tmpSummary = _cursor.getString(_columnIndexOfSummary);
              final String _tmpDetailJson;
              if (_cursor.isNull(_columnIndexOfDetailJson)) {
                _tmpDetailJson = null;
              } else {
                _tmpDetailJson = _cursor.getString(_columnIndexOfDetailJson);
              }
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_columnIndexOfPriority);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_columnIndexOfTimestamp);
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_columnIndexOfUpdatedAt);
              final boolean _tmpDeleted;
              final int _tmp;
              _tmp = _cursor.getInt(_columnIndexOfDeleted);
              // As in the insert binding, any non-zero value in deleted reads as true, although
              // the WHERE clause only returns rows with 0.
              _tmpDeleted = _tmp != 0;
              _item = new UserActionLogEntity(_tmpId,_tmpModule,_tmpAction,_tmpTargetId,_tmpSummary,_tmpDetailJson,_tmpPriority,_tmpTimestamp,_tmpUpdatedAt,_tmpDeleted);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing the cursor before releasing the query keeps the pooled query from being
            // reused while its rows are still being read.
            _cursor.close();
            _statement.release();
          }
        }
      }, $completion);
   }

   /**
    * Returns an empty list because every column maps to a long, int, boolean or String, so no type
    * converters are involved.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
