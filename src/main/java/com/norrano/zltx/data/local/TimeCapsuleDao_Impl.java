/*
 * Stores and reads time capsules and their history entries in SQLite through Room, mapping rows of
 * time_capsules and capsule_history to TimeCapsuleEntity and CapsuleHistoryEntity. The constructor
 * builds every write statement once against the shared RoomDatabase. Each write method borrows one
 * of these statements and runs it inside a transaction on Room's coroutine executor. Reads come in
 * two forms: Flow methods that re-run their query whenever their observed table changes, and
 * suspend methods that run once. Soft deletion sets deleted = 1 and stamps updatedAt; most list
 * queries skip such rows, while getById, getAllSync and the two changed-since queries still return
 * them.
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
public final class TimeCapsuleDao_Impl implements TimeCapsuleDao {
  // Every cursor, Flow and transaction in this class runs against this single database. The ten
  // helpers below are tied to it when they are built, so they always write to the same database
  // the readers query.
  private final RoomDatabase __db;

  // Inserts one capsule with all 14 columns. insert() calls it through insertAndReturnId so the
  // caller gets back the row id SQLite used.
  private final EntityInsertionAdapter<TimeCapsuleEntity> __insertionAdapterOfTimeCapsuleEntity;

  // Rewrites every column of one existing capsule, matched by id. Only update() uses it.
  private final EntityDeletionOrUpdateAdapter<TimeCapsuleEntity> __updateAdapterOfTimeCapsuleEntity;

  // Deletes one capsule row by id. Only the entity's id is read, so its other fields may be stale
  // without changing the outcome.
  private final EntityDeletionOrUpdateAdapter<TimeCapsuleEntity> __deletionAdapterOfTimeCapsuleEntity;

  // Fixed-SQL statements are compiled once and shared. acquire() hands out the cached statement
  // and release() must give it back, which every write method below does in an outer finally
  // block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Takes three arguments in the order openedAt, updatedAt, id. markAsOpened binds them in exactly
  // that order.
  private final SharedSQLiteStatement __preparedStmtOfMarkAsOpened;

  // Takes one argument, the event id whose link is cleared.
  private final SharedSQLiteStatement __preparedStmtOfUnbindByEventId;

  // Takes updatedAt first and the capsule id second, matching the order in which softDelete binds
  // them.
  private final SharedSQLiteStatement __preparedStmtOfSoftDelete;

  // Inserts one history entry. insertHistory uses it through insert(), so no row id reaches the
  // caller.
  private final EntityInsertionAdapter<CapsuleHistoryEntity> __insertionAdapterOfCapsuleHistoryEntity;

  // Marks history entries deleted by capsule id rather than by entry id.
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteHistory;

  // Empties capsule_history. The capsule table is left as it is.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  public TimeCapsuleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeCapsuleEntity = new EntityInsertionAdapter<TimeCapsuleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new entity carrying id 0 leaves the
        // key for SQLite to assign, while any other id is written as given. OR REPLACE means a
        // clash on a unique key deletes the old row and writes this one instead of failing. For
        // example, inserting an entity with id 7 when row 7 exists leaves a single row 7 holding
        // the new values.
        return "INSERT OR REPLACE INTO `time_capsules` (`id`,`title`,`content`,`openDate`,`openTime`,`eventId`,`reminderNodes`,`isPrivate`,`isOpened`,`openedAt`,`createdAt`,`updatedAt`,`isArchived`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TimeCapsuleEntity entity) {
        // Placeholders are 1-based and follow the column list in the query. Index 1 is the id that
        // nullif compares with 0.
        statement.bindLong(1, entity.getId());
        // title, content and openDate are bound with no null check, so the entity must supply
        // non-null strings for them. The same holds for reminderNodes, createdAt and updatedAt
        // further down.
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getContent());
        statement.bindString(4, entity.getOpenDate());
        // openTime is one of the three nullable capsule columns. A missing value is stored as SQL
        // NULL, and the readers turn that back into null.
        if (entity.getOpenTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOpenTime());
        }
        // getEventId returns a boxed Long. Passing it straight to bindLong would unbox it, so the
        // null branch must come first to avoid a NullPointerException for a capsule that has no
        // event.
        if (entity.getEventId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getEventId());
        }
        statement.bindString(7, entity.getReminderNodes());
        // Booleans are stored as 1 or 0 integers. Every reader below maps any nonzero value back
        // to true.
        final int _tmp = entity.isPrivate() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.isOpened() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        // openedAt stays NULL until a capsule is opened. markAsOpened fills it in later without
        // going through this adapter.
        if (entity.getOpenedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOpenedAt());
        }
        // In this table, createdAt and updatedAt are text. That is why getChangedSince compares
        // them as strings, unlike the numeric updatedAt of history rows.
        statement.bindString(11, entity.getCreatedAt());
        statement.bindString(12, entity.getUpdatedAt());
        final int _tmp_2 = entity.isArchived() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        // Kotlin exposes the deleted flag as getDeleted rather than isDeleted. It is still stored
        // as 1 or 0 like the other flags.
        final int _tmp_3 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
      }
    };
    this.__updateAdapterOfTimeCapsuleEntity = new EntityDeletionOrUpdateAdapter<TimeCapsuleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw. That exception skips
        // setTransactionSuccessful in update(), so its transaction rolls back. id appears both in
        // SET, at position 1, and in WHERE, at position 15. Both take the same getId() value, so
        // this statement never moves a row to a new key. If no row has that id, nothing is written
        // and no error is raised.
        return "UPDATE OR ABORT `time_capsules` SET `id` = ?,`title` = ?,`content` = ?,`openDate` = ?,`openTime` = ?,`eventId` = ?,`reminderNodes` = ?,`isPrivate` = ?,`isOpened` = ?,`openedAt` = ?,`createdAt` = ?,`updatedAt` = ?,`isArchived` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TimeCapsuleEntity entity) {
        // Positions 1 to 14 must mirror the insert adapter's binding exactly. A column added to
        // the table needs the same index in both adapters and in every cursor reader below.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getContent());
        statement.bindString(4, entity.getOpenDate());
        if (entity.getOpenTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOpenTime());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getEventId());
        }
        statement.bindString(7, entity.getReminderNodes());
        final int _tmp = entity.isPrivate() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.isOpened() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getOpenedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOpenedAt());
        }
        statement.bindString(11, entity.getCreatedAt());
        statement.bindString(12, entity.getUpdatedAt());
        final int _tmp_2 = entity.isArchived() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final int _tmp_3 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        // The 15th placeholder is the WHERE id, which selects the row that the 14 values
        // overwrite.
        statement.bindLong(15, entity.getId());
      }
    };
    this.__deletionAdapterOfTimeCapsuleEntity = new EntityDeletionOrUpdateAdapter<TimeCapsuleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This is a hard delete. Nothing marks the row as deleted first, and the capsule's history
        // rows are not touched.
        return "DELETE FROM `time_capsules` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TimeCapsuleEntity entity) {
        // Only the key is bound. For example, a TimeCapsuleEntity with id 12 and any other
        // contents removes row 12.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every capsule row, soft-deleted or not, in one statement. capsule_history keeps
        // its rows.
        final String _query = "DELETE FROM time_capsules";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsOpened = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE clause tests only id, so any row with that id is marked opened, whatever its
        // deleted flag. It sets isOpened together with both timestamps in one statement, so a
        // reader never sees a row flagged opened with its old openedAt.
        final String _query = "UPDATE time_capsules SET isOpened = 1, openedAt = ?, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnbindByEventId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears the link on every row that points at the event, which may be several capsules.
        // The capsules themselves stay in place with a NULL eventId.
        final String _query = "UPDATE time_capsules SET eventId = NULL WHERE eventId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSoftDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps the row but flags it. The fresh updatedAt lets getChangedSince pick the row up as
        // a change when the new stamp compares greater than the caller's since value.
        final String _query = "UPDATE time_capsules SET deleted = 1, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfCapsuleHistoryEntity = new EntityInsertionAdapter<CapsuleHistoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Uses the same nullif(?, 0) and OR REPLACE pattern as the capsule insert, so a history
        // entry with id 0 gets a key chosen by SQLite.
        return "INSERT OR REPLACE INTO `capsule_history` (`id`,`capsuleId`,`actionType`,`actionDate`,`targetOpenDate`,`note`,`updatedAt`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CapsuleHistoryEntity entity) {
        statement.bindLong(1, entity.getId());
        // capsuleId is a primitive long with no null case. Nothing in this statement checks that a
        // capsule with that id exists.
        statement.bindLong(2, entity.getCapsuleId());
        statement.bindString(3, entity.getActionType());
        statement.bindString(4, entity.getActionDate());
        // targetOpenDate and note are the two nullable history columns. A missing value is bound
        // as SQL NULL, and the history readers return it as null.
        if (entity.getTargetOpenDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTargetOpenDate());
        }
        if (entity.getNote() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNote());
        }
        // Here updatedAt is a number, not text. getHistoryChangedSince therefore compares it
        // numerically.
        statement.bindLong(7, entity.getUpdatedAt());
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
    this.__preparedStmtOfSoftDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Flags every history entry of one capsule at once and gives all of them the same
        // updatedAt. Entries already flagged get the new stamp too.
        final String _query = "UPDATE capsule_history SET deleted = 1, updatedAt = ? WHERE capsuleId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all history rows for all capsules. deleteAll must be called separately to clear
        // capsules.
        final String _query = "DELETE FROM capsule_history";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<TimeCapsuleEntity>> getPendingFlow() {
    final String _sql = "SELECT * FROM time_capsules WHERE isOpened = 0 AND deleted = 0 ORDER BY openDate ASC";
    // The statement has no arguments and is held for the whole life of the Flow, because each
    // re-run of the query reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // createFlow watches time_capsules. Any committed write to that table, including markAsOpened
    // and softDelete, re-runs call() and emits a fresh list. false means the read does not open a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"time_capsules"}, new Callable<List<TimeCapsuleEntity>>() {
      @Override
      @NonNull
      public List<TimeCapsuleEntity> call() throws Exception {
        // Each run opens a new cursor over the same statement. The finally block closes it even if
        // mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if
          // SELECT * does not return a column of that name, for example when the table and the
          // entity fall out of step.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "openDate");
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfReminderNodes = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderNodes");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfIsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "openedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The list is sized to the row count up front. An empty result gives an empty list,
          // never null.
          final List<TimeCapsuleEntity> _result = new ArrayList<TimeCapsuleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimeCapsuleEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpOpenDate;
            _tmpOpenDate = _cursor.getString(_cursorIndexOfOpenDate);
            final String _tmpOpenTime;
            // The isNull test keeps a stored NULL as null instead of passing it through getString.
            if (_cursor.isNull(_cursorIndexOfOpenTime)) {
              _tmpOpenTime = null;
            } else {
              _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
            }
            final Long _tmpEventId;
            // getLong cannot represent SQL NULL. Without this test, a capsule with no event could
            // not be told apart from whatever getLong yields for NULL.
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final String _tmpReminderNodes;
            _tmpReminderNodes = _cursor.getString(_cursorIndexOfReminderNodes);
            final boolean _tmpIsPrivate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
            // Any nonzero integer counts as true. For example, a stored 2 reads as private just
            // like 1.
            _tmpIsPrivate = _tmp != 0;
            final boolean _tmpIsOpened;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpened);
            _tmpIsOpened = _tmp_1 != 0;
            final String _tmpOpenedAt;
            if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
              _tmpOpenedAt = null;
            } else {
              _tmpOpenedAt = _cursor.getString(_cursorIndexOfOpenedAt);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_2 != 0;
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            // The arguments must follow the entity constructor's order. Several neighbours are
            // Strings, so swapping two of them, such as createdAt and updatedAt, would still
            // compile and silently mix up fields.
            _item = new TimeCapsuleEntity(_tmpId,_tmpTitle,_tmpContent,_tmpOpenDate,_tmpOpenTime,_tmpEventId,_tmpReminderNodes,_tmpIsPrivate,_tmpIsOpened,_tmpOpenedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The Flow may run the query any number of times, so the statement cannot be released after
      // one run. It is returned to Room only when this Callable is finalized by the garbage
      // collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TimeCapsuleEntity>> getOpenedFlow() {
    final String _sql = "SELECT * FROM time_capsules WHERE isOpened = 1 AND deleted = 0 ORDER BY openedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // This Flow also watches time_capsules. After markAsOpened, the same row leaves getPendingFlow
    // and appears here, because both Flows re-run on that one write.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"time_capsules"}, new Callable<List<TimeCapsuleEntity>>() {
      @Override
      @NonNull
      public List<TimeCapsuleEntity> call() throws Exception {
        // Row mapping is the same as in getPendingFlow. Only the WHERE filter and the sort order
        // differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "openDate");
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfReminderNodes = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderNodes");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfIsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "openedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<TimeCapsuleEntity> _result = new ArrayList<TimeCapsuleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimeCapsuleEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpOpenDate;
            _tmpOpenDate = _cursor.getString(_cursorIndexOfOpenDate);
            final String _tmpOpenTime;
            if (_cursor.isNull(_cursorIndexOfOpenTime)) {
              _tmpOpenTime = null;
            } else {
              _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final String _tmpReminderNodes;
            _tmpReminderNodes = _cursor.getString(_cursorIndexOfReminderNodes);
            final boolean _tmpIsPrivate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp != 0;
            final boolean _tmpIsOpened;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpened);
            _tmpIsOpened = _tmp_1 != 0;
            final String _tmpOpenedAt;
            if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
              _tmpOpenedAt = null;
            } else {
              _tmpOpenedAt = _cursor.getString(_cursorIndexOfOpenedAt);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_2 != 0;
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            // Each row produces a new entity. Emitted lists hold no references to the lists of
            // earlier runs.
            _item = new TimeCapsuleEntity(_tmpId,_tmpTitle,_tmpContent,_tmpOpenDate,_tmpOpenTime,_tmpEventId,_tmpReminderNodes,_tmpIsPrivate,_tmpIsOpened,_tmpOpenedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This releases the statement held open since the Flow was built, as in getPendingFlow.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<TimeCapsuleEntity> getByEventId(final long eventId) {
    final String _sql = "SELECT * FROM time_capsules WHERE eventId = ? AND deleted = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // eventId is bound once, before the Flow exists. Every re-run therefore queries the same
    // event.
    _statement.bindLong(_argIndex, eventId);
    _argIndex++;
    // The Callable's result is nullable, so a collector must handle null emissions. For example,
    // after unbindByEventId or softDelete the Flow emits null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"time_capsules"}, new Callable<TimeCapsuleEntity>() {
      @Override
      @Nullable
      public TimeCapsuleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "openDate");
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfReminderNodes = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderNodes");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfIsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "openedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final TimeCapsuleEntity _result;
          // moveToFirst is false on an empty result. That branch sets the result to null instead
          // of throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpOpenDate;
            _tmpOpenDate = _cursor.getString(_cursorIndexOfOpenDate);
            final String _tmpOpenTime;
            if (_cursor.isNull(_cursorIndexOfOpenTime)) {
              _tmpOpenTime = null;
            } else {
              _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final String _tmpReminderNodes;
            _tmpReminderNodes = _cursor.getString(_cursorIndexOfReminderNodes);
            final boolean _tmpIsPrivate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp != 0;
            final boolean _tmpIsOpened;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpened);
            _tmpIsOpened = _tmp_1 != 0;
            final String _tmpOpenedAt;
            if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
              _tmpOpenedAt = null;
            } else {
              _tmpOpenedAt = _cursor.getString(_cursorIndexOfOpenedAt);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_2 != 0;
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            _result = new TimeCapsuleEntity(_tmpId,_tmpTitle,_tmpContent,_tmpOpenDate,_tmpOpenTime,_tmpEventId,_tmpReminderNodes,_tmpIsPrivate,_tmpIsOpened,_tmpOpenedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the single-argument statement once the Flow's Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<TimeCapsuleEntity> getById(final long id) {
    final String _sql = "SELECT * FROM time_capsules WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    // Because this watches the whole time_capsules table, a write to any capsule re-runs the query
    // and may emit an entity equal to the last one.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"time_capsules"}, new Callable<TimeCapsuleEntity>() {
      @Override
      @Nullable
      public TimeCapsuleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "openDate");
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfReminderNodes = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderNodes");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfIsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "openedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final TimeCapsuleEntity _result;
          // With LIMIT 1 there is at most one row, so only this first move is needed.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpOpenDate;
            _tmpOpenDate = _cursor.getString(_cursorIndexOfOpenDate);
            final String _tmpOpenTime;
            if (_cursor.isNull(_cursorIndexOfOpenTime)) {
              _tmpOpenTime = null;
            } else {
              _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final String _tmpReminderNodes;
            _tmpReminderNodes = _cursor.getString(_cursorIndexOfReminderNodes);
            final boolean _tmpIsPrivate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp != 0;
            final boolean _tmpIsOpened;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpened);
            _tmpIsOpened = _tmp_1 != 0;
            final String _tmpOpenedAt;
            if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
              _tmpOpenedAt = null;
            } else {
              _tmpOpenedAt = _cursor.getString(_cursorIndexOfOpenedAt);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_2 != 0;
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            _result = new TimeCapsuleEntity(_tmpId,_tmpTitle,_tmpContent,_tmpOpenDate,_tmpOpenTime,_tmpEventId,_tmpReminderNodes,_tmpIsPrivate,_tmpIsOpened,_tmpOpenedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getByIdSync(final long id, final Continuation<? super TimeCapsuleEntity> $completion) {
    final String _sql = "SELECT * FROM time_capsules WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    // The signal is handed to execute, which signals it if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction, so the read runs on Room's query executor rather than its
    // transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TimeCapsuleEntity>() {
      @Override
      @Nullable
      public TimeCapsuleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "openDate");
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfReminderNodes = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderNodes");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfIsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "openedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final TimeCapsuleEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpOpenDate;
            _tmpOpenDate = _cursor.getString(_cursorIndexOfOpenDate);
            final String _tmpOpenTime;
            if (_cursor.isNull(_cursorIndexOfOpenTime)) {
              _tmpOpenTime = null;
            } else {
              _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final String _tmpReminderNodes;
            _tmpReminderNodes = _cursor.getString(_cursorIndexOfReminderNodes);
            final boolean _tmpIsPrivate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp != 0;
            final boolean _tmpIsOpened;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpened);
            _tmpIsOpened = _tmp_1 != 0;
            final String _tmpOpenedAt;
            if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
              _tmpOpenedAt = null;
            } else {
              _tmpOpenedAt = _cursor.getString(_cursorIndexOfOpenedAt);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_2 != 0;
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            _result = new TimeCapsuleEntity(_tmpId,_tmpTitle,_tmpContent,_tmpOpenDate,_tmpOpenTime,_tmpEventId,_tmpReminderNodes,_tmpIsPrivate,_tmpIsOpened,_tmpOpenedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, so the statement is no longer
          // in use when Room takes it back.
          _cursor.close();
          // A one-shot query runs exactly once, so releasing here, in the finally block, returns
          // the statement whether mapping succeeded or threw. This differs from the Flow methods,
          // which release on finalization.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getActiveForReschedule(final Continuation<? super List<TimeCapsuleEntity>> $completion) {
    final String _sql = "SELECT * FROM time_capsules WHERE isOpened = 0 AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TimeCapsuleEntity>>() {
      @Override
      @NonNull
      public List<TimeCapsuleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "openDate");
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfReminderNodes = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderNodes");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfIsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "openedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // An empty table or a table where every capsule is opened or deleted gives an empty
          // list.
          final List<TimeCapsuleEntity> _result = new ArrayList<TimeCapsuleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimeCapsuleEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpOpenDate;
            _tmpOpenDate = _cursor.getString(_cursorIndexOfOpenDate);
            final String _tmpOpenTime;
            if (_cursor.isNull(_cursorIndexOfOpenTime)) {
              _tmpOpenTime = null;
            } else {
              _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final String _tmpReminderNodes;
            _tmpReminderNodes = _cursor.getString(_cursorIndexOfReminderNodes);
            final boolean _tmpIsPrivate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp != 0;
            final boolean _tmpIsOpened;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpened);
            _tmpIsOpened = _tmp_1 != 0;
            final String _tmpOpenedAt;
            if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
              _tmpOpenedAt = null;
            } else {
              _tmpOpenedAt = _cursor.getString(_cursorIndexOfOpenedAt);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_2 != 0;
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            _item = new TimeCapsuleEntity(_tmpId,_tmpTitle,_tmpContent,_tmpOpenDate,_tmpOpenTime,_tmpEventId,_tmpReminderNodes,_tmpIsPrivate,_tmpIsOpened,_tmpOpenedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released as soon as the single run ends, like the other suspend queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllSync(final Continuation<? super List<TimeCapsuleEntity>> $completion) {
    final String _sql = "SELECT * FROM time_capsules";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TimeCapsuleEntity>>() {
      @Override
      @NonNull
      public List<TimeCapsuleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "openDate");
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfReminderNodes = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderNodes");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfIsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "openedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // No filter applies, so the list size equals the number of rows in time_capsules at the
          // moment of the query.
          final List<TimeCapsuleEntity> _result = new ArrayList<TimeCapsuleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimeCapsuleEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpOpenDate;
            _tmpOpenDate = _cursor.getString(_cursorIndexOfOpenDate);
            final String _tmpOpenTime;
            if (_cursor.isNull(_cursorIndexOfOpenTime)) {
              _tmpOpenTime = null;
            } else {
              _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final String _tmpReminderNodes;
            _tmpReminderNodes = _cursor.getString(_cursorIndexOfReminderNodes);
            final boolean _tmpIsPrivate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp != 0;
            final boolean _tmpIsOpened;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpened);
            _tmpIsOpened = _tmp_1 != 0;
            final String _tmpOpenedAt;
            if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
              _tmpOpenedAt = null;
            } else {
              _tmpOpenedAt = _cursor.getString(_cursorIndexOfOpenedAt);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_2 != 0;
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            _item = new TimeCapsuleEntity(_tmpId,_tmpTitle,_tmpContent,_tmpOpenDate,_tmpOpenTime,_tmpEventId,_tmpReminderNodes,_tmpIsPrivate,_tmpIsOpened,_tmpOpenedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpDeleted);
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
  public Object getChangedSince(final String since, final Continuation<? super List<TimeCapsuleEntity>> $completion) {
    final String _sql = "SELECT * FROM time_capsules WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // since is bound with bindString and no null check, so a non-null value is required.
    _statement.bindString(_argIndex, since);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TimeCapsuleEntity>>() {
      @Override
      @NonNull
      public List<TimeCapsuleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "openDate");
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfReminderNodes = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderNodes");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfIsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "openedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Each returned entity carries its deleted flag. A caller applying these changes
          // elsewhere can tell removals from edits that way.
          final List<TimeCapsuleEntity> _result = new ArrayList<TimeCapsuleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimeCapsuleEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpOpenDate;
            _tmpOpenDate = _cursor.getString(_cursorIndexOfOpenDate);
            final String _tmpOpenTime;
            if (_cursor.isNull(_cursorIndexOfOpenTime)) {
              _tmpOpenTime = null;
            } else {
              _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final String _tmpReminderNodes;
            _tmpReminderNodes = _cursor.getString(_cursorIndexOfReminderNodes);
            final boolean _tmpIsPrivate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp != 0;
            final boolean _tmpIsOpened;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpened);
            _tmpIsOpened = _tmp_1 != 0;
            final String _tmpOpenedAt;
            if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
              _tmpOpenedAt = null;
            } else {
              _tmpOpenedAt = _cursor.getString(_cursorIndexOfOpenedAt);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_2 != 0;
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            _item = new TimeCapsuleEntity(_tmpId,_tmpTitle,_tmpContent,_tmpOpenDate,_tmpOpenTime,_tmpEventId,_tmpReminderNodes,_tmpIsPrivate,_tmpIsOpened,_tmpOpenedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpDeleted);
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
  public Object insert(final TimeCapsuleEntity entity, final Continuation<? super Long> $completion) {
    // true marks this as a transactional call, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Each write pairs begin, setTransactionSuccessful and endTransaction. If the insert
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // The insert and the id lookup happen inside the same open transaction, so the returned
          // id belongs to this insert.
          final Long _result = __insertionAdapterOfTimeCapsuleEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final TimeCapsuleEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTimeCapsuleEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final TimeCapsuleEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTimeCapsuleEntity.handle(entity);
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
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally,
        // after endTransaction, so it returns to the pool even when the delete throws.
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

  @Override
  public Object markAsOpened(final long id, final String openedAt, final String updatedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsOpened.acquire();
        int _argIndex = 1;
        // Binding order must follow the placeholders in the query, openedAt then updatedAt then
        // id, not the order of the method's parameters.
        _stmt.bindString(_argIndex, openedAt);
        _argIndex++;
        _stmt.bindString(_argIndex, updatedAt);
        _argIndex++;
        _stmt.bindLong(_argIndex, id);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of affected rows. It is not checked, so a
            // missing id is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkAsOpened.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object unbindByEventId(final long eventId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnbindByEventId.acquire();
        int _argIndex = 1;
        // The single placeholder is the event id. It is bound before the transaction starts.
        _stmt.bindLong(_argIndex, eventId);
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
          __preparedStmtOfUnbindByEventId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object softDelete(final long id, final String updatedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDelete.acquire();
        int _argIndex = 1;
        // updatedAt goes to position 1 and id to position 2, matching the SET-then-WHERE order of
        // the statement.
        _stmt.bindString(_argIndex, updatedAt);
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
          __preparedStmtOfSoftDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertHistory(final CapsuleHistoryEntity history, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCapsuleHistoryEntity.insert(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<CapsuleHistoryEntity>> getHistory(final long capsuleId) {
    final String _sql = "SELECT * FROM capsule_history WHERE capsuleId = ? AND deleted = 0 ORDER BY actionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // capsuleId is bound once, so the Flow follows a single capsule for its whole life.
    _statement.bindLong(_argIndex, capsuleId);
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"capsule_history"}, new Callable<List<CapsuleHistoryEntity>>() {
      @Override
      @NonNull
      public List<CapsuleHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actionDate");
          final int _cursorIndexOfTargetOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetOpenDate");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // A capsule with no history, or only soft-deleted history, emits an empty list.
          final List<CapsuleHistoryEntity> _result = new ArrayList<CapsuleHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CapsuleHistoryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCapsuleId;
            _tmpCapsuleId = _cursor.getLong(_cursorIndexOfCapsuleId);
            final String _tmpActionType;
            _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
            final String _tmpActionDate;
            _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
            final String _tmpTargetOpenDate;
            if (_cursor.isNull(_cursorIndexOfTargetOpenDate)) {
              _tmpTargetOpenDate = null;
            } else {
              _tmpTargetOpenDate = _cursor.getString(_cursorIndexOfTargetOpenDate);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpUpdatedAt;
            // updatedAt is read with getLong here, matching the numeric binding in the history
            // insert adapter.
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new CapsuleHistoryEntity(_tmpId,_tmpCapsuleId,_tmpActionType,_tmpActionDate,_tmpTargetOpenDate,_tmpNote,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the held statement to Room once the Flow's Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllHistorySync(final Continuation<? super List<CapsuleHistoryEntity>> $completion) {
    final String _sql = "SELECT * FROM capsule_history WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CapsuleHistoryEntity>>() {
      @Override
      @NonNull
      public List<CapsuleHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actionDate");
          final int _cursorIndexOfTargetOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetOpenDate");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<CapsuleHistoryEntity> _result = new ArrayList<CapsuleHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CapsuleHistoryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCapsuleId;
            _tmpCapsuleId = _cursor.getLong(_cursorIndexOfCapsuleId);
            final String _tmpActionType;
            _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
            final String _tmpActionDate;
            _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
            final String _tmpTargetOpenDate;
            if (_cursor.isNull(_cursorIndexOfTargetOpenDate)) {
              _tmpTargetOpenDate = null;
            } else {
              _tmpTargetOpenDate = _cursor.getString(_cursorIndexOfTargetOpenDate);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new CapsuleHistoryEntity(_tmpId,_tmpCapsuleId,_tmpActionType,_tmpActionDate,_tmpTargetOpenDate,_tmpNote,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in the finally block after the single run, as in the other suspend queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHistoryChangedSince(final long since, final Continuation<? super List<CapsuleHistoryEntity>> $completion) {
    final String _sql = "SELECT * FROM capsule_history WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Unlike getChangedSince, since is bound as a long, so this comparison is numeric rather than
    // text.
    _statement.bindLong(_argIndex, since);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CapsuleHistoryEntity>>() {
      @Override
      @NonNull
      public List<CapsuleHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCapsuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "capsuleId");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actionDate");
          final int _cursorIndexOfTargetOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetOpenDate");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<CapsuleHistoryEntity> _result = new ArrayList<CapsuleHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CapsuleHistoryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCapsuleId;
            _tmpCapsuleId = _cursor.getLong(_cursorIndexOfCapsuleId);
            final String _tmpActionType;
            _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
            final String _tmpActionDate;
            _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
            final String _tmpTargetOpenDate;
            if (_cursor.isNull(_cursorIndexOfTargetOpenDate)) {
              _tmpTargetOpenDate = null;
            } else {
              _tmpTargetOpenDate = _cursor.getString(_cursorIndexOfTargetOpenDate);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new CapsuleHistoryEntity(_tmpId,_tmpCapsuleId,_tmpActionType,_tmpActionDate,_tmpTargetOpenDate,_tmpNote,_tmpUpdatedAt,_tmpDeleted);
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
  public Object softDeleteHistory(final long capsuleId, final long updatedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteHistory.acquire();
        int _argIndex = 1;
        // updatedAt fills the first placeholder and capsuleId the second, following the
        // statement's SET-then-WHERE order.
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex++;
        _stmt.bindLong(_argIndex, capsuleId);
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
          __preparedStmtOfSoftDeleteHistory.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllHistory(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // This follows the same acquire, transaction, release pattern as deleteAll, so the
        // statement returns to the pool even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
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
          __preparedStmtOfDeleteAllHistory.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
