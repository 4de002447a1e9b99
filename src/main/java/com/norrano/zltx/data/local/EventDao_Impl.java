/*
 * Reads and writes the events table through Room for the EventDao interface, mapping its 25
 * columns to EventEntity. Flow reads rerun their query whenever the events table changes and keep
 * their query object until the callable is finalized. Suspend reads run once and release it
 * straight away. Every write runs in a write transaction, through either an entity adapter or a
 * shared prepared statement that is acquired, bound, run and released per call. Soft delete,
 * archive, restore and pin stamp updatedAt so getChangedSince picks the row up, while hard deletes
 * leave nothing to find.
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
public final class EventDao_Impl implements EventDao {
  // Every query, transaction and table-change notification here goes through this database. The
  // Flow methods rely on its invalidation tracker for the events table.
  private final RoomDatabase __db;

  // Runs the INSERT OR REPLACE below; insert uses it to get the row id back.
  private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  // Runs the full-row UPDATE below, keyed on the entity's id.
  private final EntityDeletionOrUpdateAdapter<EventEntity> __updateAdapterOfEventEntity;

  // Deletes by the entity's id alone; the other fields of the entity passed in play no part.
  private final EntityDeletionOrUpdateAdapter<EventEntity> __deletionAdapterOfEventEntity;

  // The seven shared statements below are each compiled once and reused by one DAO method. A call
  // acquires its statement, binds the arguments, runs it and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfRestoreById;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePin;

  private final SharedSQLiteStatement __preparedStmtOfArchiveById;

  private final SharedSQLiteStatement __preparedStmtOfClearCategoryFromEvents;

  // Only sets up SQL text and binding code; nothing runs against the database until a DAO method
  // is called.
  public EventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new id, while a nonzero id
        // replaces the row with that id and takes every column from the entity. For example,
        // inserting with id 0 adds a row with the next free id. Inserting with id 7 when row 7
        // exists removes row 7 and writes the new values under id 7, so nothing is carried over
        // from the old row.
        return "INSERT OR REPLACE INTO `events` (`id`,`title`,`targetDate`,`targetTime`,`endDate`,`endTime`,`isLunar`,`categoryId`,`isCountdown`,`isPinned`,`isPreciseTime`,`colorHex`,`iconEmoji`,`loopType`,`note`,`remindersJson`,`backgroundImage`,`createdAt`,`updatedAt`,`isArchived`,`archivedAt`,`isPrivate`,`reminderEnabled`,`advanceDaysList`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called with each entity just before the statement runs. It only binds values and never
      // executes anything itself.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventEntity entity) {
        // Positions 1 to 25 follow the column list in the INSERT text exactly. Most columns are
        // strings or integers, so a misordered bind would store values in the wrong column without
        // any error.
        statement.bindLong(1, entity.getId());
        // bindString rejects null, so the title and the other plain string fields must be non-null
        // on the entity. Only backgroundImage has a null path.
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getTargetDate());
        statement.bindString(4, entity.getTargetTime());
        statement.bindString(5, entity.getEndDate());
        statement.bindString(6, entity.getEndTime());
        // Booleans are stored as INTEGER 1 or 0, and the readers below treat any nonzero value as
        // true.
        final int _tmp = entity.isLunar() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // categoryId is stored as given. clearCategoryFromEvents later resets it to 0 for all
        // events of a given category.
        statement.bindLong(8, entity.getCategoryId());
        final int _tmp_1 = entity.isCountdown() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        // The pin flag is what the active lists sort on first, pinned rows ahead of the rest.
        final int _tmp_2 = entity.isPinned() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3 = entity.isPreciseTime() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        statement.bindString(12, entity.getColorHex());
        statement.bindString(13, entity.getIconEmoji());
        statement.bindString(14, entity.getLoopType());
        statement.bindString(15, entity.getNote());
        statement.bindString(16, entity.getRemindersJson());
        // backgroundImage is the one nullable text column. A null is written as SQL NULL instead
        // of going through bindString.
        if (entity.getBackgroundImage() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBackgroundImage());
        }
        // createdAt and updatedAt are bound as the entity holds them. No stamp is added on insert,
        // so getChangedSince sees the row only if the entity's updatedAt is later than the
        // caller's since.
        statement.bindLong(18, entity.getCreatedAt());
        statement.bindLong(19, entity.getUpdatedAt());
        final int _tmp_4 = entity.isArchived() ? 1 : 0;
        statement.bindLong(20, _tmp_4);
        // archivedAt is a nullable Long. Null becomes SQL NULL; otherwise the value is unboxed and
        // bound as a long.
        if (entity.getArchivedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getArchivedAt());
        }
        final int _tmp_5 = entity.isPrivate() ? 1 : 0;
        statement.bindLong(22, _tmp_5);
        final int _tmp_6 = entity.getReminderEnabled() ? 1 : 0;
        statement.bindLong(23, _tmp_6);
        // The list of advance days is kept as one string column, and this class stores and returns
        // it unparsed.
        statement.bindString(24, entity.getAdvanceDaysList());
        // Position 25 is the soft-delete flag; the list queries below skip rows where it is 1.
        final int _tmp_7 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(25, _tmp_7);
      }
    };
    this.__updateAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Writes all 25 columns of the row whose id matches the entity, including id to its own
        // value. If no row has that id, nothing changes and no error is raised. OR ABORT rolls
        // back this statement's change if it breaks a constraint.
        return "UPDATE OR ABORT `events` SET `id` = ?,`title` = ?,`targetDate` = ?,`targetTime` = ?,`endDate` = ?,`endTime` = ?,`isLunar` = ?,`categoryId` = ?,`isCountdown` = ?,`isPinned` = ?,`isPreciseTime` = ?,`colorHex` = ?,`iconEmoji` = ?,`loopType` = ?,`note` = ?,`remindersJson` = ?,`backgroundImage` = ?,`createdAt` = ?,`updatedAt` = ?,`isArchived` = ?,`archivedAt` = ?,`isPrivate` = ?,`reminderEnabled` = ?,`advanceDaysList` = ?,`deleted` = ? WHERE `id` = ?";
      }

      // Binds the full entity, so every column of the matched row ends up equal to the entity's
      // fields.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventEntity entity) {
        // Positions 1 to 25 are bound in the same order as the insert adapter, and position 26 is
        // the WHERE id.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getTargetDate());
        statement.bindString(4, entity.getTargetTime());
        statement.bindString(5, entity.getEndDate());
        statement.bindString(6, entity.getEndTime());
        final int _tmp = entity.isLunar() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getCategoryId());
        final int _tmp_1 = entity.isCountdown() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.isPinned() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3 = entity.isPreciseTime() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        statement.bindString(12, entity.getColorHex());
        statement.bindString(13, entity.getIconEmoji());
        statement.bindString(14, entity.getLoopType());
        statement.bindString(15, entity.getNote());
        statement.bindString(16, entity.getRemindersJson());
        // Same null handling as the insert for the two nullable columns, backgroundImage here and
        // archivedAt below.
        if (entity.getBackgroundImage() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBackgroundImage());
        }
        statement.bindLong(18, entity.getCreatedAt());
        // The entity's own updatedAt is written unchanged. Unlike the single-column statements
        // below, the full-row update adds no stamp of its own.
        statement.bindLong(19, entity.getUpdatedAt());
        final int _tmp_4 = entity.isArchived() ? 1 : 0;
        statement.bindLong(20, _tmp_4);
        if (entity.getArchivedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getArchivedAt());
        }
        final int _tmp_5 = entity.isPrivate() ? 1 : 0;
        statement.bindLong(22, _tmp_5);
        final int _tmp_6 = entity.getReminderEnabled() ? 1 : 0;
        statement.bindLong(23, _tmp_6);
        statement.bindString(24, entity.getAdvanceDaysList());
        final int _tmp_7 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(25, _tmp_7);
        // The entity's id is bound a second time for the WHERE clause, so the row is found by the
        // id already on the entity.
        statement.bindLong(26, entity.getId());
      }
    };
    this.__deletionAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Removes the row outright; only the id is bound.
        return "DELETE FROM `events` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every event row, archived and soft-deleted ones included, leaving no updatedAt
        // for getChangedSince to find.
        final String _query = "DELETE FROM events";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Hard delete of one row. Unlike softDeleteById it leaves no row behind, so
        // getChangedSince cannot report it.
        final String _query = "DELETE FROM events WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSoftDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps the row but sets deleted = 1 and stamps updatedAt. The list queries stop returning
        // it, while getChangedSince and getById still do.
        final String _query = "UPDATE events SET deleted = 1, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRestoreById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Undoes archiving only: isArchived goes back to 0, archivedAt is cleared and updatedAt is
        // stamped. The deleted flag is not touched, so a soft-deleted row stays hidden.
        final String _query = "UPDATE events SET isArchived = 0, archivedAt = NULL, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the pin flag and stamps updatedAt. The ordered active lists put rows with isPinned
        // = 1 first.
        final String _query = "UPDATE events SET isPinned = ?, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfArchiveById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first two placeholders are archivedAt and updatedAt, and archiveById binds the same
        // timestamp to both.
        final String _query = "UPDATE events SET isArchived = 1, archivedAt = ?, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCategoryFromEvents = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Moves every event in the given category to categoryId 0, with updatedAt left unchanged.
        final String _query = "UPDATE events SET categoryId = 0 WHERE categoryId = ?";
        return _query;
      }
    };
  }

  // One-shot read of all rows that are not soft-deleted, archived ones included. With no ORDER BY,
  // the row order is whatever SQLite returns.
  @Override
  public Object getAllSync(final Continuation<? super List<EventEntity>> $completion) {
    final String _sql = "SELECT * FROM events WHERE deleted = 0";
    // Takes a pooled query object sized for zero arguments. The finally below releases it after
    // this single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Handed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
    // query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means this is a read: Room runs the callable without opening a transaction and
    // suspends the caller until it returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EventEntity>>() {
      @Override
      @NonNull
      public List<EventEntity> call() throws Exception {
        // false means the cursor is read directly rather than first copied into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of the SELECT * columns does not matter. A
          // missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfIsCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountdown");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsPreciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreciseTime");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfIconEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "iconEmoji");
          final int _cursorIndexOfLoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "loopType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRemindersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersJson");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedAt");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEnabled");
          final int _cursorIndexOfAdvanceDaysList = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceDaysList");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Presized to the row count. No rows gives an empty list, never null.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTargetDate;
            _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
            final String _tmpTargetTime;
            _tmpTargetTime = _cursor.getString(_cursorIndexOfTargetTime);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final boolean _tmpIsLunar;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLunar);
            // Each flag column is read as an int, and any nonzero value counts as true.
            _tmpIsLunar = _tmp != 0;
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final boolean _tmpIsCountdown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountdown);
            _tmpIsCountdown = _tmp_1 != 0;
            final boolean _tmpIsPinned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_2 != 0;
            final boolean _tmpIsPreciseTime;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPreciseTime);
            _tmpIsPreciseTime = _tmp_3 != 0;
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final String _tmpIconEmoji;
            _tmpIconEmoji = _cursor.getString(_cursorIndexOfIconEmoji);
            final String _tmpLoopType;
            _tmpLoopType = _cursor.getString(_cursorIndexOfLoopType);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpRemindersJson;
            _tmpRemindersJson = _cursor.getString(_cursorIndexOfRemindersJson);
            final String _tmpBackgroundImage;
            // A NULL backgroundImage stays null; otherwise the stored text is used.
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmpBackgroundImage = null;
            } else {
              _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final Long _tmpArchivedAt;
            // getLong cannot return null, so isNull is checked first to keep an unset archivedAt
            // apart from a stored timestamp.
            if (_cursor.isNull(_cursorIndexOfArchivedAt)) {
              _tmpArchivedAt = null;
            } else {
              _tmpArchivedAt = _cursor.getLong(_cursorIndexOfArchivedAt);
            }
            final boolean _tmpIsPrivate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_5 != 0;
            final boolean _tmpReminderEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfReminderEnabled);
            _tmpReminderEnabled = _tmp_6 != 0;
            final String _tmpAdvanceDaysList;
            _tmpAdvanceDaysList = _cursor.getString(_cursorIndexOfAdvanceDaysList);
            final boolean _tmpDeleted;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_7 != 0;
            // Arguments go to the EventEntity constructor in column order. Swapping two of the
            // same type would compile and silently mix the fields up.
            _item = new EventEntity(_tmpId,_tmpTitle,_tmpTargetDate,_tmpTargetTime,_tmpEndDate,_tmpEndTime,_tmpIsLunar,_tmpCategoryId,_tmpIsCountdown,_tmpIsPinned,_tmpIsPreciseTime,_tmpColorHex,_tmpIconEmoji,_tmpLoopType,_tmpNote,_tmpRemindersJson,_tmpBackgroundImage,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpArchivedAt,_tmpIsPrivate,_tmpReminderEnabled,_tmpAdvanceDaysList,_tmpDeleted);
            _result.add(_item);
          }
          // The list holds one entity per non-deleted row at the moment of the query. Later writes
          // do not change it.
          return _result;
        } finally {
          // The cursor is closed and the query object released, because this read never runs
          // again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the same rows as getAllSync, but as a Flow that emits again after every write to the
  // events table.
  @Override
  public Flow<List<EventEntity>> getAllFlow() {
    final String _sql = "SELECT * FROM events WHERE deleted = 0";
    // Acquired once for the life of the Flow. The finalize below returns it, not the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Room emits the first result, then reruns the callable whenever its invalidation tracker
    // reports a change to the events table, even one that leaves this result the same.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"events"}, new Callable<List<EventEntity>>() {
      @Override
      @NonNull
      public List<EventEntity> call() throws Exception {
        // Each run opens a new cursor on the same query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfIsCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountdown");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsPreciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreciseTime");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfIconEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "iconEmoji");
          final int _cursorIndexOfLoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "loopType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRemindersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersJson");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedAt");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEnabled");
          final int _cursorIndexOfAdvanceDaysList = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceDaysList");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // A fresh list is built on every rerun, so earlier emissions are never modified
          // afterwards.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTargetDate;
            _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
            final String _tmpTargetTime;
            _tmpTargetTime = _cursor.getString(_cursorIndexOfTargetTime);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final boolean _tmpIsLunar;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp != 0;
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final boolean _tmpIsCountdown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountdown);
            _tmpIsCountdown = _tmp_1 != 0;
            final boolean _tmpIsPinned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_2 != 0;
            final boolean _tmpIsPreciseTime;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPreciseTime);
            _tmpIsPreciseTime = _tmp_3 != 0;
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final String _tmpIconEmoji;
            _tmpIconEmoji = _cursor.getString(_cursorIndexOfIconEmoji);
            final String _tmpLoopType;
            _tmpLoopType = _cursor.getString(_cursorIndexOfLoopType);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpRemindersJson;
            _tmpRemindersJson = _cursor.getString(_cursorIndexOfRemindersJson);
            final String _tmpBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmpBackgroundImage = null;
            } else {
              _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final Long _tmpArchivedAt;
            // The same isNull check as in getAllSync keeps an unarchived row's archivedAt null
            // rather than 0.
            if (_cursor.isNull(_cursorIndexOfArchivedAt)) {
              _tmpArchivedAt = null;
            } else {
              _tmpArchivedAt = _cursor.getLong(_cursorIndexOfArchivedAt);
            }
            final boolean _tmpIsPrivate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_5 != 0;
            final boolean _tmpReminderEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfReminderEnabled);
            _tmpReminderEnabled = _tmp_6 != 0;
            final String _tmpAdvanceDaysList;
            _tmpAdvanceDaysList = _cursor.getString(_cursorIndexOfAdvanceDaysList);
            final boolean _tmpDeleted;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_7 != 0;
            _item = new EventEntity(_tmpId,_tmpTitle,_tmpTargetDate,_tmpTargetTime,_tmpEndDate,_tmpEndTime,_tmpIsLunar,_tmpCategoryId,_tmpIsCountdown,_tmpIsPinned,_tmpIsPreciseTime,_tmpColorHex,_tmpIconEmoji,_tmpLoopType,_tmpNote,_tmpRemindersJson,_tmpBackgroundImage,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpArchivedAt,_tmpIsPrivate,_tmpReminderEnabled,_tmpAdvanceDaysList,_tmpDeleted);
            _result.add(_item);
          }
          // Each emission is a full list of non-deleted rows, not a delta of what changed.
          return _result;
        } finally {
          // Only the cursor is closed, because the query object has to stay alive for the next
          // rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object goes back to the pool once the callable is garbage collected, when the
        // Flow can no longer rerun it.
        _statement.release();
      }
    });
  }

  // Looks up one row by id with no deleted or archived filter, so soft-deleted and archived events
  // are returned too.
  @Override
  public Object getById(final long id, final Continuation<? super EventEntity> $completion) {
    final String _sql = "SELECT * FROM events WHERE id = ?";
    // Sized for one argument, the id bound just below at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The callable may return null, and the suspend function passes that back to the caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EventEntity>() {
      @Override
      @Nullable
      public EventEntity call() throws Exception {
        // Runs once with the id already bound; the query object is released in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfIsCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountdown");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsPreciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreciseTime");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfIconEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "iconEmoji");
          final int _cursorIndexOfLoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "loopType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRemindersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersJson");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedAt");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEnabled");
          final int _cursorIndexOfAdvanceDaysList = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceDaysList");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final EventEntity _result;
          // Only the first row is mapped; with the id filter there is at most one.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTargetDate;
            _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
            final String _tmpTargetTime;
            _tmpTargetTime = _cursor.getString(_cursorIndexOfTargetTime);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final boolean _tmpIsLunar;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp != 0;
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final boolean _tmpIsCountdown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountdown);
            _tmpIsCountdown = _tmp_1 != 0;
            final boolean _tmpIsPinned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_2 != 0;
            final boolean _tmpIsPreciseTime;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPreciseTime);
            _tmpIsPreciseTime = _tmp_3 != 0;
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final String _tmpIconEmoji;
            _tmpIconEmoji = _cursor.getString(_cursorIndexOfIconEmoji);
            final String _tmpLoopType;
            _tmpLoopType = _cursor.getString(_cursorIndexOfLoopType);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpRemindersJson;
            _tmpRemindersJson = _cursor.getString(_cursorIndexOfRemindersJson);
            final String _tmpBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmpBackgroundImage = null;
            } else {
              _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final Long _tmpArchivedAt;
            // archivedAt reads as null for a row that was never archived or was restored, and as
            // the archive time otherwise.
            if (_cursor.isNull(_cursorIndexOfArchivedAt)) {
              _tmpArchivedAt = null;
            } else {
              _tmpArchivedAt = _cursor.getLong(_cursorIndexOfArchivedAt);
            }
            final boolean _tmpIsPrivate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_5 != 0;
            final boolean _tmpReminderEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfReminderEnabled);
            _tmpReminderEnabled = _tmp_6 != 0;
            final String _tmpAdvanceDaysList;
            _tmpAdvanceDaysList = _cursor.getString(_cursorIndexOfAdvanceDaysList);
            final boolean _tmpDeleted;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_7 != 0;
            // The single matched row becomes the result, built in the same column order as the
            // list readers.
            _result = new EventEntity(_tmpId,_tmpTitle,_tmpTargetDate,_tmpTargetTime,_tmpEndDate,_tmpEndTime,_tmpIsLunar,_tmpCategoryId,_tmpIsCountdown,_tmpIsPinned,_tmpIsPreciseTime,_tmpColorHex,_tmpIconEmoji,_tmpLoopType,_tmpNote,_tmpRemindersJson,_tmpBackgroundImage,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpArchivedAt,_tmpIsPrivate,_tmpReminderEnabled,_tmpAdvanceDaysList,_tmpDeleted);
          } else {
            // No row with that id gives null rather than an exception.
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

  // Active events of one category as a Flow. Archived and soft-deleted rows are excluded, pinned
  // rows come first, and the rest sort by targetDate.
  @Override
  public Flow<List<EventEntity>> getByCategoryActive(final long categoryId) {
    // targetDate is bound as TEXT, so it sorts as text. For example, among three rows with
    // isPinned 0, 1, 1, the two pinned rows come first in targetDate text order, then the unpinned
    // one.
    final String _sql = "SELECT * FROM events WHERE categoryId = ? AND isArchived = 0 AND deleted = 0 ORDER BY isPinned DESC, targetDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category id is bound once here and stays bound for every rerun of the Flow. Passing 0
    // lists the events that clearCategoryFromEvents has reset.
    _statement.bindLong(_argIndex, categoryId);
    _argIndex++;
    // The Flow watches the whole events table, so a write to another category's event also reruns
    // this query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"events"}, new Callable<List<EventEntity>>() {
      @Override
      @NonNull
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfIsCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountdown");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsPreciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreciseTime");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfIconEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "iconEmoji");
          final int _cursorIndexOfLoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "loopType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRemindersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersJson");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedAt");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEnabled");
          final int _cursorIndexOfAdvanceDaysList = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceDaysList");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // An empty list is emitted when the category has no active events. It is also emitted
          // when every event has been archived or deleted.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTargetDate;
            _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
            final String _tmpTargetTime;
            _tmpTargetTime = _cursor.getString(_cursorIndexOfTargetTime);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final boolean _tmpIsLunar;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp != 0;
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final boolean _tmpIsCountdown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountdown);
            _tmpIsCountdown = _tmp_1 != 0;
            final boolean _tmpIsPinned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
            // The pin flag read here is the one the ORDER BY already used to place the row.
            _tmpIsPinned = _tmp_2 != 0;
            final boolean _tmpIsPreciseTime;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPreciseTime);
            _tmpIsPreciseTime = _tmp_3 != 0;
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final String _tmpIconEmoji;
            _tmpIconEmoji = _cursor.getString(_cursorIndexOfIconEmoji);
            final String _tmpLoopType;
            _tmpLoopType = _cursor.getString(_cursorIndexOfLoopType);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpRemindersJson;
            _tmpRemindersJson = _cursor.getString(_cursorIndexOfRemindersJson);
            final String _tmpBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmpBackgroundImage = null;
            } else {
              _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final Long _tmpArchivedAt;
            if (_cursor.isNull(_cursorIndexOfArchivedAt)) {
              _tmpArchivedAt = null;
            } else {
              _tmpArchivedAt = _cursor.getLong(_cursorIndexOfArchivedAt);
            }
            final boolean _tmpIsPrivate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_5 != 0;
            final boolean _tmpReminderEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfReminderEnabled);
            _tmpReminderEnabled = _tmp_6 != 0;
            final String _tmpAdvanceDaysList;
            _tmpAdvanceDaysList = _cursor.getString(_cursorIndexOfAdvanceDaysList);
            final boolean _tmpDeleted;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_7 != 0;
            _item = new EventEntity(_tmpId,_tmpTitle,_tmpTargetDate,_tmpTargetTime,_tmpEndDate,_tmpEndTime,_tmpIsLunar,_tmpCategoryId,_tmpIsCountdown,_tmpIsPinned,_tmpIsPreciseTime,_tmpColorHex,_tmpIconEmoji,_tmpLoopType,_tmpNote,_tmpRemindersJson,_tmpBackgroundImage,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpArchivedAt,_tmpIsPrivate,_tmpReminderEnabled,_tmpAdvanceDaysList,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor while keeping the query object lets the Flow rerun with the same
          // bound category id.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is garbage collected, after the Flow stops rerunning it.
        _statement.release();
      }
    });
  }

  // Active events across all categories, with the same filters and pinned-first, targetDate order
  // as getByCategoryActive.
  @Override
  public Flow<List<EventEntity>> getAllActive() {
    final String _sql = "SELECT * FROM events WHERE isArchived = 0 AND deleted = 0 ORDER BY isPinned DESC, targetDate ASC";
    // No arguments to bind, so the same query object serves every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Reruns after any insert, update or delete on events. That includes archive, restore and pin
    // changes that move rows into or out of this list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"events"}, new Callable<List<EventEntity>>() {
      @Override
      @NonNull
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfIsCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountdown");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsPreciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreciseTime");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfIconEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "iconEmoji");
          final int _cursorIndexOfLoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "loopType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRemindersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersJson");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedAt");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEnabled");
          final int _cursorIndexOfAdvanceDaysList = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceDaysList");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Presized to the row count. When every row is archived or deleted, the Flow emits an
          // empty list.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTargetDate;
            _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
            final String _tmpTargetTime;
            _tmpTargetTime = _cursor.getString(_cursorIndexOfTargetTime);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final boolean _tmpIsLunar;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp != 0;
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final boolean _tmpIsCountdown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountdown);
            _tmpIsCountdown = _tmp_1 != 0;
            final boolean _tmpIsPinned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_2 != 0;
            final boolean _tmpIsPreciseTime;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPreciseTime);
            _tmpIsPreciseTime = _tmp_3 != 0;
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final String _tmpIconEmoji;
            _tmpIconEmoji = _cursor.getString(_cursorIndexOfIconEmoji);
            final String _tmpLoopType;
            _tmpLoopType = _cursor.getString(_cursorIndexOfLoopType);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpRemindersJson;
            _tmpRemindersJson = _cursor.getString(_cursorIndexOfRemindersJson);
            final String _tmpBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmpBackgroundImage = null;
            } else {
              _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final Long _tmpArchivedAt;
            // For rows restored by restoreById, archivedAt is NULL and maps to null here.
            if (_cursor.isNull(_cursorIndexOfArchivedAt)) {
              _tmpArchivedAt = null;
            } else {
              _tmpArchivedAt = _cursor.getLong(_cursorIndexOfArchivedAt);
            }
            final boolean _tmpIsPrivate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_5 != 0;
            final boolean _tmpReminderEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfReminderEnabled);
            _tmpReminderEnabled = _tmp_6 != 0;
            final String _tmpAdvanceDaysList;
            _tmpAdvanceDaysList = _cursor.getString(_cursorIndexOfAdvanceDaysList);
            final boolean _tmpDeleted;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_7 != 0;
            _item = new EventEntity(_tmpId,_tmpTitle,_tmpTargetDate,_tmpTargetTime,_tmpEndDate,_tmpEndTime,_tmpIsLunar,_tmpCategoryId,_tmpIsCountdown,_tmpIsPinned,_tmpIsPreciseTime,_tmpColorHex,_tmpIconEmoji,_tmpLoopType,_tmpNote,_tmpRemindersJson,_tmpBackgroundImage,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpArchivedAt,_tmpIsPrivate,_tmpReminderEnabled,_tmpAdvanceDaysList,_tmpDeleted);
            _result.add(_item);
          }
          // Rows appear in SQL order, so pinned events lead the list.
          return _result;
        } finally {
          // The cursor is closed after each run; the query object lives until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Archived events that are not soft-deleted, most recently archived first.
  @Override
  public Flow<List<EventEntity>> getAllArchived() {
    // SQLite sorts NULL below any number, so in DESC order an archived row with a NULL archivedAt
    // comes last. Rows archived through archiveById always carry a timestamp there.
    final String _sql = "SELECT * FROM events WHERE isArchived = 1 AND deleted = 0 ORDER BY archivedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Reruns on every change to events, so archiving or restoring a row updates this list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"events"}, new Callable<List<EventEntity>>() {
      @Override
      @NonNull
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfIsCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountdown");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsPreciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreciseTime");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfIconEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "iconEmoji");
          final int _cursorIndexOfLoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "loopType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRemindersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersJson");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedAt");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEnabled");
          final int _cursorIndexOfAdvanceDaysList = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceDaysList");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized to the archived row count. When nothing is archived, the Flow emits an empty
          // list.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTargetDate;
            _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
            final String _tmpTargetTime;
            _tmpTargetTime = _cursor.getString(_cursorIndexOfTargetTime);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final boolean _tmpIsLunar;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp != 0;
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final boolean _tmpIsCountdown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountdown);
            _tmpIsCountdown = _tmp_1 != 0;
            final boolean _tmpIsPinned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_2 != 0;
            final boolean _tmpIsPreciseTime;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPreciseTime);
            _tmpIsPreciseTime = _tmp_3 != 0;
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final String _tmpIconEmoji;
            _tmpIconEmoji = _cursor.getString(_cursorIndexOfIconEmoji);
            final String _tmpLoopType;
            _tmpLoopType = _cursor.getString(_cursorIndexOfLoopType);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpRemindersJson;
            _tmpRemindersJson = _cursor.getString(_cursorIndexOfRemindersJson);
            final String _tmpBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmpBackgroundImage = null;
            } else {
              _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final Long _tmpArchivedAt;
            // For rows archived through archiveById this is the archive time the list is sorted
            // on.
            if (_cursor.isNull(_cursorIndexOfArchivedAt)) {
              _tmpArchivedAt = null;
            } else {
              _tmpArchivedAt = _cursor.getLong(_cursorIndexOfArchivedAt);
            }
            final boolean _tmpIsPrivate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_5 != 0;
            final boolean _tmpReminderEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfReminderEnabled);
            _tmpReminderEnabled = _tmp_6 != 0;
            final String _tmpAdvanceDaysList;
            _tmpAdvanceDaysList = _cursor.getString(_cursorIndexOfAdvanceDaysList);
            final boolean _tmpDeleted;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_7 != 0;
            _item = new EventEntity(_tmpId,_tmpTitle,_tmpTargetDate,_tmpTargetTime,_tmpEndDate,_tmpEndTime,_tmpIsLunar,_tmpCategoryId,_tmpIsCountdown,_tmpIsPinned,_tmpIsPreciseTime,_tmpColorHex,_tmpIconEmoji,_tmpLoopType,_tmpNote,_tmpRemindersJson,_tmpBackgroundImage,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpArchivedAt,_tmpIsPrivate,_tmpReminderEnabled,_tmpAdvanceDaysList,_tmpDeleted);
            _result.add(_item);
          }
          // The list keeps the archivedAt DESC order from SQL.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is finalized, not after each run.
        _statement.release();
      }
    });
  }

  // Archived events of one category, newest archivedAt first, with soft-deleted rows excluded.
  @Override
  public Flow<List<EventEntity>> getByCategoryArchived(final long categoryId) {
    final String _sql = "SELECT * FROM events WHERE categoryId = ? AND isArchived = 1 AND deleted = 0 ORDER BY archivedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, so every rerun of the Flow uses the same category id.
    _statement.bindLong(_argIndex, categoryId);
    _argIndex++;
    // Emits the first list and then a new one after each change to the events table, in any
    // category.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"events"}, new Callable<List<EventEntity>>() {
      @Override
      @NonNull
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfIsCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountdown");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsPreciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreciseTime");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfIconEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "iconEmoji");
          final int _cursorIndexOfLoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "loopType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRemindersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersJson");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedAt");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEnabled");
          final int _cursorIndexOfAdvanceDaysList = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceDaysList");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTargetDate;
            _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
            final String _tmpTargetTime;
            _tmpTargetTime = _cursor.getString(_cursorIndexOfTargetTime);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final boolean _tmpIsLunar;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp != 0;
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final boolean _tmpIsCountdown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountdown);
            _tmpIsCountdown = _tmp_1 != 0;
            final boolean _tmpIsPinned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_2 != 0;
            final boolean _tmpIsPreciseTime;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPreciseTime);
            _tmpIsPreciseTime = _tmp_3 != 0;
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final String _tmpIconEmoji;
            _tmpIconEmoji = _cursor.getString(_cursorIndexOfIconEmoji);
            final String _tmpLoopType;
            _tmpLoopType = _cursor.getString(_cursorIndexOfLoopType);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpRemindersJson;
            _tmpRemindersJson = _cursor.getString(_cursorIndexOfRemindersJson);
            final String _tmpBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmpBackgroundImage = null;
            } else {
              _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final Long _tmpArchivedAt;
            if (_cursor.isNull(_cursorIndexOfArchivedAt)) {
              _tmpArchivedAt = null;
            } else {
              _tmpArchivedAt = _cursor.getLong(_cursorIndexOfArchivedAt);
            }
            final boolean _tmpIsPrivate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_5 != 0;
            final boolean _tmpReminderEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfReminderEnabled);
            _tmpReminderEnabled = _tmp_6 != 0;
            final String _tmpAdvanceDaysList;
            _tmpAdvanceDaysList = _cursor.getString(_cursorIndexOfAdvanceDaysList);
            final boolean _tmpDeleted;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_7 != 0;
            _item = new EventEntity(_tmpId,_tmpTitle,_tmpTargetDate,_tmpTargetTime,_tmpEndDate,_tmpEndTime,_tmpIsLunar,_tmpCategoryId,_tmpIsCountdown,_tmpIsPinned,_tmpIsPreciseTime,_tmpColorHex,_tmpIconEmoji,_tmpLoopType,_tmpNote,_tmpRemindersJson,_tmpBackgroundImage,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpArchivedAt,_tmpIsPrivate,_tmpReminderEnabled,_tmpAdvanceDaysList,_tmpDeleted);
            _result.add(_item);
          }
          // Each emission is the complete archived list for the category.
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object stays for reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is finalized.
        _statement.release();
      }
    });
  }

  // One-shot read of rows with updatedAt strictly after since. There is no deleted or archived
  // filter, so soft-deleted, archived and restored rows are all returned. For example, with since
  // = 1000, a row stamped 1000 is skipped and one stamped 1001 is included. Hard-deleted rows do
  // not appear, and neither do rows changed by clearCategoryFromEvents without a new stamp.
  @Override
  public Object getChangedSince(final long since, final Continuation<? super List<EventEntity>> $completion) {
    final String _sql = "SELECT * FROM events WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // since fills the single placeholder; the query object was acquired with room for one
    // argument.
    _statement.bindLong(_argIndex, since);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means a plain read with no transaction; the caller suspends until the list is built.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EventEntity>>() {
      @Override
      @NonNull
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDate");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTime");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfIsCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountdown");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsPreciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreciseTime");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfIconEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "iconEmoji");
          final int _cursorIndexOfLoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "loopType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRemindersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersJson");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedAt");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEnabled");
          final int _cursorIndexOfAdvanceDaysList = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceDaysList");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized to the number of changed rows. Nothing changed since the given time gives an
          // empty list.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTargetDate;
            _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
            final String _tmpTargetTime;
            _tmpTargetTime = _cursor.getString(_cursorIndexOfTargetTime);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final boolean _tmpIsLunar;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp != 0;
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final boolean _tmpIsCountdown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountdown);
            _tmpIsCountdown = _tmp_1 != 0;
            final boolean _tmpIsPinned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_2 != 0;
            final boolean _tmpIsPreciseTime;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPreciseTime);
            _tmpIsPreciseTime = _tmp_3 != 0;
            final String _tmpColorHex;
            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            final String _tmpIconEmoji;
            _tmpIconEmoji = _cursor.getString(_cursorIndexOfIconEmoji);
            final String _tmpLoopType;
            _tmpLoopType = _cursor.getString(_cursorIndexOfLoopType);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpRemindersJson;
            _tmpRemindersJson = _cursor.getString(_cursorIndexOfRemindersJson);
            final String _tmpBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmpBackgroundImage = null;
            } else {
              _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_4 != 0;
            final Long _tmpArchivedAt;
            if (_cursor.isNull(_cursorIndexOfArchivedAt)) {
              _tmpArchivedAt = null;
            } else {
              _tmpArchivedAt = _cursor.getLong(_cursorIndexOfArchivedAt);
            }
            final boolean _tmpIsPrivate;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_5 != 0;
            final boolean _tmpReminderEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfReminderEnabled);
            _tmpReminderEnabled = _tmp_6 != 0;
            final String _tmpAdvanceDaysList;
            _tmpAdvanceDaysList = _cursor.getString(_cursorIndexOfAdvanceDaysList);
            final boolean _tmpDeleted;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
            // Unlike the list queries, this result can hold rows with deleted = true, so callers
            // must check the flag.
            _tmpDeleted = _tmp_7 != 0;
            _item = new EventEntity(_tmpId,_tmpTitle,_tmpTargetDate,_tmpTargetTime,_tmpEndDate,_tmpEndTime,_tmpIsLunar,_tmpCategoryId,_tmpIsCountdown,_tmpIsPinned,_tmpIsPreciseTime,_tmpColorHex,_tmpIconEmoji,_tmpLoopType,_tmpNote,_tmpRemindersJson,_tmpBackgroundImage,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsArchived,_tmpArchivedAt,_tmpIsPrivate,_tmpReminderEnabled,_tmpAdvanceDaysList,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed and released after the one run, since this query object is not reused.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the row id of the inserted row. That is the new id when the entity's id was 0, or the
  // same id when it replaced an existing row.
  @Override
  public Object insert(final EventEntity event, final Continuation<? super Long> $completion) {
    // true means the callable runs as a write on Room's transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
          // insertAndReturnId runs the adapter's INSERT OR REPLACE and reads back the row id
          // SQLite reports.
          final Long _result = __insertionAdapterOfEventEntity.insertAndReturnId(event);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes every column of the row whose id matches. The count of changed rows is dropped, so an
  // unknown id completes silently.
  @Override
  public Object update(final EventEntity event, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity into the UPDATE and runs it once.
          __updateAdapterOfEventEntity.handle(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits only when setTransactionSuccessful was reached; otherwise the update is rolled
          // back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hard delete keyed on the entity's id; an id with no row is a no-op.
  @Override
  public Object delete(final EventEntity event, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds only the id, so the entity passed in can be a stale copy as long as its
          // id is right.
          __deletionAdapterOfEventEntity.handle(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every event row in one transaction; no table other than events is touched.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the cached compiled statement, or a new one if it is in use. The outer
        // finally releases it even when the delete throws.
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

  // Hard delete by id, the same as delete but without needing an entity.
  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // id fills the only placeholder.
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
          // Released in the outer finally so the statement can be acquired again after a failure.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // timestamp goes to updatedAt at position 1 and id to position 2, matching the statement text.
  // After this the row is visible to getChangedSince for any since earlier than the timestamp.
  @Override
  public Object softDeleteById(final long id, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex++;
        _stmt.bindLong(_argIndex, id);
        _argIndex++;
        try {
          // The transaction wraps a single UPDATE, which endTransaction commits only after
          // setTransactionSuccessful.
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

  // Binds timestamp, then id. The row returns to the active lists only if its deleted flag is 0.
  @Override
  public Object restoreById(final long id, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreById.acquire();
        int _argIndex = 1;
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
          // The shared restore statement is freed for the next call whether or not the update
          // succeeded.
          __preparedStmtOfRestoreById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Three arguments are bound in placeholder order: the pin flag, the updatedAt stamp, then the
  // id.
  @Override
  public Object updatePin(final long id, final boolean pinned, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePin.acquire();
        int _argIndex = 1;
        // The boolean is stored as 1 or 0, the same form the readers convert back with != 0.
        final int _tmp = pinned ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex++;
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
          // Released in the outer finally so the next pin change can reuse the compiled statement.
          __preparedStmtOfUpdatePin.release(_stmt);
        }
      }
    }, $completion);
  }

  // timestamp is bound twice, to archivedAt and updatedAt, so both columns of the archived row
  // hold the same value. For example, archiving at 5000 leaves archivedAt = 5000 and updatedAt =
  // 5000. getAllArchived sorts on the first, and getChangedSince compares against the second.
  @Override
  public Object archiveById(final long id, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfArchiveById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex++;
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
          // Released in the outer finally so the shared statement can be acquired again even after
          // a failed update.
          __preparedStmtOfArchiveById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Rewrites categoryId to 0 for every event in the category, archived and soft-deleted ones
  // included. updatedAt is not stamped, so getChangedSince does not report these rows.
  @Override
  public Object clearCategoryFromEvents(final long categoryId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCategoryFromEvents.acquire();
        int _argIndex = 1;
        // categoryId fills the WHERE placeholder. Passing 0 rewrites rows already at 0 to 0.
        _stmt.bindLong(_argIndex, categoryId);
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
          __preparedStmtOfClearCategoryFromEvents.release(_stmt);
        }
      }
    }, $completion);
  }

  // Counts events that are neither archived nor soft-deleted, as a one-shot read.
  @Override
  public Object getActiveCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM events WHERE isArchived = 0 AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Handed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
    // count.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row even on an empty table, so moveToFirst succeeds and gives 0
          // there; the else branch also yields 0.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is read by position, since COUNT(*) has no named column to look up.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // The count query runs once, so its query object is released right away.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because every column maps to a long, Long, int, boolean or String, so no type converters
  // are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
