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
public final class TodoDao_Impl implements TodoDao {
  // The database that every query, transaction, adapter and shared statement here runs against;
  // the Flow methods also register their table observers on it, so writes made through it wake up
  // those flows.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TodoEntity> __insertionAdapterOfTodoEntity;

  private final EntityDeletionOrUpdateAdapter<TodoEntity> __updateAdapterOfTodoEntity;

  // Physically deletes the row whose id matches the given entity; no other field of the entity is
  // read.
  private final EntityDeletionOrUpdateAdapter<TodoEntity> __deletionAdapterOfTodoEntity;

  // Reusable statement that sets the completion flag, completion time and update time of one row;
  // used only by updateCompletion.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCompletion;

  // Reusable statement that marks one row deleted without removing it; used only by
  // softDeleteById.
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteById;

  // Reusable statement that removes one row by id; used only by deleteById.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable statement that reopens a completed row and sets its snooze time; used only by
  // restoreUncompleted.
  private final SharedSQLiteStatement __preparedStmtOfRestoreUncompleted;

  // Reusable statement that completes a row only under several guard conditions; used only by
  // completeIfNotModified.
  private final SharedSQLiteStatement __preparedStmtOfCompleteIfNotModified;

  // Reusable statement that clears the snooze time of one row; used only by clearSnoozed.
  private final SharedSQLiteStatement __preparedStmtOfClearSnoozed;

