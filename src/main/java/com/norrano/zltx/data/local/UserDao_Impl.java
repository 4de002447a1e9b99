/*
 * Keeps the local user record in a Room users table: it inserts or replaces a user, clears the
 * table, lists users changed after a sync time and observes the current user as a Flow. Writes run
 * in transactions through CoroutinesRoom, and reads map each cursor row field by field into a
 * UserEntity. Optional strings turn SQL NULL into null, and 0/1 integers turn into booleans. The
 * Flow query is prepared once and runs again whenever the users table changes, so its statement
 * outlives any single read and is released only on finalize.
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
import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDao_Impl implements UserDao {
   private final RoomDatabase __db;

   /**
    * Created once per DAO and reused by each insert; it holds the SQL and the twelve-field
    * binding.
    */
   private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

   /**
    * A statement shared across clear calls; it is acquired and released around each call.
    */
   private final SharedSQLiteStatement __preparedStmtOfClear;

   public UserDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
         @Override
         public String createQuery() {
            // OR REPLACE overwrites a row whose key already exists. Unlike the log insert, id is
            // bound exactly as given, so an id of 0 is written as 0.
            return "INSERT OR REPLACE INTO `users` (`id`,`username`,`phone`,`email`,`avatarUrl`,`localAvatarPath`,`isVip`,`vipExpireDate`,`token`,`refreshToken`,`updatedAt`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final UserEntity entity) {
            // Indexes 1 to 12 must follow the column list in createQuery; moving one without the
            // other shifts the data into the wrong columns.
            statement.bindLong(1, entity.getId());
            statement.bindString(2, entity.getUsername());
            statement.bindString(3, entity.getPhone());
            // email, avatarUrl, localAvatarPath and vipExpireDate can be null and are bound as
            // NULL. username, phone, token and refreshToken go straight to bindString, which does
            // not accept null, so they must be set.
            if (entity.getEmail() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getEmail());
            }
            if (entity.getAvatarUrl() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getAvatarUrl());
            }
            if (entity.getLocalAvatarPath() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getLocalAvatarPath());
            }
            // isVip and deleted are stored as 1 or 0 and read back as true for any non-zero value.
            final int _tmp = entity.isVip() ? 1 : 0;
            statement.bindLong(7, _tmp);
            // vipExpireDate is a String, not a number, so the column holds whatever text the
            // entity carries.
            if (entity.getVipExpireDate() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getVipExpireDate());
            }
            statement.bindString(9, entity.getToken());
            statement.bindString(10, entity.getRefreshToken());
            statement.bindLong(11, entity.getUpdatedAt());
            final int _tmp_1 = entity.getDeleted() ? 1 : 0;
            statement.bindLong(12, _tmp_1);
         }
      };
      this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // No WHERE clause, so every row is removed, including rows flagged deleted.
            final String _query = "DELETE FROM users";
            return _query;
         }
      };
   }

   @Override
   public Object insert(final UserEntity user, final Continuation<? super Unit> $completion) {
      // true runs this as a transaction write; the caller suspends until Unit is returned.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
          // back the write.
          __db.beginTransaction();
          try {
            __insertionAdapterOfUserEntity.insert(user);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, $completion);
   }

   @Override
   public Object clear(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // The shared statement must reach release in the outer finally even when the delete
          // throws, so later clear calls can acquire it.
          final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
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
            // Returning the statement lets the next clear call reuse it.
            __preparedStmtOfClear.release(_stmt);
          }
        }
      }, $completion);
   }

   @Override
   public Object getChangedSince(final long lastSyncTime,
       final Continuation<? super List<UserEntity>> $completion) {
      // Strict greater-than: with lastSyncTime 1000, a user updated at 1000 is left out and one at
      // 1001 is returned. Rows flagged deleted are included.
      final String _sql = "SELECT * FROM users WHERE updatedAt > ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // Binds lastSyncTime at index 1 and gets the signal that lets cancelling the coroutine abort
      // the query.
      final CancellationSignal _cancellationSignal = LongArgBinder.bindLong(_statement, 1, lastSyncTime);
      // false runs the read outside a transaction.
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserEntity>>() {
        @Override
        public List<UserEntity> call() throws Exception {
          // The cursor is closed and the query released in finally, whether the mapping finishes
          // or throws.
          Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once before the loop; a missing column throws
            // here instead of returning partial rows.
            final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _columnIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _columnIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _columnIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _columnIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
            final int _columnIndexOfLocalAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localAvatarPath");
            final int _columnIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
            final int _columnIndexOfVipExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExpireDate");
            final int _columnIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _columnIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
            final int _columnIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _columnIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            // getCount sizes the list ahead of time; no matches give an empty list, never null.
            final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UserEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_columnIndexOfId);
              final String _tmpUsername;
              _tmpUsername = _cursor.getString(_columnIndexOfUsername);
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_columnIndexOfPhone);
              final String _tmpEmail;
              // Nullable columns are checked with isNull first, so SQL NULL becomes a Java null
              // rather than whatever getString would return.
              if (_cursor.isNull(_columnIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_columnIndexOfEmail);
              }
              final String _tmpAvatarUrl;
              if (_cursor.isNull(_columnIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = _cursor.getString(_columnIndexOfAvatarUrl);
              }
              final String _tmpLocalAvatarPath;
              if (_cursor.isNull(_columnIndexOfLocalAvatarPath)) {
                _tmpLocalAvatarPath = null;
              } else {
                _tmpLocalAvatarPath = _cursor.getString(_columnIndexOfLocalAvatarPath);
              }
              final boolean _tmpIsVip;
              final int _tmp;
              // Any non-zero value counts as VIP, matching the 1 written for true.
              _tmp = _cursor.getInt(_columnIndexOfIsVip);
              _tmpIsVip = _tmp != 0;
              final String _tmpVipExpireDate;
              if (_cursor.isNull(_columnIndexOfVipExpireDate)) {
                _tmpVipExpireDate = null;
              } else {
                _tmpVipExpireDate = _cursor.getString(_columnIndexOfVipExpireDate);
              }
              final String _tmpToken;
              _tmpToken = _cursor.getString(_columnIndexOfToken);
              final String _tmpRefreshToken;
              _tmpRefreshToken = _cursor.getString(_columnIndexOfRefreshToken);
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_columnIndexOfUpdatedAt);
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_columnIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              // The constructor takes fields in the same order as the table columns; a field added
              // to one needs adding to both the reads and the binding.
              _item = new UserEntity(_tmpId,_tmpUsername,_tmpPhone,_tmpEmail,_tmpAvatarUrl,_tmpLocalAvatarPath,_tmpIsVip,_tmpVipExpireDate,_tmpToken,_tmpRefreshToken,_tmpUpdatedAt,_tmpDeleted);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
            // The query is used once, so it goes back to Room's pool right after the cursor
            // closes.
            _statement.release();
          }
        }
      }, $completion);
   }

   @Override
   public Flow<UserEntity> getCurrentUser() {
      // Only rows with deleted = 0 qualify. LIMIT 1 has no ORDER BY, so when several live rows
      // exist, SQLite's row order decides which one comes back.
      final String _sql = "SELECT * FROM users WHERE deleted = 0 LIMIT 1";
      // This query has no arguments. It is acquired once for the whole life of the Flow, not once
      // per emission.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // createFlow watches the users table and runs the callable again after each change, emitting
      // the new result; false means the read does not run in a transaction.
      return CoroutinesRoom.createFlow(__db, false, new String[] {"users"}, new Callable<UserEntity>() {
        @Override
        public UserEntity call() throws Exception {
          // Every run opens a new cursor on the same statement; only the cursor is closed per run.
          Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _columnIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _columnIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _columnIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _columnIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
            final int _columnIndexOfLocalAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localAvatarPath");
            final int _columnIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
            final int _columnIndexOfVipExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExpireDate");
            final int _columnIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _columnIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
            final int _columnIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _columnIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            // This holds at most one entity, because only the first cursor row is read.
            final UserEntity _result;
            // moveToFirst returns false when no live user exists, and the Flow then emits null.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_columnIndexOfId);
              final String _tmpUsername;
              _tmpUsername = _cursor.getString(_columnIndexOfUsername);
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_columnIndexOfPhone);
              final String _tmpEmail;
              if (_cursor.isNull(_columnIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_columnIndexOfEmail);
              }
              final String _tmpAvatarUrl;
              if (_cursor.isNull(_columnIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = _cursor.getString(_columnIndexOfAvatarUrl);
              }
              final String _tmpLocalAvatarPath;
              if (_cursor.isNull(_columnIndexOfLocalAvatarPath)) {
                _tmpLocalAvatarPath = null;
              } else {
                _tmpLocalAvatarPath = _cursor.getString(_columnIndexOfLocalAvatarPath);
              }
              final boolean _tmpIsVip;
              final int _tmp;
              _tmp = _cursor.getInt(_columnIndexOfIsVip);
              _tmpIsVip = _tmp != 0;
              final String _tmpVipExpireDate;
              if (_cursor.isNull(_columnIndexOfVipExpireDate)) {
                _tmpVipExpireDate = null;
              } else {
                _tmpVipExpireDate = _cursor.getString(_columnIndexOfVipExpireDate);
              }
              final String _tmpToken;
              _tmpToken = _cursor.getString(_columnIndexOfToken);
              final String _tmpRefreshToken;
              _tmpRefreshToken = _cursor.getString(_columnIndexOfRefreshToken);
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_columnIndexOfUpdatedAt);
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_columnIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              _result = new UserEntity(_tmpId,_tmpUsername,_tmpPhone,_tmpEmail,_tmpAvatarUrl,_tmpLocalAvatarPath,_tmpIsVip,_tmpVipExpireDate,_tmpToken,_tmpRefreshToken,_tmpUpdatedAt,_tmpDeleted);
            } else {
              _result = null;
            }
            return _result;
          } finally {
            // Only the cursor is closed here; the statement stays acquired because later runs
            // reuse it.
            _cursor.close();
          }
        }

        // The statement is released only when this callable is finalized, since every emission of
        // the Flow reuses it.
        @Override
        public void finalize() {
          _statement.release();
        }
      });
   }

   /**
    * Returns an empty list because every column maps to a long, boolean or String, so no type
    * converters are involved.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