  // Reusable statement that empties the whole table; used only by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all adapters and shared statements against the given database; no SQL is run here, each
  // object supplies its SQL text through createQuery when its statement is first needed.
  public TodoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTodoEntity = new EntityInsertionAdapter<TodoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 23 placeholders line up one-to-one with the 23 listed columns, so bind must set
        // exactly positions 1 to 23 in this order; with OR REPLACE a row that clashes with a
        // unique or primary key constraint is removed and the new values take its place.
        return "INSERT OR REPLACE INTO `todos` (`id`,`title`,`note`,`dueDate`,`dueTime`,`priority`,`categoryId`,`repeatRule`,`repeatDaysMask`,`repeatOrdinal`,`repeatWeekday`,`repeatInterval`,`repeatEndDate`,`isLastDay`,`reminderTime`,`isCompleted`,`completedAt`,`isLunar`,`isHidden`,`snoozedUntil`,`createdAt`,`updatedAt`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TodoEntity entity) {
        // Positions are 1-based and follow the column list; id, title and note are bound with no
        // null check, so the entity must supply non-null strings for these three.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getNote());
        // dueDate is nullable, so a missing value is stored as SQL NULL rather than as a string;
        // the read methods test isNull on the same column to turn it back into Java null.
        if (entity.getDueDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDueDate());
        }
        if (entity.getDueTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDueTime());
        }
        // Integer fields are widened to long for binding; categoryId is read back with getLong,
        // while priority and the repeat fields are read back with getInt.
        statement.bindLong(6, entity.getPriority());
        statement.bindLong(7, entity.getCategoryId());
        statement.bindLong(8, entity.getRepeatRule());
        statement.bindLong(9, entity.getRepeatDaysMask());
        statement.bindLong(10, entity.getRepeatOrdinal());
        statement.bindLong(11, entity.getRepeatWeekday());
        statement.bindLong(12, entity.getRepeatInterval());
        if (entity.getRepeatEndDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRepeatEndDate());
        }
        // Booleans are stored as 1 or 0, so true becomes 1 and false becomes 0; the readers
        // convert back with != 0, so any non-zero stored value reads as true.
        final int _tmp = entity.isLastDay() ? 1 : 0;
        statement.bindLong(14, _tmp);
        if (entity.getReminderTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getReminderTime());
        }
        final int _tmp_1 = entity.isCompleted() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        // completedAt is a boxed Long, so an uncompleted entity can carry null here and the column
        // is written as NULL instead of 0.
        if (entity.getCompletedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCompletedAt());
        }
        final int _tmp_2 = entity.isLunar() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
        final int _tmp_3 = entity.isHidden() ? 1 : 0;
        statement.bindLong(19, _tmp_3);
        // snoozedUntil follows the same null rule; a NULL here is what keeps a row out of
        // getExpiredSnoozedTodos, since NULL <= now is never true in SQL.
        if (entity.getSnoozedUntil() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getSnoozedUntil());
        }
        // createdAt and updatedAt are primitive longs and are always bound as numbers;
        // getChangedSince and completeIfNotModified compare against updatedAt.
        statement.bindLong(21, entity.getCreatedAt());
        statement.bindLong(22, entity.getUpdatedAt());
        // The deleted flag is written with the rest of the entity, so inserting or updating an
        // entity carrying deleted set to true hides the row from the reads that filter on deleted
        // = 0.
        final int _tmp_4 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
      }
    };
    this.__updateAdapterOfTodoEntity = new EntityDeletionOrUpdateAdapter<TodoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE id placeholder is the 24th parameter, after the 23 SET values; with OR ABORT a
        // constraint error undoes this statement and raises, and the surrounding transaction in
        // update then ends without being marked successful.
        return "UPDATE OR ABORT `todos` SET `id` = ?,`title` = ?,`note` = ?,`dueDate` = ?,`dueTime` = ?,`priority` = ?,`categoryId` = ?,`repeatRule` = ?,`repeatDaysMask` = ?,`repeatOrdinal` = ?,`repeatWeekday` = ?,`repeatInterval` = ?,`repeatEndDate` = ?,`isLastDay` = ?,`reminderTime` = ?,`isCompleted` = ?,`completedAt` = ?,`isLunar` = ?,`isHidden` = ?,`snoozedUntil` = ?,`createdAt` = ?,`updatedAt` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TodoEntity entity) {
        // Positions 1 to 23 match the SET list exactly as in the insert adapter, so the two bind
        // methods must change together.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getNote());
        if (entity.getDueDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDueDate());
        }
        if (entity.getDueTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDueTime());
        }
        statement.bindLong(6, entity.getPriority());
        statement.bindLong(7, entity.getCategoryId());
        statement.bindLong(8, entity.getRepeatRule());
        statement.bindLong(9, entity.getRepeatDaysMask());
        statement.bindLong(10, entity.getRepeatOrdinal());
        statement.bindLong(11, entity.getRepeatWeekday());
        statement.bindLong(12, entity.getRepeatInterval());
        if (entity.getRepeatEndDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRepeatEndDate());
        }
        final int _tmp = entity.isLastDay() ? 1 : 0;
        statement.bindLong(14, _tmp);
        if (entity.getReminderTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getReminderTime());
        }
        final int _tmp_1 = entity.isCompleted() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        if (entity.getCompletedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCompletedAt());
        }
        final int _tmp_2 = entity.isLunar() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
        final int _tmp_3 = entity.isHidden() ? 1 : 0;
        statement.bindLong(19, _tmp_3);
        if (entity.getSnoozedUntil() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getSnoozedUntil());
        }
        statement.bindLong(21, entity.getCreatedAt());
        statement.bindLong(22, entity.getUpdatedAt());
        final int _tmp_4 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        // The WHERE key comes from the same entity as the SET value at position 1, so the id is
        // always rewritten to itself; this adapter cannot move a row to a new id, and an entity
        // whose id has no row updates nothing.
        statement.bindString(24, entity.getId());
      }
    };
    this.__deletionAdapterOfTodoEntity = new EntityDeletionOrUpdateAdapter<TodoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is used to pick the row, so an entity whose other fields are stale still
        // deletes the stored row.
        return "DELETE FROM `todos` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TodoEntity entity) {
        // The single placeholder is bound from the entity's id; a non-matching id deletes zero
        // rows and raises no error.
        statement.bindString(1, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateCompletion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameters run isCompleted, completedAt, updatedAt, then id, and updateCompletion binds
        // them in that order; the row is matched on id alone, so deleted or hidden rows are
        // updated too.
        final String _query = "UPDATE todos SET isCompleted = ?, completedAt = ?, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSoftDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The row stays in the table with deleted = 1; only the update time is bound, so the soft
        // delete is picked up by getChangedSince for any since value below that time.
        final String _query = "UPDATE todos SET deleted = 1, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the row outright; after this getChangedSince cannot report it, unlike the soft
        // delete above.
        final String _query = "DELETE FROM todos WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRestoreUncompleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Always clears completion and completedAt while setting a new snooze time and update
        // time; parameters run snoozedUntil, updatedAt, then id.
        final String _query = "UPDATE todos SET isCompleted = 0, completedAt = NULL, snoozedUntil = ?, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCompleteIfNotModified = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameters run completedAt, updatedAt, id, then the updatedAt limit; the row changes
        // only if it is still open, not soft-deleted, and was last updated at or before the limit,
        // otherwise zero rows change.
        final String _query = "UPDATE todos SET isCompleted = 1, completedAt = ?, snoozedUntil = NULL, updatedAt = ? WHERE id = ? AND isCompleted = 0 AND deleted = 0 AND updatedAt <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearSnoozed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only snoozedUntil changes; updatedAt is left as it was, so this change does not make the
        // row appear in getChangedSince.
        final String _query = "UPDATE todos SET snoozedUntil = NULL WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row goes, soft-deleted ones included.
        final String _query = "DELETE FROM todos";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<TodoEntity>> getAll() {
    // ORDER BY on a text column compares strings, so the order is by date only if the stored
    // dueDate text sorts that way; SQLite puts NULL before every other value in ascending order,
    // so rows without a due date come first.
    final String _sql = "SELECT * FROM todos ORDER BY dueDate ASC";
    // The query has no parameters, so the statement is acquired with an argument count of 0 and
    // nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"todos"}, new Callable<List<TodoEntity>>() {
      @Override
      @NonNull
      public List<TodoEntity> call() throws Exception {
        // The same statement object is queried anew on every emission, which is why it is not
        // released at the end of call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run before the loop; each lookup throws if the
          // cursor lacks the named column, so a schema change that renames a column fails here
          // rather than on a row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfDueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueTime");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRepeatRule = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
          final int _cursorIndexOfRepeatDaysMask = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatDaysMask");
          final int _cursorIndexOfRepeatOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOrdinal");
          final int _cursorIndexOfRepeatWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatWeekday");
          final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatInterval");
          final int _cursorIndexOfRepeatEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatEndDate");
          final int _cursorIndexOfIsLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastDay");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The list is sized to the cursor's row count up front; an empty table yields an empty
          // list, never null.
          final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TodoEntity _item;
            final String _tmpId;
            // id, title and note are read with getString without an isNull check, matching the
            // non-null binding in the write adapters.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpDueDate;
            // Nullable text columns are tested with isNull first, so SQL NULL becomes Java null
            // instead of whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final String _tmpDueTime;
            if (_cursor.isNull(_cursorIndexOfDueTime)) {
              _tmpDueTime = null;
            } else {
              _tmpDueTime = _cursor.getString(_cursorIndexOfDueTime);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final int _tmpRepeatRule;
            _tmpRepeatRule = _cursor.getInt(_cursorIndexOfRepeatRule);
            final int _tmpRepeatDaysMask;
            _tmpRepeatDaysMask = _cursor.getInt(_cursorIndexOfRepeatDaysMask);
            final int _tmpRepeatOrdinal;
            _tmpRepeatOrdinal = _cursor.getInt(_cursorIndexOfRepeatOrdinal);
            final int _tmpRepeatWeekday;
            _tmpRepeatWeekday = _cursor.getInt(_cursorIndexOfRepeatWeekday);
            final int _tmpRepeatInterval;
            _tmpRepeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
            final String _tmpRepeatEndDate;
            if (_cursor.isNull(_cursorIndexOfRepeatEndDate)) {
              _tmpRepeatEndDate = null;
            } else {
              _tmpRepeatEndDate = _cursor.getString(_cursorIndexOfRepeatEndDate);
            }
            final boolean _tmpIsLastDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLastDay);
            // A stored 0 yields false and any other integer yields true, mirroring the 1/0 binding
            // on writes.
            _tmpIsLastDay = _tmp != 0;
            final String _tmpReminderTime;
            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
              _tmpReminderTime = null;
            } else {
              _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
            }
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            final Long _tmpCompletedAt;
            // completedAt and snoozedUntil are boxed Longs, so NULL stays null rather than turning
            // into 0.
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final boolean _tmpIsLunar;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp_2 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_3 != 0;
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _item = new TodoEntity(_tmpId,_tmpTitle,_tmpNote,_tmpDueDate,_tmpDueTime,_tmpPriority,_tmpCategoryId,_tmpRepeatRule,_tmpRepeatDaysMask,_tmpRepeatOrdinal,_tmpRepeatWeekday,_tmpRepeatInterval,_tmpRepeatEndDate,_tmpIsLastDay,_tmpReminderTime,_tmpIsCompleted,_tmpCompletedAt,_tmpIsLunar,_tmpIsHidden,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup or a row conversion
          // throws.
          _cursor.close();
        }
      }

      // The statement must stay alive for as long as the Flow may re-query, so it is released only
      // when this Callable object is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TodoEntity>> getAllUncompleted() {
    // Hidden rows are not filtered out; ascending dueDate order puts rows with a NULL due date
    // first.
    final String _sql = "SELECT * FROM todos WHERE isCompleted = 0 AND deleted = 0 ORDER BY dueDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"todos"}, new Callable<List<TodoEntity>>() {
      @Override
      @NonNull
      public List<TodoEntity> call() throws Exception {
        // Runs on each emission with the same acquired statement; the column set is fixed by
        // SELECT *, so the index lookups below match every other reader.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfDueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueTime");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRepeatRule = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
          final int _cursorIndexOfRepeatDaysMask = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatDaysMask");
          final int _cursorIndexOfRepeatOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOrdinal");
          final int _cursorIndexOfRepeatWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatWeekday");
          final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatInterval");
          final int _cursorIndexOfRepeatEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatEndDate");
          final int _cursorIndexOfIsLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastDay");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TodoEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final String _tmpDueTime;
            if (_cursor.isNull(_cursorIndexOfDueTime)) {
              _tmpDueTime = null;
            } else {
              _tmpDueTime = _cursor.getString(_cursorIndexOfDueTime);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final int _tmpRepeatRule;
            _tmpRepeatRule = _cursor.getInt(_cursorIndexOfRepeatRule);
            final int _tmpRepeatDaysMask;
            _tmpRepeatDaysMask = _cursor.getInt(_cursorIndexOfRepeatDaysMask);
            final int _tmpRepeatOrdinal;
            _tmpRepeatOrdinal = _cursor.getInt(_cursorIndexOfRepeatOrdinal);
            final int _tmpRepeatWeekday;
            _tmpRepeatWeekday = _cursor.getInt(_cursorIndexOfRepeatWeekday);
            final int _tmpRepeatInterval;
            _tmpRepeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
            final String _tmpRepeatEndDate;
            if (_cursor.isNull(_cursorIndexOfRepeatEndDate)) {
              _tmpRepeatEndDate = null;
            } else {
              _tmpRepeatEndDate = _cursor.getString(_cursorIndexOfRepeatEndDate);
            }
            final boolean _tmpIsLastDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLastDay);
            _tmpIsLastDay = _tmp != 0;
            final String _tmpReminderTime;
            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
              _tmpReminderTime = null;
            } else {
              _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
            }
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final boolean _tmpIsLunar;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp_2 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_3 != 0;
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            // Builds each entity in the shared column order; isCompleted here is always false
            // because of the WHERE clause.
            _item = new TodoEntity(_tmpId,_tmpTitle,_tmpNote,_tmpDueDate,_tmpDueTime,_tmpPriority,_tmpCategoryId,_tmpRepeatRule,_tmpRepeatDaysMask,_tmpRepeatOrdinal,_tmpRepeatWeekday,_tmpRepeatInterval,_tmpRepeatEndDate,_tmpIsLastDay,_tmpReminderTime,_tmpIsCompleted,_tmpCompletedAt,_tmpIsLunar,_tmpIsHidden,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here does not release the statement, which the finalize method below keeps
          // until the Callable is collected.
          _cursor.close();
        }
      }

      // Same lifetime rule as in getAll: releasing earlier would break later re-runs of the query
      // for this Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TodoEntity>> getAllCompleted() {
    // Descending order puts the latest dueDate text first and, since SQLite treats NULL as
    // smallest, rows with no due date last.
    final String _sql = "SELECT * FROM todos WHERE isCompleted = 1 AND deleted = 0 ORDER BY dueDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"todos"}, new Callable<List<TodoEntity>>() {
      @Override
      @NonNull
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfDueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueTime");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRepeatRule = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
          final int _cursorIndexOfRepeatDaysMask = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatDaysMask");
          final int _cursorIndexOfRepeatOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOrdinal");
          final int _cursorIndexOfRepeatWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatWeekday");
          final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatInterval");
          final int _cursorIndexOfRepeatEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatEndDate");
          final int _cursorIndexOfIsLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastDay");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // An empty list is emitted when no completed rows exist; isCompleted on every built
          // entity is true because of the WHERE clause.
          final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TodoEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final String _tmpDueTime;
            if (_cursor.isNull(_cursorIndexOfDueTime)) {
              _tmpDueTime = null;
            } else {
              _tmpDueTime = _cursor.getString(_cursorIndexOfDueTime);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final int _tmpRepeatRule;
            _tmpRepeatRule = _cursor.getInt(_cursorIndexOfRepeatRule);
            final int _tmpRepeatDaysMask;
            _tmpRepeatDaysMask = _cursor.getInt(_cursorIndexOfRepeatDaysMask);
            final int _tmpRepeatOrdinal;
            _tmpRepeatOrdinal = _cursor.getInt(_cursorIndexOfRepeatOrdinal);
            final int _tmpRepeatWeekday;
            _tmpRepeatWeekday = _cursor.getInt(_cursorIndexOfRepeatWeekday);
            final int _tmpRepeatInterval;
            _tmpRepeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
            final String _tmpRepeatEndDate;
            if (_cursor.isNull(_cursorIndexOfRepeatEndDate)) {
              _tmpRepeatEndDate = null;
            } else {
              _tmpRepeatEndDate = _cursor.getString(_cursorIndexOfRepeatEndDate);
            }
            final boolean _tmpIsLastDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLastDay);
            _tmpIsLastDay = _tmp != 0;
            final String _tmpReminderTime;
            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
              _tmpReminderTime = null;
            } else {
              _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
            }
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final boolean _tmpIsLunar;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp_2 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_3 != 0;
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            // Entities are built in the shared column order, so the mapping stays identical to
            // every other reader.
            _item = new TodoEntity(_tmpId,_tmpTitle,_tmpNote,_tmpDueDate,_tmpDueTime,_tmpPriority,_tmpCategoryId,_tmpRepeatRule,_tmpRepeatDaysMask,_tmpRepeatOrdinal,_tmpRepeatWeekday,_tmpRepeatInterval,_tmpRepeatEndDate,_tmpIsLastDay,_tmpReminderTime,_tmpIsCompleted,_tmpCompletedAt,_tmpIsLunar,_tmpIsHidden,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives each single query run and is freed only when this Callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspending read of every row not soft-deleted, completed rows included; the list is
  // returned once and does not follow later changes.
  @Override
  public Object getAllSync(final Continuation<? super List<TodoEntity>> $completion) {
    // Ascending by dueDate text with NULL due dates first; hidden rows are included.
    final String _sql = "SELECT * FROM todos WHERE deleted = 0 ORDER BY dueDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The cancellation signal is handed to CoroutinesRoom.execute so that cancelling the calling
    // coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false argument runs the read without a transaction; the result is delivered through the
    // continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TodoEntity>>() {
      @Override
      @NonNull
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfDueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueTime");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRepeatRule = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
          final int _cursorIndexOfRepeatDaysMask = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatDaysMask");
          final int _cursorIndexOfRepeatOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOrdinal");
          final int _cursorIndexOfRepeatWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatWeekday");
          final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatInterval");
          final int _cursorIndexOfRepeatEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatEndDate");
          final int _cursorIndexOfIsLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastDay");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized to the row count; an empty result gives an empty list.
          final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TodoEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final String _tmpDueTime;
            if (_cursor.isNull(_cursorIndexOfDueTime)) {
              _tmpDueTime = null;
            } else {
              _tmpDueTime = _cursor.getString(_cursorIndexOfDueTime);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final int _tmpRepeatRule;
            _tmpRepeatRule = _cursor.getInt(_cursorIndexOfRepeatRule);
            final int _tmpRepeatDaysMask;
            _tmpRepeatDaysMask = _cursor.getInt(_cursorIndexOfRepeatDaysMask);
            final int _tmpRepeatOrdinal;
            _tmpRepeatOrdinal = _cursor.getInt(_cursorIndexOfRepeatOrdinal);
            final int _tmpRepeatWeekday;
            _tmpRepeatWeekday = _cursor.getInt(_cursorIndexOfRepeatWeekday);
            final int _tmpRepeatInterval;
            _tmpRepeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
            final String _tmpRepeatEndDate;
            if (_cursor.isNull(_cursorIndexOfRepeatEndDate)) {
              _tmpRepeatEndDate = null;
            } else {
              _tmpRepeatEndDate = _cursor.getString(_cursorIndexOfRepeatEndDate);
            }
            final boolean _tmpIsLastDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLastDay);
            _tmpIsLastDay = _tmp != 0;
            final String _tmpReminderTime;
            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
              _tmpReminderTime = null;
            } else {
              _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
            }
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final boolean _tmpIsLunar;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp_2 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_3 != 0;
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            // Each entity is built from the shared column order used throughout this class.
            _item = new TodoEntity(_tmpId,_tmpTitle,_tmpNote,_tmpDueDate,_tmpDueTime,_tmpPriority,_tmpCategoryId,_tmpRepeatRule,_tmpRepeatDaysMask,_tmpRepeatOrdinal,_tmpRepeatWeekday,_tmpRepeatInterval,_tmpRepeatEndDate,_tmpIsLastDay,_tmpReminderTime,_tmpIsCompleted,_tmpCompletedAt,_tmpIsLunar,_tmpIsHidden,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot query needs the statement only once, so it is released right after the
          // cursor closes, unlike the Flow readers that release in finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot read of rows with isHidden set; neither completed nor soft-deleted rows are excluded.
  @Override
  public Object getAllHiddenSync(final Continuation<? super List<TodoEntity>> $completion) {
    // The only filter is isHidden = 1, so a hidden row that was soft-deleted is still returned
    // here while the deleted = 0 readers skip it.
    final String _sql = "SELECT * FROM todos WHERE isHidden = 1 ORDER BY dueDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs once outside a transaction and returns its list through the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TodoEntity>>() {
      @Override
      @NonNull
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfDueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueTime");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRepeatRule = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
          final int _cursorIndexOfRepeatDaysMask = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatDaysMask");
          final int _cursorIndexOfRepeatOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOrdinal");
          final int _cursorIndexOfRepeatWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatWeekday");
          final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatInterval");
          final int _cursorIndexOfRepeatEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatEndDate");
          final int _cursorIndexOfIsLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastDay");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // An empty list comes back when nothing is hidden.
          final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TodoEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final String _tmpDueTime;
            if (_cursor.isNull(_cursorIndexOfDueTime)) {
              _tmpDueTime = null;
            } else {
              _tmpDueTime = _cursor.getString(_cursorIndexOfDueTime);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final int _tmpRepeatRule;
            _tmpRepeatRule = _cursor.getInt(_cursorIndexOfRepeatRule);
            final int _tmpRepeatDaysMask;
            _tmpRepeatDaysMask = _cursor.getInt(_cursorIndexOfRepeatDaysMask);
            final int _tmpRepeatOrdinal;
            _tmpRepeatOrdinal = _cursor.getInt(_cursorIndexOfRepeatOrdinal);
            final int _tmpRepeatWeekday;
            _tmpRepeatWeekday = _cursor.getInt(_cursorIndexOfRepeatWeekday);
            final int _tmpRepeatInterval;
            _tmpRepeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
            final String _tmpRepeatEndDate;
            if (_cursor.isNull(_cursorIndexOfRepeatEndDate)) {
              _tmpRepeatEndDate = null;
            } else {
              _tmpRepeatEndDate = _cursor.getString(_cursorIndexOfRepeatEndDate);
            }
            final boolean _tmpIsLastDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLastDay);
            _tmpIsLastDay = _tmp != 0;
            final String _tmpReminderTime;
            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
              _tmpReminderTime = null;
            } else {
              _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
            }
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final boolean _tmpIsLunar;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp_2 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_3 != 0;
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            // Built in the shared column order; isHidden is true on every entity returned.
            _item = new TodoEntity(_tmpId,_tmpTitle,_tmpNote,_tmpDueDate,_tmpDueTime,_tmpPriority,_tmpCategoryId,_tmpRepeatRule,_tmpRepeatDaysMask,_tmpRepeatOrdinal,_tmpRepeatWeekday,_tmpRepeatInterval,_tmpRepeatEndDate,_tmpIsLastDay,_tmpReminderTime,_tmpIsCompleted,_tmpCompletedAt,_tmpIsLunar,_tmpIsHidden,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally so the statement goes back even if reading a row throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final String id, final Continuation<? super TodoEntity> $completion) {
    final String _sql = "SELECT * FROM todos WHERE id = ? AND deleted = 0";
    // The argument count of 1 matches the single placeholder for id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound at position 1; binding happens before execute, so the statement is ready
    // when the Callable runs.
    _statement.bindString(_argIndex, id);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TodoEntity>() {
      @Override
      @Nullable
      public TodoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfDueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueTime");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRepeatRule = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
          final int _cursorIndexOfRepeatDaysMask = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatDaysMask");
          final int _cursorIndexOfRepeatOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOrdinal");
          final int _cursorIndexOfRepeatWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatWeekday");
          final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatInterval");
          final int _cursorIndexOfRepeatEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatEndDate");
          final int _cursorIndexOfIsLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastDay");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Declared without a value so that both branches below must assign it exactly once.
          final TodoEntity _result;
          // Only the first row is read; if more than one row matched, the rest would be ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final String _tmpDueTime;
            if (_cursor.isNull(_cursorIndexOfDueTime)) {
              _tmpDueTime = null;
            } else {
              _tmpDueTime = _cursor.getString(_cursorIndexOfDueTime);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final int _tmpRepeatRule;
            _tmpRepeatRule = _cursor.getInt(_cursorIndexOfRepeatRule);
            final int _tmpRepeatDaysMask;
            _tmpRepeatDaysMask = _cursor.getInt(_cursorIndexOfRepeatDaysMask);
            final int _tmpRepeatOrdinal;
            _tmpRepeatOrdinal = _cursor.getInt(_cursorIndexOfRepeatOrdinal);
            final int _tmpRepeatWeekday;
            _tmpRepeatWeekday = _cursor.getInt(_cursorIndexOfRepeatWeekday);
            final int _tmpRepeatInterval;
            _tmpRepeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
            final String _tmpRepeatEndDate;
            if (_cursor.isNull(_cursorIndexOfRepeatEndDate)) {
              _tmpRepeatEndDate = null;
            } else {
              _tmpRepeatEndDate = _cursor.getString(_cursorIndexOfRepeatEndDate);
            }
            final boolean _tmpIsLastDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLastDay);
            _tmpIsLastDay = _tmp != 0;
            final String _tmpReminderTime;
            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
              _tmpReminderTime = null;
            } else {
              _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
            }
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final boolean _tmpIsLunar;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp_2 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_3 != 0;
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _result = new TodoEntity(_tmpId,_tmpTitle,_tmpNote,_tmpDueDate,_tmpDueTime,_tmpPriority,_tmpCategoryId,_tmpRepeatRule,_tmpRepeatDaysMask,_tmpRepeatOrdinal,_tmpRepeatWeekday,_tmpRepeatInterval,_tmpRepeatEndDate,_tmpIsLastDay,_tmpReminderTime,_tmpIsCompleted,_tmpCompletedAt,_tmpIsLunar,_tmpIsHidden,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
          } else {
            // No row, or only a soft-deleted one, gives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after the cursor closes, whether a row was found or not.
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot read of every row whose update time is later than since, soft-deleted rows included,
  // so a caller can see edits and soft deletions made after a given moment.
  @Override
  public Object getChangedSince(final long since, final Continuation<? super List<TodoEntity>> $completion) {
    // The comparison is strict: with since = 1000 a row with updatedAt 1000 is left out and one
    // with 1001 is returned; there is no ORDER BY, so the row order is whatever SQLite yields.
    final String _sql = "SELECT * FROM todos WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // since is bound at position 1 as a long, matching the integer updatedAt column.
    _statement.bindLong(_argIndex, since);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TodoEntity>>() {
      @Override
      @NonNull
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfDueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueTime");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRepeatRule = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
          final int _cursorIndexOfRepeatDaysMask = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatDaysMask");
          final int _cursorIndexOfRepeatOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOrdinal");
          final int _cursorIndexOfRepeatWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatWeekday");
          final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatInterval");
          final int _cursorIndexOfRepeatEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatEndDate");
          final int _cursorIndexOfIsLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastDay");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // An empty list means no row changed after since.
          final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TodoEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final String _tmpDueTime;
            if (_cursor.isNull(_cursorIndexOfDueTime)) {
              _tmpDueTime = null;
            } else {
              _tmpDueTime = _cursor.getString(_cursorIndexOfDueTime);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final int _tmpRepeatRule;
            _tmpRepeatRule = _cursor.getInt(_cursorIndexOfRepeatRule);
            final int _tmpRepeatDaysMask;
            _tmpRepeatDaysMask = _cursor.getInt(_cursorIndexOfRepeatDaysMask);
            final int _tmpRepeatOrdinal;
            _tmpRepeatOrdinal = _cursor.getInt(_cursorIndexOfRepeatOrdinal);
            final int _tmpRepeatWeekday;
            _tmpRepeatWeekday = _cursor.getInt(_cursorIndexOfRepeatWeekday);
            final int _tmpRepeatInterval;
            _tmpRepeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
            final String _tmpRepeatEndDate;
            if (_cursor.isNull(_cursorIndexOfRepeatEndDate)) {
              _tmpRepeatEndDate = null;
            } else {
              _tmpRepeatEndDate = _cursor.getString(_cursorIndexOfRepeatEndDate);
            }
            final boolean _tmpIsLastDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLastDay);
            _tmpIsLastDay = _tmp != 0;
            final String _tmpReminderTime;
            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
              _tmpReminderTime = null;
            } else {
              _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
            }
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final boolean _tmpIsLunar;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp_2 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_3 != 0;
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            // deleted is kept on each entity, so callers can tell soft-deleted rows from edited
            // ones.
            _item = new TodoEntity(_tmpId,_tmpTitle,_tmpNote,_tmpDueDate,_tmpDueTime,_tmpPriority,_tmpCategoryId,_tmpRepeatRule,_tmpRepeatDaysMask,_tmpRepeatOrdinal,_tmpRepeatWeekday,_tmpRepeatInterval,_tmpRepeatEndDate,_tmpIsLastDay,_tmpReminderTime,_tmpIsCompleted,_tmpCompletedAt,_tmpIsLunar,_tmpIsHidden,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally, so an error while reading still returns the statement.
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot version of getAllUncompleted: the same SQL, run once and returned through the
  // continuation instead of as a Flow.
  @Override
  public Object getAllUncompletedSync(final Continuation<? super List<TodoEntity>> $completion) {
    // Open, not soft-deleted rows only, ascending by dueDate text with NULL due dates first;
    // hidden rows are still included.
    final String _sql = "SELECT * FROM todos WHERE isCompleted = 0 AND deleted = 0 ORDER BY dueDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs outside a transaction with the cancellation signal passed to execute.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TodoEntity>>() {
      @Override
      @NonNull
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfDueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueTime");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRepeatRule = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
          final int _cursorIndexOfRepeatDaysMask = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatDaysMask");
          final int _cursorIndexOfRepeatOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOrdinal");
          final int _cursorIndexOfRepeatWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatWeekday");
          final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatInterval");
          final int _cursorIndexOfRepeatEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatEndDate");
          final int _cursorIndexOfIsLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastDay");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TodoEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final String _tmpDueTime;
            if (_cursor.isNull(_cursorIndexOfDueTime)) {
              _tmpDueTime = null;
            } else {
              _tmpDueTime = _cursor.getString(_cursorIndexOfDueTime);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final int _tmpRepeatRule;
            _tmpRepeatRule = _cursor.getInt(_cursorIndexOfRepeatRule);
            final int _tmpRepeatDaysMask;
            _tmpRepeatDaysMask = _cursor.getInt(_cursorIndexOfRepeatDaysMask);
            final int _tmpRepeatOrdinal;
            _tmpRepeatOrdinal = _cursor.getInt(_cursorIndexOfRepeatOrdinal);
            final int _tmpRepeatWeekday;
            _tmpRepeatWeekday = _cursor.getInt(_cursorIndexOfRepeatWeekday);
            final int _tmpRepeatInterval;
            _tmpRepeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
            final String _tmpRepeatEndDate;
            if (_cursor.isNull(_cursorIndexOfRepeatEndDate)) {
              _tmpRepeatEndDate = null;
            } else {
              _tmpRepeatEndDate = _cursor.getString(_cursorIndexOfRepeatEndDate);
            }
            final boolean _tmpIsLastDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLastDay);
            _tmpIsLastDay = _tmp != 0;
            final String _tmpReminderTime;
            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
              _tmpReminderTime = null;
            } else {
              _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
            }
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final boolean _tmpIsLunar;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp_2 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_3 != 0;
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            // isCompleted and deleted are false on every entity because of the WHERE clause.
            _item = new TodoEntity(_tmpId,_tmpTitle,_tmpNote,_tmpDueDate,_tmpDueTime,_tmpPriority,_tmpCategoryId,_tmpRepeatRule,_tmpRepeatDaysMask,_tmpRepeatOrdinal,_tmpRepeatWeekday,_tmpRepeatInterval,_tmpRepeatEndDate,_tmpIsLastDay,_tmpReminderTime,_tmpIsCompleted,_tmpCompletedAt,_tmpIsLunar,_tmpIsHidden,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after this single use.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getExpiredSnoozedTodos(final long now, final Continuation<? super List<TodoEntity>> $completion) {
    // A row qualifies when snoozedUntil is at or before now: with now = 5000, a snooze of 5000 is
    // returned and 5001 is not; a NULL snoozedUntil never passes the comparison, so unsnoozed rows
    // are never returned.
    final String _sql = "SELECT * FROM todos WHERE snoozedUntil <= ? AND isCompleted = 0 AND deleted = 0 ORDER BY snoozedUntil ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // now is bound as a long at the single placeholder, matching the integer snoozedUntil column.
    _statement.bindLong(_argIndex, now);
    _argIndex++;
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TodoEntity>>() {
      @Override
      @NonNull
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfDueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueTime");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRepeatRule = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRule");
          final int _cursorIndexOfRepeatDaysMask = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatDaysMask");
          final int _cursorIndexOfRepeatOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOrdinal");
          final int _cursorIndexOfRepeatWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatWeekday");
          final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatInterval");
          final int _cursorIndexOfRepeatEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatEndDate");
          final int _cursorIndexOfIsLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastDay");
          final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfIsLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "isLunar");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // An empty list means no snooze has expired yet.
          final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TodoEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final String _tmpDueTime;
            if (_cursor.isNull(_cursorIndexOfDueTime)) {
              _tmpDueTime = null;
            } else {
              _tmpDueTime = _cursor.getString(_cursorIndexOfDueTime);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final int _tmpRepeatRule;
            _tmpRepeatRule = _cursor.getInt(_cursorIndexOfRepeatRule);
            final int _tmpRepeatDaysMask;
            _tmpRepeatDaysMask = _cursor.getInt(_cursorIndexOfRepeatDaysMask);
            final int _tmpRepeatOrdinal;
            _tmpRepeatOrdinal = _cursor.getInt(_cursorIndexOfRepeatOrdinal);
            final int _tmpRepeatWeekday;
            _tmpRepeatWeekday = _cursor.getInt(_cursorIndexOfRepeatWeekday);
            final int _tmpRepeatInterval;
            _tmpRepeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
            final String _tmpRepeatEndDate;
            if (_cursor.isNull(_cursorIndexOfRepeatEndDate)) {
              _tmpRepeatEndDate = null;
            } else {
              _tmpRepeatEndDate = _cursor.getString(_cursorIndexOfRepeatEndDate);
            }
            final boolean _tmpIsLastDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLastDay);
            _tmpIsLastDay = _tmp != 0;
            final String _tmpReminderTime;
            if (_cursor.isNull(_cursorIndexOfReminderTime)) {
              _tmpReminderTime = null;
            } else {
              _tmpReminderTime = _cursor.getString(_cursorIndexOfReminderTime);
            }
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final boolean _tmpIsLunar;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLunar);
            _tmpIsLunar = _tmp_2 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_3 != 0;
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            // snoozedUntil on each returned entity is non-null and not later than now.
            _item = new TodoEntity(_tmpId,_tmpTitle,_tmpNote,_tmpDueDate,_tmpDueTime,_tmpPriority,_tmpCategoryId,_tmpRepeatRule,_tmpRepeatDaysMask,_tmpRepeatOrdinal,_tmpRepeatWeekday,_tmpRepeatInterval,_tmpRepeatEndDate,_tmpIsLastDay,_tmpReminderTime,_tmpIsCompleted,_tmpCompletedAt,_tmpIsLunar,_tmpIsHidden,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after the cursor closes, as in the other one-shot reads.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final TodoEntity todo, final Continuation<? super Unit> $completion) {
    // The true argument tells CoroutinesRoom to run this as a write in a transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction groups the write so that an exception leaves the table as it was.
        __db.beginTransaction();
        try {
          // Uses the INSERT OR REPLACE adapter, so an existing row with the same key is
          // overwritten rather than rejected.
          __insertionAdapterOfTodoEntity.insert(todo);
          // Marked successful only after the insert returns; if it throws, this line is skipped
          // and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always ends the transaction, committing only if setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites every column of the stored row that has the entity's id, inside its own transaction.
  @Override
  public Object update(final TodoEntity todo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The number of changed rows is not returned, so an entity whose id is not in the table
          // changes nothing and raises no error.
          __updateAdapterOfTodoEntity.handle(todo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ending without the success mark, as after an OR ABORT failure, rolls the write back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the stored row whose id matches the entity, inside its own transaction.
  @Override
  public Object delete(final TodoEntity todo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes by id only; the deleted-row count is discarded, so a missing id is silently a
          // no-op.
          __deletionAdapterOfTodoEntity.handle(todo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets completion state, completion time and update time for one row by id, in a transaction.
  @Override
  public Object updateCompletion(final String id, final boolean completed, final Long completedAt, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Takes the shared statement for exclusive use until the release in the outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompletion.acquire();
        int _argIndex = 1;
        // The boolean becomes 1 or 0 for the isCompleted column, matching how every reader decodes
        // it.
        final int _tmp = completed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex++;
        if (completedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, completedAt);
        }
        _argIndex++;
        // timestamp becomes the new updatedAt, which makes this change visible to getChangedSince.
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex++;
        // id is bound last because its placeholder is the last one in the UPDATE text.
        _stmt.bindString(_argIndex, id);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            // The row count is not checked, so an unknown id leaves the table unchanged without
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared slot after the transaction ends, even if the
          // update threw.
          __preparedStmtOfUpdateCompletion.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks one row deleted and stamps its update time, keeping the row so getChangedSince can still
  // report it.
  @Override
  public Object softDeleteById(final String id, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteById.acquire();
        int _argIndex = 1;
        // timestamp fills the first placeholder, the new updatedAt, and id fills the second.
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex++;
        _stmt.bindString(_argIndex, id);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            // Rows already marked deleted are matched again, so a repeat call only refreshes
            // updatedAt.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released after the transaction, on both the success and the failure path.
          __preparedStmtOfSoftDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes one row by id inside a transaction; unlike softDeleteById nothing of the row remains.
  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // id is the statement's only parameter.
        _stmt.bindString(_argIndex, id);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            // A missing id deletes zero rows and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement is released whether the delete succeeded or not.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object restoreUncompleted(final String id, final long triggerTime, final long snoozedUntil, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreUncompleted.acquire();
        int _argIndex = 1;
        // snoozedUntil, timestamp and id fill the three placeholders in the order they appear in
        // the UPDATE text.
        _stmt.bindLong(_argIndex, snoozedUntil);
        _argIndex++;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex++;
        _stmt.bindString(_argIndex, id);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            // Rows are matched on id alone, so this also reopens a soft-deleted row without
            // clearing its deleted flag.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released after the transaction ends on either path.
          __preparedStmtOfRestoreUncompleted.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object completeIfNotModified(final String id, final long triggerTime, final long completedAt, final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfCompleteIfNotModified.acquire();
        int _argIndex = 1;
        // completedAt, timestamp, id and triggerTime fill the four placeholders in text order;
        // triggerTime is the upper bound on updatedAt.
        _stmt.bindLong(_argIndex, completedAt);
        _argIndex++;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex++;
        _stmt.bindString(_argIndex, id);
        _argIndex++;
        // With triggerTime = 1000, a row last updated at 900 is completed, while one updated at
        // 1200 is left alone.
        _stmt.bindLong(_argIndex, triggerTime);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            // When any guard fails, zero rows change; the count is discarded, so the caller cannot
            // tell a skip from a completion.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement is released once the transaction has ended.
          __preparedStmtOfCompleteIfNotModified.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears the snooze time of one row by id in a transaction, without touching updatedAt or any
  // other column.
  @Override
  public Object clearSnoozed(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSnoozed.acquire();
        int _argIndex = 1;
        // id is the only parameter.
        _stmt.bindString(_argIndex, id);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            // Runs even for completed or soft-deleted rows, and a missing id changes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released after the transaction on every path.
          __preparedStmtOfClearSnoozed.release(_stmt);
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
            // With no WHERE clause every row is removed; an already empty table is left empty
            // without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement is released after the transaction ends.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Every column maps to String, int, long, Long or boolean, which this class converts directly,
  // so the empty list reports that no type converter classes are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
