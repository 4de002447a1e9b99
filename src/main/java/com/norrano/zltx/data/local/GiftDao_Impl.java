/*
 * Implements the gift-ledger data access interface on a Room database that holds three tables:
 * gift_books, gift_records and giver_profiles. The constructor builds one adapter or shared
 * statement for each kind of write, and every write method runs its adapter inside an explicit
 * transaction on Room's transaction executor through CoroutinesRoom.execute. Reads come in two
 * forms. Flow-returning queries are re-run by CoroutinesRoom.createFlow whenever one of their
 * listed tables changes, while suspend one-shot reads run once and release their pooled query.
 * Most reads hide rows whose deleted flag is 1; the changed-since queries and getProfile return
 * them too. Each cursor is mapped column by column into an entity or projection class, turning 0/1
 * integers into booleans and SQL NULL into Java null.
 */
package com.norrano.zltx.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.CoroutinesRoom;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class GiftDao_Impl implements GiftDao {
  // Database handle passed to every adapter, every CoroutinesRoom call and every DBUtil.query.
  // Transactions are begun and ended on it, and the Flow queries register their table names with
  // its invalidation tracking so that committed writes trigger re-runs.
  private final RoomDatabase __db;

  // Insertion adapters for the three tables. Each wraps an INSERT OR REPLACE statement, so
  // inserting an entity whose id already exists overwrites the stored row instead of failing with
  // a constraint error.
  private final EntityInsertionAdapter<GiftBookEntity> __insertionAdapterOfGiftBookEntity;

  private final EntityInsertionAdapter<GiftRecordEntity> __insertionAdapterOfGiftRecordEntity;

  private final EntityInsertionAdapter<GiverProfileEntity> __insertionAdapterOfGiverProfileEntity;

  // Deletion adapters bind only the entity's id, so the other field values on the passed entity
  // play no part in which row is removed. No deletion adapter exists for giver profiles; among the
  // statements here, only clearAllProfiles removes profile rows.
  private final EntityDeletionOrUpdateAdapter<GiftBookEntity> __deletionAdapterOfGiftBookEntity;

  private final EntityDeletionOrUpdateAdapter<GiftRecordEntity> __deletionAdapterOfGiftRecordEntity;

  // Update adapters issue UPDATE OR ABORT keyed on id. An id with no stored row simply matches
  // nothing, so updating an unknown entity changes no data and raises no error.
  private final EntityDeletionOrUpdateAdapter<GiftBookEntity> __updateAdapterOfGiftBookEntity;

  private final EntityDeletionOrUpdateAdapter<GiftRecordEntity> __updateAdapterOfGiftRecordEntity;

  private final EntityDeletionOrUpdateAdapter<GiverProfileEntity> __updateAdapterOfGiverProfileEntity;

  // Fixed-SQL statements for targeted writes. Each is compiled on first use and then reused. Every
  // caller must pair acquire with release in a finally block; a statement that is never released
  // makes later callers fall back to freshly compiled copies.
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteBookById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordById;

  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteRecordById;

  private final SharedSQLiteStatement __preparedStmtOfMarkReturned;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReminderStatus;

  private final SharedSQLiteStatement __preparedStmtOfClearAllRecords;

  private final SharedSQLiteStatement __preparedStmtOfClearAllBooks;

  private final SharedSQLiteStatement __preparedStmtOfClearAllProfiles;

  // Upsert adapters pair a plain INSERT with a plain UPDATE for the same table. Unlike the OR
  // REPLACE insertion adapters, they keep an existing row and update it in place when its id is
  // already present.
  private final EntityUpsertionAdapter<GiftBookEntity> __upsertionAdapterOfGiftBookEntity;

  private final EntityUpsertionAdapter<GiftRecordEntity> __upsertionAdapterOfGiftRecordEntity;

  private final EntityUpsertionAdapter<GiverProfileEntity> __upsertionAdapterOfGiverProfileEntity;

  public GiftDao_Impl(@NonNull final RoomDatabase __db) {
    // Each adapter captures __db here but compiles its SQL only when first acquired, so
    // constructing the DAO does no database work. Within each adapter, the order of the bind calls
    // must match the column order in its createQuery text. The 1-based binding index is the only
    // link between a value and its column, so reordering either side silently stores values in the
    // wrong columns.
    this.__db = __db;
    // Book insertion with eleven placeholders, filled in the order of the column list. Inserting a
    // book whose id already exists replaces that row entirely, including createdAt and deleted,
    // with whatever the entity carries.
    this.__insertionAdapterOfGiftBookEntity = new EntityInsertionAdapter<GiftBookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE resolves a primary-key or unique conflict by deleting the old row and
        // inserting the new one, so this write does not fail on a duplicate id. The replacement is
        // a new row, not an edit of the old one.
        return "INSERT OR REPLACE INTO `gift_books` (`id`,`name`,`eventType`,`eventDate`,`location`,`notes`,`sortOrder`,`enableReturnTracking`,`createdAt`,`updatedAt`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GiftBookEntity entity) {
        // Non-null text columns use bindString directly. bindString rejects null, so the getters
        // for id, name, eventType and eventDate are relied on to return non-null values.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getEventType());
        statement.bindString(4, entity.getEventDate());
        // Nullable columns branch to bindNull, so a missing location is stored as SQL NULL rather
        // than as text. The read paths mirror this with isNull checks when they rebuild entities.
        if (entity.getLocation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLocation());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNotes());
        }
        // sortOrder is an int, widened to long for binding and read back later with getInt.
        statement.bindLong(7, entity.getSortOrder());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. Queries
        // elsewhere compare flags with = 0 or = 1, which works only because every writer in this
        // class stores exactly those two values.
        final int _tmp = entity.getEnableReturnTracking() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // createdAt and updatedAt are bound as plain longs. The changed-since queries compare
        // updatedAt numerically with a caller-supplied value, so every writer must use the same
        // unit for these timestamps.
        statement.bindLong(9, entity.getCreatedAt());
        statement.bindLong(10, entity.getUpdatedAt());
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
      }
    };
    // Record insertion with 23 placeholders. Each optional text field and the two optional numbers
    // go through a null branch. The order here is the column order of the INSERT. It differs from
    // the constructor order of GiftRecordWithBook used by the joined queries, so the two must not
    // be aligned by position.
    this.__insertionAdapterOfGiftRecordEntity = new EntityInsertionAdapter<GiftRecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list names all 23 record columns explicitly, so adding a column to
        // gift_records requires extending this list, the placeholder count and the bind sequence
        // together.
        return "INSERT OR REPLACE INTO `gift_records` (`id`,`bookId`,`giverId`,`giverName`,`nickname`,`amount`,`giftType`,`giftItemDesc`,`relationTag`,`companions`,`phoneNumber`,`notes`,`hasReturnedGift`,`returnGiftDate`,`returnGiftAmount`,`reminderStatus`,`snoozedUntil`,`direction`,`recordType`,`description`,`createdAt`,`updatedAt`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GiftRecordEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getBookId());
        if (entity.getGiverId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGiverId());
        }
        statement.bindString(4, entity.getGiverName());
        if (entity.getNickname() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNickname());
        }
        // amount is a non-null long stored for every record type. The cash aggregates sum this
        // column only where giftType = 'CASH', so an ITEM record's amount stays out of those
        // totals but is still counted by getTotalReturnedAmount.
        statement.bindLong(6, entity.getAmount());
        statement.bindString(7, entity.getGiftType());
        if (entity.getGiftItemDesc() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGiftItemDesc());
        }
        if (entity.getRelationTag() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRelationTag());
        }
        if (entity.getCompanions() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCompanions());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPhoneNumber());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNotes());
        }
        // hasReturnedGift drives several filters: the pending lists require = 0 and the returned
        // count requires = 1. The ternary guarantees a value of exactly 0 or 1, which those
        // equality tests need.
        final int _tmp = entity.getHasReturnedGift() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (entity.getReturnGiftDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getReturnGiftDate());
        }
        // returnGiftAmount is a boxed Long. NULL here means no separate return amount was given,
        // and getTotalReturnedAmount then falls back to the record's own amount.
        if (entity.getReturnGiftAmount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getReturnGiftAmount());
        }
        // reminderStatus is non-null text. The reminder queries compare it with the literals
        // PENDING, SNOOZED and DISMISSED, so the stored spelling must match those exactly,
        // including case.
        statement.bindString(16, entity.getReminderStatus());
        // snoozedUntil NULL means no snooze is set. The pending queries let a NULL through, and
        // otherwise require it to be earlier than the supplied current time.
        if (entity.getSnoozedUntil() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getSnoozedUntil());
        }
        // direction and recordType are matched against literals such as RECEIVE, GIFT, PRESENT,
        // HELP and TREAT in the pending queries, with case-sensitive comparison.
        statement.bindString(18, entity.getDirection());
        statement.bindString(19, entity.getRecordType());
        if (entity.getDescription() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getDescription());
        }
        statement.bindLong(21, entity.getCreatedAt());
        // The record's updatedAt is what getRecordsChangedSince compares against, so an insert
        // carrying an old updatedAt will not be reported by a changed-since query with a later
        // cutoff.
        statement.bindLong(22, entity.getUpdatedAt());
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(23, _tmp_1);
      }
    };
    // Profile insertion with nine placeholders, also with OR REPLACE behaviour on id.
    this.__insertionAdapterOfGiverProfileEntity = new EntityInsertionAdapter<GiverProfileEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here, with normalizedName third, must match the bind indexes below.
        return "INSERT OR REPLACE INTO `giver_profiles` (`id`,`name`,`normalizedName`,`defaultRelation`,`phoneNumber`,`notes`,`createdAt`,`updatedAt`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GiverProfileEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        // normalizedName is stored next to name. It is the only column that the profile name
        // lookups and the profile list ordering use; the raw profile name is never searched.
        statement.bindString(3, entity.getNormalizedName());
        if (entity.getDefaultRelation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDefaultRelation());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNotes());
        }
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindLong(8, entity.getUpdatedAt());
        // The profile's deleted flag is written from the entity, so inserting, updating or
        // upserting a profile with deleted true is how a profile gets flagged. No dedicated
        // soft-delete statement exists for profiles.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    // Hard-deletes a book row by id, unlike softDeleteBookById, which only flags it.
    this.__deletionAdapterOfGiftBookEntity = new EntityDeletionOrUpdateAdapter<GiftBookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `gift_books` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GiftBookEntity entity) {
        // Only the primary key is bound; the rest of the entity is ignored.
        statement.bindString(1, entity.getId());
      }
    };
    // Hard delete for a record. It matches deleteRecordById except that the id comes from an
    // entity instead of a plain string.
    this.__deletionAdapterOfGiftRecordEntity = new EntityDeletionOrUpdateAdapter<GiftRecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `gift_records` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GiftRecordEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
    // Book update: eleven SET values plus the id again for the WHERE clause, twelve bindings in
    // total.
    this.__updateAdapterOfGiftBookEntity = new EntityDeletionOrUpdateAdapter<GiftBookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT is SQLite's default conflict action written out. A constraint violation aborts
        // the statement and the exception reaches the caller, whose transaction then ends without
        // being marked successful and is rolled back.
        return "UPDATE OR ABORT `gift_books` SET `id` = ?,`name` = ?,`eventType` = ?,`eventDate` = ?,`location` = ?,`notes` = ?,`sortOrder` = ?,`enableReturnTracking` = ?,`createdAt` = ?,`updatedAt` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GiftBookEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getEventType());
        statement.bindString(4, entity.getEventDate());
        if (entity.getLocation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLocation());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNotes());
        }
        statement.bindLong(7, entity.getSortOrder());
        final int _tmp = entity.getEnableReturnTracking() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getCreatedAt());
        statement.bindLong(10, entity.getUpdatedAt());
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        // The twelfth binding fills the WHERE id. The SET also writes id from the same getter, so
        // the key never changes through this path; changing an id needs a delete and an insert.
        statement.bindString(12, entity.getId());
      }
    };
    // Record update: 23 SET values plus the WHERE id as binding 24. Every column is rewritten, so
    // a field left null on the entity overwrites the stored value with NULL instead of keeping it.
    this.__updateAdapterOfGiftRecordEntity = new EntityDeletionOrUpdateAdapter<GiftRecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SET lists every column, so partial updates are not possible through this adapter;
        // markReturned and updateReminderStatus exist for the narrower field changes.
        return "UPDATE OR ABORT `gift_records` SET `id` = ?,`bookId` = ?,`giverId` = ?,`giverName` = ?,`nickname` = ?,`amount` = ?,`giftType` = ?,`giftItemDesc` = ?,`relationTag` = ?,`companions` = ?,`phoneNumber` = ?,`notes` = ?,`hasReturnedGift` = ?,`returnGiftDate` = ?,`returnGiftAmount` = ?,`reminderStatus` = ?,`snoozedUntil` = ?,`direction` = ?,`recordType` = ?,`description` = ?,`createdAt` = ?,`updatedAt` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GiftRecordEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getBookId());
        if (entity.getGiverId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGiverId());
        }
        statement.bindString(4, entity.getGiverName());
        if (entity.getNickname() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNickname());
        }
        statement.bindLong(6, entity.getAmount());
        statement.bindString(7, entity.getGiftType());
        if (entity.getGiftItemDesc() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGiftItemDesc());
        }
        if (entity.getRelationTag() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRelationTag());
        }
        if (entity.getCompanions() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCompanions());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPhoneNumber());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNotes());
        }
        final int _tmp = entity.getHasReturnedGift() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (entity.getReturnGiftDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getReturnGiftDate());
        }
        if (entity.getReturnGiftAmount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getReturnGiftAmount());
        }
        statement.bindString(16, entity.getReminderStatus());
        if (entity.getSnoozedUntil() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getSnoozedUntil());
        }
        statement.bindString(18, entity.getDirection());
        statement.bindString(19, entity.getRecordType());
        if (entity.getDescription() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getDescription());
        }
        statement.bindLong(21, entity.getCreatedAt());
        statement.bindLong(22, entity.getUpdatedAt());
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(23, _tmp_1);
        // Binding 24 selects the row. It must stay last to match the single placeholder after
        // WHERE.
        statement.bindString(24, entity.getId());
      }
    };
    // Profile update: nine SET values and the WHERE id as binding 10.
    this.__updateAdapterOfGiverProfileEntity = new EntityDeletionOrUpdateAdapter<GiverProfileEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The full-row SET means updating a profile also rewrites normalizedName, so the caller
        // must supply it already normalized or the name lookups stop finding the profile.
        return "UPDATE OR ABORT `giver_profiles` SET `id` = ?,`name` = ?,`normalizedName` = ?,`defaultRelation` = ?,`phoneNumber` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GiverProfileEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getNormalizedName());
        if (entity.getDefaultRelation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDefaultRelation());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNotes());
        }
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindLong(8, entity.getUpdatedAt());
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindString(10, entity.getId());
      }
    };
    // Soft delete for books. It flags the row and stamps updatedAt with the caller's timestamp
    // instead of removing it. getBooksChangedSince selects on updatedAt alone, so a flagged book
    // with a newer timestamp is reported there.
    this.__preparedStmtOfSoftDeleteBookById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the timestamp and placeholder 2 is the id; softDeleteBookById binds
        // them in that order.
        final String _query = "UPDATE gift_books SET deleted = 1, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    // Hard delete by id with no entity needed. After it runs, the record is absent from every
    // query, including getRecordsChangedSince.
    this.__preparedStmtOfDeleteRecordById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM gift_records WHERE id = ?";
        return _query;
      }
    };
    // Soft delete for records, with the same shape as the book variant: deleted = 1 and a new
    // updatedAt. The row drops out of the deleted = 0 lists but still appears in
    // getRecordsChangedSince when its timestamp is newer than the cutoff.
    this.__preparedStmtOfSoftDeleteRecordById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE gift_records SET deleted = 1, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    // Marks a record as returned in one statement. It sets the returned flag, the return date and
    // amount, and resets the reminder state.
    this.__preparedStmtOfMarkReturned = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // reminderStatus is forced back to PENDING whatever it held before, and snoozedUntil keeps
        // its stored value. Once hasReturnedGift is 1, the record leaves every pending list
        // anyway, since each of them requires hasReturnedGift = 0.
        final String _query = "\n"
                + "        UPDATE gift_records \n"
                + "        SET hasReturnedGift = 1, \n"
                + "            returnGiftDate = ?, \n"
                + "            returnGiftAmount = ?,\n"
                + "            reminderStatus = 'PENDING',\n"
                + "            updatedAt = ?\n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    // Sets a record's reminder state and snooze deadline together. Binding NULL for snoozedUntil
    // clears any earlier snooze.
    this.__preparedStmtOfUpdateReminderStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Four placeholders, in order: status, snoozedUntil, updatedAt, id.
        final String _query = "\n"
                + "        UPDATE gift_records \n"
                + "        SET reminderStatus = ?, \n"
                + "            snoozedUntil = ?,\n"
                + "            updatedAt = ?\n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    // Empties gift_records entirely, including soft-deleted rows. Nothing remains for the
    // changed-since queries to report afterwards.
    this.__preparedStmtOfClearAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM gift_records";
        return _query;
      }
    };
    // Only gift_books is named in this statement. Each clearAll method runs in its own
    // transaction, so clearing several tables through separate calls is not atomic.
    this.__preparedStmtOfClearAllBooks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM gift_books";
        return _query;
      }
    };
    // Empties giver_profiles. For any records still carrying a removed giverId, the LEFT JOIN in
    // getTopGivers finds no profile and yields a NULL relationTag.
    this.__preparedStmtOfClearAllProfiles = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM giver_profiles";
        return _query;
      }
    };
    // Book upsert. The insert half is a plain INSERT with no conflict clause, so a duplicate id
    // raises a constraint error. EntityUpsertionAdapter catches that unique-key error and runs the
    // update half with the same entity; other errors propagate.
    this.__upsertionAdapterOfGiftBookEntity = new EntityUpsertionAdapter<GiftBookEntity>(
        new EntityInsertionAdapter<GiftBookEntity>(__db) {
          @Override
          @NonNull
          public String createQuery() {
            // No OR REPLACE here: the conflict must surface as an exception, otherwise the update
            // branch would never run.
            return "INSERT INTO `gift_books` (`id`,`name`,`eventType`,`eventDate`,`location`,`notes`,`sortOrder`,`enableReturnTracking`,`createdAt`,`updatedAt`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
          }

          @Override
          public void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final GiftBookEntity entity) {
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getName());
            statement.bindString(3, entity.getEventType());
            statement.bindString(4, entity.getEventDate());
            if (entity.getLocation() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getLocation());
            }
            if (entity.getNotes() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, entity.getNotes());
            }
            statement.bindLong(7, entity.getSortOrder());
            final int _tmp = entity.getEnableReturnTracking() ? 1 : 0;
            statement.bindLong(8, _tmp);
            statement.bindLong(9, entity.getCreatedAt());
            statement.bindLong(10, entity.getUpdatedAt());
            final int _tmp_1 = entity.getDeleted() ? 1 : 0;
            statement.bindLong(11, _tmp_1);
          }
        },
        new EntityDeletionOrUpdateAdapter<GiftBookEntity>(__db) {
          @Override
          @NonNull
          public String createQuery() {
            // Update half of the upsert, keyed on id like the update adapter. It has no OR ABORT,
            // which changes nothing because ABORT is SQLite's default conflict action.
            return "UPDATE `gift_books` SET `id` = ?,`name` = ?,`eventType` = ?,`eventDate` = ?,`location` = ?,`notes` = ?,`sortOrder` = ?,`enableReturnTracking` = ?,`createdAt` = ?,`updatedAt` = ?,`deleted` = ? WHERE `id` = ?";
          }

          @Override
          public void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final GiftBookEntity entity) {
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getName());
            statement.bindString(3, entity.getEventType());
            statement.bindString(4, entity.getEventDate());
            if (entity.getLocation() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getLocation());
            }
            if (entity.getNotes() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, entity.getNotes());
            }
            statement.bindLong(7, entity.getSortOrder());
            final int _tmp = entity.getEnableReturnTracking() ? 1 : 0;
            statement.bindLong(8, _tmp);
            statement.bindLong(9, entity.getCreatedAt());
            statement.bindLong(10, entity.getUpdatedAt());
            final int _tmp_1 = entity.getDeleted() ? 1 : 0;
            statement.bindLong(11, _tmp_1);
            statement.bindString(12, entity.getId());
          }
        });
    // Record upsert with the same insert-then-update split. The 23 insert bindings and the 24
    // update bindings follow the same layout as the standalone record adapters.
    this.__upsertionAdapterOfGiftRecordEntity = new EntityUpsertionAdapter<GiftRecordEntity>(
        new EntityInsertionAdapter<GiftRecordEntity>(__db) {
          @Override
          @NonNull
          public String createQuery() {
            // Plain INSERT so that an existing record id raises the conflict that sends the
            // adapter to the UPDATE below.
            return "INSERT INTO `gift_records` (`id`,`bookId`,`giverId`,`giverName`,`nickname`,`amount`,`giftType`,`giftItemDesc`,`relationTag`,`companions`,`phoneNumber`,`notes`,`hasReturnedGift`,`returnGiftDate`,`returnGiftAmount`,`reminderStatus`,`snoozedUntil`,`direction`,`recordType`,`description`,`createdAt`,`updatedAt`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
          }

          @Override
          public void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final GiftRecordEntity entity) {
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getBookId());
            if (entity.getGiverId() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getGiverId());
            }
            statement.bindString(4, entity.getGiverName());
            if (entity.getNickname() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getNickname());
            }
            statement.bindLong(6, entity.getAmount());
            statement.bindString(7, entity.getGiftType());
            if (entity.getGiftItemDesc() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, entity.getGiftItemDesc());
            }
            if (entity.getRelationTag() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, entity.getRelationTag());
            }
            if (entity.getCompanions() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, entity.getCompanions());
            }
            if (entity.getPhoneNumber() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, entity.getPhoneNumber());
            }
            if (entity.getNotes() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, entity.getNotes());
            }
            final int _tmp = entity.getHasReturnedGift() ? 1 : 0;
            statement.bindLong(13, _tmp);
            if (entity.getReturnGiftDate() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, entity.getReturnGiftDate());
            }
            if (entity.getReturnGiftAmount() == null) {
              statement.bindNull(15);
            } else {
              statement.bindLong(15, entity.getReturnGiftAmount());
            }
            statement.bindString(16, entity.getReminderStatus());
            if (entity.getSnoozedUntil() == null) {
              statement.bindNull(17);
            } else {
              statement.bindLong(17, entity.getSnoozedUntil());
            }
            statement.bindString(18, entity.getDirection());
            statement.bindString(19, entity.getRecordType());
            if (entity.getDescription() == null) {
              statement.bindNull(20);
            } else {
              statement.bindString(20, entity.getDescription());
            }
            statement.bindLong(21, entity.getCreatedAt());
            statement.bindLong(22, entity.getUpdatedAt());
            final int _tmp_1 = entity.getDeleted() ? 1 : 0;
            statement.bindLong(23, _tmp_1);
          }
        },
        new EntityDeletionOrUpdateAdapter<GiftRecordEntity>(__db) {
          @Override
          @NonNull
          public String createQuery() {
            // The update half rewrites every record column; an upsert of an existing record
            // therefore behaves like updateRecord, including writing NULL for null fields.
            return "UPDATE `gift_records` SET `id` = ?,`bookId` = ?,`giverId` = ?,`giverName` = ?,`nickname` = ?,`amount` = ?,`giftType` = ?,`giftItemDesc` = ?,`relationTag` = ?,`companions` = ?,`phoneNumber` = ?,`notes` = ?,`hasReturnedGift` = ?,`returnGiftDate` = ?,`returnGiftAmount` = ?,`reminderStatus` = ?,`snoozedUntil` = ?,`direction` = ?,`recordType` = ?,`description` = ?,`createdAt` = ?,`updatedAt` = ?,`deleted` = ? WHERE `id` = ?";
          }

          @Override
          public void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final GiftRecordEntity entity) {
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getBookId());
            if (entity.getGiverId() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getGiverId());
            }
            statement.bindString(4, entity.getGiverName());
            if (entity.getNickname() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getNickname());
            }
            statement.bindLong(6, entity.getAmount());
            statement.bindString(7, entity.getGiftType());
            if (entity.getGiftItemDesc() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, entity.getGiftItemDesc());
            }
            if (entity.getRelationTag() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, entity.getRelationTag());
            }
            if (entity.getCompanions() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, entity.getCompanions());
            }
            if (entity.getPhoneNumber() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, entity.getPhoneNumber());
            }
            if (entity.getNotes() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, entity.getNotes());
            }
            final int _tmp = entity.getHasReturnedGift() ? 1 : 0;
            statement.bindLong(13, _tmp);
            if (entity.getReturnGiftDate() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, entity.getReturnGiftDate());
            }
            if (entity.getReturnGiftAmount() == null) {
              statement.bindNull(15);
            } else {
              statement.bindLong(15, entity.getReturnGiftAmount());
            }
            statement.bindString(16, entity.getReminderStatus());
            if (entity.getSnoozedUntil() == null) {
              statement.bindNull(17);
            } else {
              statement.bindLong(17, entity.getSnoozedUntil());
            }
            statement.bindString(18, entity.getDirection());
            statement.bindString(19, entity.getRecordType());
            if (entity.getDescription() == null) {
              statement.bindNull(20);
            } else {
              statement.bindString(20, entity.getDescription());
            }
            statement.bindLong(21, entity.getCreatedAt());
            statement.bindLong(22, entity.getUpdatedAt());
            final int _tmp_1 = entity.getDeleted() ? 1 : 0;
            statement.bindLong(23, _tmp_1);
            statement.bindString(24, entity.getId());
          }
        });
    // Profile upsert: nine insert bindings and ten update bindings, with the id last.
    this.__upsertionAdapterOfGiverProfileEntity = new EntityUpsertionAdapter<GiverProfileEntity>(
        new EntityInsertionAdapter<GiverProfileEntity>(__db) {
          @Override
          @NonNull
          public String createQuery() {
            // Plain INSERT for profiles; a duplicate id turns into the UPDATE below instead of a
            // replace.
            return "INSERT INTO `giver_profiles` (`id`,`name`,`normalizedName`,`defaultRelation`,`phoneNumber`,`notes`,`createdAt`,`updatedAt`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?)";
          }

          @Override
          public void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final GiverProfileEntity entity) {
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getName());
            statement.bindString(3, entity.getNormalizedName());
            if (entity.getDefaultRelation() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.getDefaultRelation());
            }
            if (entity.getPhoneNumber() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getPhoneNumber());
            }
            if (entity.getNotes() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, entity.getNotes());
            }
            statement.bindLong(7, entity.getCreatedAt());
            statement.bindLong(8, entity.getUpdatedAt());
            final int _tmp = entity.getDeleted() ? 1 : 0;
            statement.bindLong(9, _tmp);
          }
        },
        new EntityDeletionOrUpdateAdapter<GiverProfileEntity>(__db) {
          @Override
          @NonNull
          public String createQuery() {
            return "UPDATE `giver_profiles` SET `id` = ?,`name` = ?,`normalizedName` = ?,`defaultRelation` = ?,`phoneNumber` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`deleted` = ? WHERE `id` = ?";
          }

          @Override
          public void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final GiverProfileEntity entity) {
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getName());
            statement.bindString(3, entity.getNormalizedName());
            if (entity.getDefaultRelation() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.getDefaultRelation());
            }
            if (entity.getPhoneNumber() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getPhoneNumber());
            }
            if (entity.getNotes() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, entity.getNotes());
            }
            statement.bindLong(7, entity.getCreatedAt());
            statement.bindLong(8, entity.getUpdatedAt());
            final int _tmp = entity.getDeleted() ? 1 : 0;
            statement.bindLong(9, _tmp);
            statement.bindString(10, entity.getId());
          }
        });
  }

  // Inserts or replaces a book. CoroutinesRoom.execute with true dispatches the callable to Room's
  // transaction executor, and the callable opens the transaction itself. The Unit result only
  // signals completion to the suspending caller.
  @Override
  public Object insertBook(final GiftBookEntity book, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // beginTransaction must come before the write, and endTransaction must run in finally. If
        // insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGiftBookEntity.insert(book);
          // Marks the work for commit; the commit happens in endTransaction, after which Room's
          // invalidation tracking lets Flows over gift_books re-query.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Performs exactly the same steps as insertBook: a suspending call dispatched to the transaction
  // executor that wraps one OR REPLACE insert.
  @Override
  public Object insertBookSync(final GiftBookEntity book,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGiftBookEntity.insert(book);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one record. An existing record with the same id is overwritten wholesale,
  // including its hasReturnedGift and reminder fields.
  @Override
  public Object insertRecord(final GiftRecordEntity record,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGiftRecordEntity.insert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same steps as insertRecord: one OR REPLACE insert inside its own transaction.
  @Override
  public Object insertRecordSync(final GiftRecordEntity record,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGiftRecordEntity.insert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one profile. A replaced profile takes every field from the new entity,
  // including createdAt.
  @Override
  public Object insertProfile(final GiverProfileEntity profile,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGiverProfileEntity.insert(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same steps as insertProfile.
  @Override
  public Object insertProfileSync(final GiverProfileEntity profile,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGiverProfileEntity.insert(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hard-deletes the book whose id matches the entity's id. handle returns the affected row count,
  // which is dropped here, so deleting a missing book completes normally.
  @Override
  public Object deleteBook(final GiftBookEntity book, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds only the id and executes the DELETE within the transaction opened above.
          __deletionAdapterOfGiftBookEntity.handle(book);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hard-deletes one record by the entity's id, with the same silent no-op when the id is unknown.
  @Override
  public Object deleteRecord(final GiftRecordEntity record,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfGiftRecordEntity.handle(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites every column of the matching book. A book not yet stored is not created; upsertBook
  // is the path that inserts when the row is missing.
  @Override
  public Object updateBook(final GiftBookEntity book, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The update adapter's row count is ignored, so a missing id ends the transaction
          // successfully with nothing changed.
          __updateAdapterOfGiftBookEntity.handle(book);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites every column of the matching record; null fields on the entity overwrite stored
  // values with NULL.
  @Override
  public Object updateRecord(final GiftRecordEntity record,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGiftRecordEntity.handle(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites every column of the matching profile. No soft-delete method exists for profiles, so
  // flagging one as deleted means passing an entity whose deleted field is true to this method or
  // to upsertProfile.
  @Override
  public Object updateProfile(final GiverProfileEntity profile,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGiverProfileEntity.handle(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Flags one book as deleted and stamps updatedAt with the given timestamp. The book's records
  // keep deleted = 0. They still appear in queries that do not check the book's flag, such as
  // getRecentRecords and getPendingReturns. getAllBooksWithStats, by contrast, drops the book
  // together with its aggregates.
  @Override
  public Object softDeleteBookById(final String id, final long timestamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands back the shared compiled statement, or a fresh one if another caller holds
        // it. Binding happens before the transaction starts, which is fine because it only touches
        // this statement object.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteBookById.acquire();
        int _argIndex = 1;
        // Both arguments are rebound on every call, so values from a previous use of the shared
        // statement never carry over into this one.
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
        // The outer try guarantees release even if beginTransaction or the update throws. The
        // inner try makes sure the transaction ends before the statement is handed back.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows; the value is ignored, so an
            // unknown id is a silent no-op.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement lets the next caller reuse the compiled form instead of
          // compiling a new copy.
          __preparedStmtOfSoftDeleteBookById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same steps as softDeleteBookById, against gift_records. Example: with timestamp 2000 and a
  // record whose updatedAt is 1500, the row gets deleted = 1 and updatedAt = 2000.
  // getRecordsChangedSince(1800) then returns it, while getRecordsByBook stops listing it.
  @Override
  public Object softDeleteRecordById(final String id, final long timestamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteRecordById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfSoftDeleteRecordById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes one record row outright by id; only one argument is bound, and the row count is
  // discarded.
  @Override
  public Object deleteRecordById(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordById.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfDeleteRecordById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Records a return for one gift record. hasReturnedGift becomes 1, the date and optional amount
  // are stored, reminderStatus resets to PENDING and updatedAt takes the caller's value. The
  // record then counts in getReturnedCount and getTotalReturnedAmount and leaves every pending
  // list.
  @Override
  public Object markReturned(final String id, final String returnDate, final Long returnAmount,
      final long updatedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkReturned.acquire();
        int _argIndex = 1;
        // returnDate goes through bindString with no null branch, so it must be non-null, unlike
        // returnAmount.
        _stmt.bindString(_argIndex, returnDate);
        _argIndex = 2;
        // A null returnAmount stores NULL, and getTotalReturnedAmount then counts the record's
        // original amount instead. Example: with amount 500, a null returnAmount adds 500 to that
        // total, while a returnAmount of 300 adds 300.
        if (returnAmount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, returnAmount);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 4;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfMarkReturned.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes a new reminder state and snooze deadline for one record. Example: status SNOOZED with
  // snoozedUntil 5000 keeps the record out of getPendingReturns until currentTime exceeds 5000,
  // and getManagedReturns lists it while currentTime is below 5000. At exactly 5000 it is in
  // neither list, because both comparisons are strict.
  @Override
  public Object updateReminderStatus(final String id, final String status, final Long snoozedUntil,
      final long updatedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReminderStatus.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, status);
        _argIndex = 2;
        // Null clears the snooze. The pending queries treat a NULL snoozedUntil as due at once,
        // while getManagedReturns drops a SNOOZED record with NULL because NULL > ? is never true.
        if (snoozedUntil == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, snoozedUntil);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 4;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfUpdateReminderStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes all records in one transaction. Books and profiles stay, so getAllBooksWithStats then
  // reports zero counts and zero cash for every book.
  @Override
  public Object clearAllRecords(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllRecords.acquire();
        try {
          __db.beginTransaction();
          try {
            // No arguments to bind; the statement executes as acquired.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllRecords.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes all books in its own transaction. If record rows remain that point at removed books,
  // inner-join queries such as getRecentRecords skip them. getRecordsByGiver and getRecord use
  // LEFT JOIN and still return them, with NULL book columns.
  @Override
  public Object clearAllBooks(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllBooks.acquire();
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
          __preparedStmtOfClearAllBooks.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes all profiles in its own transaction. Records keep their giverId text, so
  // getRecordsByGiver still finds them by that id.
  @Override
  public Object clearAllProfiles(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllProfiles.acquire();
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
          __preparedStmtOfClearAllProfiles.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts a book, or updates it in place when its id already exists. Unlike insertBook's OR
  // REPLACE, an existing row is updated rather than deleted and re-created, and the whole attempt
  // runs in one transaction.
  @Override
  public Object upsertBook(final GiftBookEntity book, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // upsert makes the insert attempt and, on a unique-key conflict, runs the update, both
          // inside the transaction opened above; a rollback undoes either.
          __upsertionAdapterOfGiftBookEntity.upsert(book);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Record upsert: inserts a new record or rewrites every column of the existing one with the same
  // id.
  @Override
  public Object upsertRecord(final GiftRecordEntity record,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfGiftRecordEntity.upsert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Profile upsert: inserts a new profile or rewrites the existing one, including its deleted flag
  // and normalizedName.
  @Override
  public Object upsertProfile(final GiverProfileEntity profile,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfGiverProfileEntity.upsert(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Streams the non-deleted books, newest eventDate first. eventDate is text, so the ordering is
  // string order; it follows calendar order only when every stored value uses the same
  // fixed-width, most-significant-first layout.
  @Override
  public Flow<List<GiftBookEntity>> getAllBooks() {
    final String _sql = "SELECT * FROM gift_books WHERE deleted = 0 ORDER BY eventDate DESC";
    // The pooled query is acquired once with zero arguments and reused by every re-run of the
    // Flow; finalize below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow re-runs call whenever a committed write invalidates gift_books and emits the
    // fresh list. The false flag runs the read outside a transaction. Only the tables named in
    // this array trigger re-runs, so a query reading a table missing from the array would go
    // stale.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_books"}, new Callable<List<GiftBookEntity>>() {
      @Override
      @NonNull
      public List<GiftBookEntity> call() throws Exception {
        // DBUtil.query runs the statement and returns a cursor. The null argument means no
        // cancellation signal is attached to this read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run rather than once per row.
          // getColumnIndexOrThrow fails at once if SELECT * no longer yields a column the mapper
          // expects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfEnableReturnTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReturnTracking");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Pre-sizing with getCount avoids growth while rows are appended. An empty table yields
          // an empty list, never null.
          final List<GiftBookEntity> _result = new ArrayList<GiftBookEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiftBookEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            final String _tmpEventDate;
            _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
            final String _tmpLocation;
            // Nullable text columns are tested with isNull so the entity receives Java null for
            // SQL NULL.
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpEnableReturnTracking;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnableReturnTracking);
            // Any nonzero stored value maps to true. Because the writers store only 0 or 1, 1
            // gives true and 0 gives false.
            _tmpEnableReturnTracking = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            // Constructor arguments follow the table's column order. Adding a column to
            // GiftBookEntity means updating this call, the insert and update bindings, and the
            // index lookups together.
            _item = new GiftBookEntity(_tmpId,_tmpName,_tmpEventType,_tmpEventDate,_tmpLocation,_tmpNotes,_tmpSortOrder,_tmpEnableReturnTracking,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run even if mapping throws. The query object is not
          // released here because the Flow will run it again.
          _cursor.close();
        }
      }

      // finalize returns the pooled query once the callable is garbage collected; that is how the
      // long-lived statement behind a Flow is freed.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams each non-deleted book together with four aggregates over its non-deleted records,
  // newest event first.
  @Override
  public Flow<List<BookWithStats>> getAllBooksWithStats() {
    // The record deleted test sits in the ON clause, not in WHERE, so a book with no live records
    // still appears rather than vanishing. Example: live records of CASH 200 unreturned, CASH 500
    // returned and ITEM unreturned give totalCash 700, totalCount 3, itemCount 1 and
    // unreturnedCount 2. A book with no live records gives zeros, because COUNT(gr.id) skips the
    // single NULL row the LEFT JOIN produces and each CASE turns that row into 0.
    final String _sql = "\n"
            + "        SELECT gb.*,\n"
            + "               COALESCE(SUM(CASE WHEN gr.giftType = 'CASH' THEN gr.amount ELSE 0 END), 0) AS totalCash,\n"
            + "               COUNT(gr.id) AS totalCount,\n"
            + "               COALESCE(SUM(CASE WHEN gr.giftType = 'ITEM' THEN 1 ELSE 0 END), 0) AS itemCount,\n"
            + "               COALESCE(SUM(CASE WHEN gr.hasReturnedGift = 0 THEN 1 ELSE 0 END), 0) AS unreturnedCount\n"
            + "        FROM gift_books gb\n"
            + "        LEFT JOIN gift_records gr ON gb.id = gr.bookId AND gr.deleted = 0\n"
            + "        WHERE gb.deleted = 0\n"
            + "        GROUP BY gb.id\n"
            + "        ORDER BY gb.eventDate DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched, since a record write changes the aggregates even when no book row
    // changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_books",
        "gift_records"}, new Callable<List<BookWithStats>>() {
      @Override
      @NonNull
      public List<BookWithStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfEnableReturnTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReturnTracking");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The aliases totalCash, totalCount, itemCount and unreturnedCount are looked up by
          // name, so renaming an alias in the SQL breaks this mapping at runtime. gb.* also
          // selects the book's deleted column, but it is not read, because BookWithStats has no
          // such field.
          final int _cursorIndexOfTotalCash = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCash");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
          final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
          final int _cursorIndexOfUnreturnedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreturnedCount");
          final List<BookWithStats> _result = new ArrayList<BookWithStats>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookWithStats _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            final String _tmpEventDate;
            _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpEnableReturnTracking;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnableReturnTracking);
            _tmpEnableReturnTracking = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final long _tmpTotalCash;
            // totalCash is read as a long. SQLite's SUM over integers stays an integer and raises
            // an overflow error instead of wrapping when the total exceeds the 64-bit range.
            _tmpTotalCash = _cursor.getLong(_cursorIndexOfTotalCash);
            final int _tmpTotalCount;
            _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            final int _tmpUnreturnedCount;
            _tmpUnreturnedCount = _cursor.getInt(_cursorIndexOfUnreturnedCount);
            // BookWithStats takes the ten book fields in table order, without deleted, followed by
            // the four aggregates in SELECT order.
            _item = new BookWithStats(_tmpId,_tmpName,_tmpEventType,_tmpEventDate,_tmpLocation,_tmpNotes,_tmpSortOrder,_tmpEnableReturnTracking,_tmpCreatedAt,_tmpUpdatedAt,_tmpTotalCash,_tmpTotalCount,_tmpItemCount,_tmpUnreturnedCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of all non-deleted books. It has no ORDER BY, so row order is whatever SQLite
  // returns, and callers that need a stable order must sort. Unlike getAllBooks, it suspends once
  // and returns a list instead of a stream.
  @Override
  public Object getAllBooksSync(final Continuation<? super List<GiftBookEntity>> $completion) {
    final String _sql = "SELECT * FROM gift_books WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal goes to CoroutinesRoom.execute, tying this read to the calling
    // coroutine's cancellation.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false selects a plain read with no transaction, run on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GiftBookEntity>>() {
      @Override
      @NonNull
      public List<GiftBookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfEnableReturnTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReturnTracking");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<GiftBookEntity> _result = new ArrayList<GiftBookEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiftBookEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            final String _tmpEventDate;
            _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpEnableReturnTracking;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnableReturnTracking);
            _tmpEnableReturnTracking = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new GiftBookEntity(_tmpId,_tmpName,_tmpEventType,_tmpEventDate,_tmpLocation,_tmpNotes,_tmpSortOrder,_tmpEnableReturnTracking,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot read releases its pooled query right after its single use, in the same
          // finally block that closes the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot read of all non-deleted profiles in unspecified order, returned as a list.
  @Override
  public Object getAllProfilesSync(final Continuation<? super List<GiverProfileEntity>> $completion) {
    // Unlike getAllProfiles, this has no ORDER BY on normalizedName.
    final String _sql = "SELECT * FROM giver_profiles WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GiverProfileEntity>>() {
      @Override
      @NonNull
      public List<GiverProfileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
          final int _cursorIndexOfDefaultRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRelation");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<GiverProfileEntity> _result = new ArrayList<GiverProfileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiverProfileEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNormalizedName;
            _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            final String _tmpDefaultRelation;
            if (_cursor.isNull(_cursorIndexOfDefaultRelation)) {
              _tmpDefaultRelation = null;
            } else {
              _tmpDefaultRelation = _cursor.getString(_cursorIndexOfDefaultRelation);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new GiverProfileEntity(_tmpId,_tmpName,_tmpNormalizedName,_tmpDefaultRelation,_tmpPhoneNumber,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // One-shot read of every non-deleted record across all books, in unspecified order, with no book
  // details joined.
  @Override
  public Object getAllRecordsSync(final Continuation<? super List<GiftRecordEntity>> $completion) {
    final String _sql = "SELECT * FROM gift_records WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GiftRecordEntity>>() {
      @Override
      @NonNull
      public List<GiftRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfGiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "giverId");
          final int _cursorIndexOfGiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "giverName");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
          final int _cursorIndexOfGiftItemDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemDesc");
          final int _cursorIndexOfRelationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "relationTag");
          final int _cursorIndexOfCompanions = CursorUtil.getColumnIndexOrThrow(_cursor, "companions");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfHasReturnedGift = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReturnedGift");
          final int _cursorIndexOfReturnGiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftDate");
          final int _cursorIndexOfReturnGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftAmount");
          final int _cursorIndexOfReminderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderStatus");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // An empty table gives an empty list; the result is never null.
          final List<GiftRecordEntity> _result = new ArrayList<GiftRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiftRecordEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpGiverId;
            // giverId may be NULL for records not linked to a profile. getTopGivers groups all
            // such records into one row, and getRecordsByGiver can never match them.
            if (_cursor.isNull(_cursorIndexOfGiverId)) {
              _tmpGiverId = null;
            } else {
              _tmpGiverId = _cursor.getString(_cursorIndexOfGiverId);
            }
            final String _tmpGiverName;
            _tmpGiverName = _cursor.getString(_cursorIndexOfGiverName);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpAmount;
            // amount is read with getLong and has no null branch, matching the non-null binding on
            // write.
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            final String _tmpGiftType;
            _tmpGiftType = _cursor.getString(_cursorIndexOfGiftType);
            final String _tmpGiftItemDesc;
            if (_cursor.isNull(_cursorIndexOfGiftItemDesc)) {
              _tmpGiftItemDesc = null;
            } else {
              _tmpGiftItemDesc = _cursor.getString(_cursorIndexOfGiftItemDesc);
            }
            final String _tmpRelationTag;
            if (_cursor.isNull(_cursorIndexOfRelationTag)) {
              _tmpRelationTag = null;
            } else {
              _tmpRelationTag = _cursor.getString(_cursorIndexOfRelationTag);
            }
            final String _tmpCompanions;
            if (_cursor.isNull(_cursorIndexOfCompanions)) {
              _tmpCompanions = null;
            } else {
              _tmpCompanions = _cursor.getString(_cursorIndexOfCompanions);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpHasReturnedGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasReturnedGift);
            _tmpHasReturnedGift = _tmp != 0;
            final String _tmpReturnGiftDate;
            if (_cursor.isNull(_cursorIndexOfReturnGiftDate)) {
              _tmpReturnGiftDate = null;
            } else {
              _tmpReturnGiftDate = _cursor.getString(_cursorIndexOfReturnGiftDate);
            }
            final Long _tmpReturnGiftAmount;
            // The boxed Long keeps SQL NULL distinct from a stored 0; getLong alone would return 0
            // for NULL.
            if (_cursor.isNull(_cursorIndexOfReturnGiftAmount)) {
              _tmpReturnGiftAmount = null;
            } else {
              _tmpReturnGiftAmount = _cursor.getLong(_cursorIndexOfReturnGiftAmount);
            }
            final String _tmpReminderStatus;
            _tmpReminderStatus = _cursor.getString(_cursorIndexOfReminderStatus);
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final String _tmpDirection;
            _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            final String _tmpRecordType;
            _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            // Argument order matches the column order of gift_records. GiftRecordWithBook, built
            // in the joined queries, takes direction, recordType and description earlier, right
            // after notes, and has no deleted field.
            _item = new GiftRecordEntity(_tmpId,_tmpBookId,_tmpGiverId,_tmpGiverName,_tmpNickname,_tmpAmount,_tmpGiftType,_tmpGiftItemDesc,_tmpRelationTag,_tmpCompanions,_tmpPhoneNumber,_tmpNotes,_tmpHasReturnedGift,_tmpReturnGiftDate,_tmpReturnGiftAmount,_tmpReminderStatus,_tmpSnoozedUntil,_tmpDirection,_tmpRecordType,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Looks up one non-deleted book by id, returning null when the id is unknown or the book is
  // soft-deleted.
  @Override
  public Object getBook(final String id, final Continuation<? super GiftBookEntity> $completion) {
    final String _sql = "SELECT * FROM gift_books WHERE deleted = 0 AND id = ?";
    // Acquired with one slot for the single id placeholder. The count passed to acquire must match
    // the number of ? marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GiftBookEntity>() {
      @Override
      @Nullable
      public GiftBookEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfEnableReturnTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReturnTracking");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final GiftBookEntity _result;
          // moveToFirst is false on an empty result, which produces the null return; otherwise
          // only the first row is read.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            final String _tmpEventDate;
            _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpEnableReturnTracking;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnableReturnTracking);
            _tmpEnableReturnTracking = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _result = new GiftBookEntity(_tmpId,_tmpName,_tmpEventType,_tmpEventDate,_tmpLocation,_tmpNotes,_tmpSortOrder,_tmpEnableReturnTracking,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Streams the newest non-deleted records, at most limit of them, each joined with its book's
  // name, date and event type.
  @Override
  public Flow<List<GiftRecordWithBook>> getRecentRecords(final int limit) {
    // The inner JOIN drops records whose bookId matches no book row. The book's deleted flag is
    // not tested, so records of a soft-deleted book still appear. Ordering uses the record's
    // createdAt, not the book's date.
    final String _sql = "\n"
            + "        SELECT gr.*, gb.name AS bookName, gb.eventDate AS bookDate, gb.eventType AS bookEventType\n"
            + "        FROM gift_records gr\n"
            + "        JOIN gift_books gb ON gr.bookId = gb.id\n"
            + "        WHERE gr.deleted = 0\n"
            + "        ORDER BY gr.createdAt DESC\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound as a long. In SQLite a negative LIMIT means no limit, so -1 streams every
    // matching record and 0 streams an empty list.
    _statement.bindLong(_argIndex, limit);
    // Both tables are watched because the book name, date and type come from gift_books.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records",
        "gift_books"}, new Callable<List<GiftRecordWithBook>>() {
      @Override
      @NonNull
      public List<GiftRecordWithBook> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfGiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "giverId");
          final int _cursorIndexOfGiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "giverName");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
          final int _cursorIndexOfGiftItemDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemDesc");
          final int _cursorIndexOfRelationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "relationTag");
          final int _cursorIndexOfCompanions = CursorUtil.getColumnIndexOrThrow(_cursor, "companions");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfHasReturnedGift = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReturnedGift");
          final int _cursorIndexOfReturnGiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftDate");
          final int _cursorIndexOfReturnGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftAmount");
          final int _cursorIndexOfReminderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderStatus");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Only three book columns are selected, each under an alias, so names such as id and
          // createdAt in this cursor refer only to the record.
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDate");
          final int _cursorIndexOfBookEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookEventType");
          final List<GiftRecordWithBook> _result = new ArrayList<GiftRecordWithBook>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiftRecordWithBook _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpGiverId;
            if (_cursor.isNull(_cursorIndexOfGiverId)) {
              _tmpGiverId = null;
            } else {
              _tmpGiverId = _cursor.getString(_cursorIndexOfGiverId);
            }
            final String _tmpGiverName;
            _tmpGiverName = _cursor.getString(_cursorIndexOfGiverName);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            final String _tmpGiftType;
            _tmpGiftType = _cursor.getString(_cursorIndexOfGiftType);
            final String _tmpGiftItemDesc;
            if (_cursor.isNull(_cursorIndexOfGiftItemDesc)) {
              _tmpGiftItemDesc = null;
            } else {
              _tmpGiftItemDesc = _cursor.getString(_cursorIndexOfGiftItemDesc);
            }
            final String _tmpRelationTag;
            if (_cursor.isNull(_cursorIndexOfRelationTag)) {
              _tmpRelationTag = null;
            } else {
              _tmpRelationTag = _cursor.getString(_cursorIndexOfRelationTag);
            }
            final String _tmpCompanions;
            if (_cursor.isNull(_cursorIndexOfCompanions)) {
              _tmpCompanions = null;
            } else {
              _tmpCompanions = _cursor.getString(_cursorIndexOfCompanions);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpHasReturnedGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasReturnedGift);
            _tmpHasReturnedGift = _tmp != 0;
            final String _tmpReturnGiftDate;
            if (_cursor.isNull(_cursorIndexOfReturnGiftDate)) {
              _tmpReturnGiftDate = null;
            } else {
              _tmpReturnGiftDate = _cursor.getString(_cursorIndexOfReturnGiftDate);
            }
            final Long _tmpReturnGiftAmount;
            if (_cursor.isNull(_cursorIndexOfReturnGiftAmount)) {
              _tmpReturnGiftAmount = null;
            } else {
              _tmpReturnGiftAmount = _cursor.getLong(_cursorIndexOfReturnGiftAmount);
            }
            final String _tmpReminderStatus;
            _tmpReminderStatus = _cursor.getString(_cursorIndexOfReminderStatus);
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final String _tmpDirection;
            _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            final String _tmpRecordType;
            _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookDate;
            _tmpBookDate = _cursor.getString(_cursorIndexOfBookDate);
            final String _tmpBookEventType;
            _tmpBookEventType = _cursor.getString(_cursorIndexOfBookEventType);
            // The record's deleted column is not read here; the WHERE clause already requires it
            // to be 0.
            _item = new GiftRecordWithBook(_tmpId,_tmpBookId,_tmpGiverId,_tmpGiverName,_tmpNickname,_tmpAmount,_tmpGiftType,_tmpGiftItemDesc,_tmpRelationTag,_tmpCompanions,_tmpPhoneNumber,_tmpNotes,_tmpDirection,_tmpRecordType,_tmpDescription,_tmpHasReturnedGift,_tmpReturnGiftDate,_tmpReturnGiftAmount,_tmpReminderStatus,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpBookName,_tmpBookDate,_tmpBookEventType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams a book's non-deleted records, newest first by createdAt. Only gift_records is watched,
  // because the query reads no other table.
  @Override
  public Flow<List<GiftRecordEntity>> getRecordsByBook(final String bookId) {
    final String _sql = "\n"
            + "        SELECT * FROM gift_records \n"
            + "        WHERE deleted = 0 AND bookId = ? \n"
            + "        ORDER BY createdAt DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString needs a non-null bookId; an unknown id simply streams an empty list.
    _statement.bindString(_argIndex, bookId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records"}, new Callable<List<GiftRecordEntity>>() {
      @Override
      @NonNull
      public List<GiftRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfGiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "giverId");
          final int _cursorIndexOfGiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "giverName");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
          final int _cursorIndexOfGiftItemDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemDesc");
          final int _cursorIndexOfRelationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "relationTag");
          final int _cursorIndexOfCompanions = CursorUtil.getColumnIndexOrThrow(_cursor, "companions");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfHasReturnedGift = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReturnedGift");
          final int _cursorIndexOfReturnGiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftDate");
          final int _cursorIndexOfReturnGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftAmount");
          final int _cursorIndexOfReminderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderStatus");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<GiftRecordEntity> _result = new ArrayList<GiftRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiftRecordEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpGiverId;
            if (_cursor.isNull(_cursorIndexOfGiverId)) {
              _tmpGiverId = null;
            } else {
              _tmpGiverId = _cursor.getString(_cursorIndexOfGiverId);
            }
            final String _tmpGiverName;
            _tmpGiverName = _cursor.getString(_cursorIndexOfGiverName);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            final String _tmpGiftType;
            _tmpGiftType = _cursor.getString(_cursorIndexOfGiftType);
            final String _tmpGiftItemDesc;
            if (_cursor.isNull(_cursorIndexOfGiftItemDesc)) {
              _tmpGiftItemDesc = null;
            } else {
              _tmpGiftItemDesc = _cursor.getString(_cursorIndexOfGiftItemDesc);
            }
            final String _tmpRelationTag;
            if (_cursor.isNull(_cursorIndexOfRelationTag)) {
              _tmpRelationTag = null;
            } else {
              _tmpRelationTag = _cursor.getString(_cursorIndexOfRelationTag);
            }
            final String _tmpCompanions;
            if (_cursor.isNull(_cursorIndexOfCompanions)) {
              _tmpCompanions = null;
            } else {
              _tmpCompanions = _cursor.getString(_cursorIndexOfCompanions);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpHasReturnedGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasReturnedGift);
            _tmpHasReturnedGift = _tmp != 0;
            final String _tmpReturnGiftDate;
            if (_cursor.isNull(_cursorIndexOfReturnGiftDate)) {
              _tmpReturnGiftDate = null;
            } else {
              _tmpReturnGiftDate = _cursor.getString(_cursorIndexOfReturnGiftDate);
            }
            final Long _tmpReturnGiftAmount;
            if (_cursor.isNull(_cursorIndexOfReturnGiftAmount)) {
              _tmpReturnGiftAmount = null;
            } else {
              _tmpReturnGiftAmount = _cursor.getLong(_cursorIndexOfReturnGiftAmount);
            }
            final String _tmpReminderStatus;
            _tmpReminderStatus = _cursor.getString(_cursorIndexOfReminderStatus);
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final String _tmpDirection;
            _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            final String _tmpRecordType;
            _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new GiftRecordEntity(_tmpId,_tmpBookId,_tmpGiverId,_tmpGiverName,_tmpNickname,_tmpAmount,_tmpGiftType,_tmpGiftItemDesc,_tmpRelationTag,_tmpCompanions,_tmpPhoneNumber,_tmpNotes,_tmpHasReturnedGift,_tmpReturnGiftDate,_tmpReturnGiftAmount,_tmpReminderStatus,_tmpSnoozedUntil,_tmpDirection,_tmpRecordType,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams one giver's non-deleted records across all books, newest first, each with its book
  // details.
  @Override
  public Flow<List<GiftRecordWithBook>> getRecordsByGiver(final String giverId) {
    // The LEFT JOIN keeps records whose book row is missing, returning bookName, bookDate and
    // bookEventType as NULL. gr.giverId = ? never matches records whose giverId is NULL.
    final String _sql = "\n"
            + "        SELECT gr.*, gb.name AS bookName, gb.eventDate AS bookDate, gb.eventType AS bookEventType\n"
            + "        FROM gift_records gr \n"
            + "        LEFT JOIN gift_books gb ON gr.bookId = gb.id \n"
            + "        WHERE gr.deleted = 0 AND gr.giverId = ? \n"
            + "        ORDER BY gr.createdAt DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The giver id is bound once when the Flow is created; a different giver needs a new call.
    _statement.bindString(_argIndex, giverId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records",
        "gift_books"}, new Callable<List<GiftRecordWithBook>>() {
      @Override
      @NonNull
      public List<GiftRecordWithBook> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfGiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "giverId");
          final int _cursorIndexOfGiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "giverName");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
          final int _cursorIndexOfGiftItemDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemDesc");
          final int _cursorIndexOfRelationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "relationTag");
          final int _cursorIndexOfCompanions = CursorUtil.getColumnIndexOrThrow(_cursor, "companions");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfHasReturnedGift = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReturnedGift");
          final int _cursorIndexOfReturnGiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftDate");
          final int _cursorIndexOfReturnGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftAmount");
          final int _cursorIndexOfReminderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderStatus");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDate");
          final int _cursorIndexOfBookEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookEventType");
          final List<GiftRecordWithBook> _result = new ArrayList<GiftRecordWithBook>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiftRecordWithBook _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpGiverId;
            if (_cursor.isNull(_cursorIndexOfGiverId)) {
              _tmpGiverId = null;
            } else {
              _tmpGiverId = _cursor.getString(_cursorIndexOfGiverId);
            }
            final String _tmpGiverName;
            _tmpGiverName = _cursor.getString(_cursorIndexOfGiverName);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            final String _tmpGiftType;
            _tmpGiftType = _cursor.getString(_cursorIndexOfGiftType);
            final String _tmpGiftItemDesc;
            if (_cursor.isNull(_cursorIndexOfGiftItemDesc)) {
              _tmpGiftItemDesc = null;
            } else {
              _tmpGiftItemDesc = _cursor.getString(_cursorIndexOfGiftItemDesc);
            }
            final String _tmpRelationTag;
            if (_cursor.isNull(_cursorIndexOfRelationTag)) {
              _tmpRelationTag = null;
            } else {
              _tmpRelationTag = _cursor.getString(_cursorIndexOfRelationTag);
            }
            final String _tmpCompanions;
            if (_cursor.isNull(_cursorIndexOfCompanions)) {
              _tmpCompanions = null;
            } else {
              _tmpCompanions = _cursor.getString(_cursorIndexOfCompanions);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpHasReturnedGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasReturnedGift);
            _tmpHasReturnedGift = _tmp != 0;
            final String _tmpReturnGiftDate;
            if (_cursor.isNull(_cursorIndexOfReturnGiftDate)) {
              _tmpReturnGiftDate = null;
            } else {
              _tmpReturnGiftDate = _cursor.getString(_cursorIndexOfReturnGiftDate);
            }
            final Long _tmpReturnGiftAmount;
            if (_cursor.isNull(_cursorIndexOfReturnGiftAmount)) {
              _tmpReturnGiftAmount = null;
            } else {
              _tmpReturnGiftAmount = _cursor.getLong(_cursorIndexOfReturnGiftAmount);
            }
            final String _tmpReminderStatus;
            _tmpReminderStatus = _cursor.getString(_cursorIndexOfReminderStatus);
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final String _tmpDirection;
            _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            final String _tmpRecordType;
            _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpBookName;
            // getString returns null for the NULL book columns that the LEFT JOIN produces when no
            // book matches.
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookDate;
            _tmpBookDate = _cursor.getString(_cursorIndexOfBookDate);
            final String _tmpBookEventType;
            _tmpBookEventType = _cursor.getString(_cursorIndexOfBookEventType);
            _item = new GiftRecordWithBook(_tmpId,_tmpBookId,_tmpGiverId,_tmpGiverName,_tmpNickname,_tmpAmount,_tmpGiftType,_tmpGiftItemDesc,_tmpRelationTag,_tmpCompanions,_tmpPhoneNumber,_tmpNotes,_tmpDirection,_tmpRecordType,_tmpDescription,_tmpHasReturnedGift,_tmpReturnGiftDate,_tmpReturnGiftAmount,_tmpReminderStatus,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpBookName,_tmpBookDate,_tmpBookEventType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams received gifts still awaiting a return that no reminder setting holds back, oldest
  // first.
  @Override
  public Flow<List<GiftRecordWithBook>> getPendingReturns(final long currentTime) {
    // Conditions: not deleted, direction RECEIVE, not yet returned, recordType GIFT, book event
    // type not FUNERAL, reminder not DISMISSED, and either no snooze or a snooze already past.
    // Example with currentTime 1000: snoozedUntil NULL or 999 passes, while 1000 or 1500 is held
    // back.
    final String _sql = "\n"
            + "        SELECT gr.*, gb.name AS bookName, gb.eventDate AS bookDate, gb.eventType AS bookEventType\n"
            + "        FROM gift_records gr\n"
            + "        JOIN gift_books gb ON gr.bookId = gb.id\n"
            + "        WHERE gr.deleted = 0 AND gr.direction = 'RECEIVE' AND gr.hasReturnedGift = 0\n"
            + "          AND gr.recordType = 'GIFT' AND gb.eventType != 'FUNERAL'\n"
            + "          AND gr.reminderStatus != 'DISMISSED'\n"
            + "          AND (gr.snoozedUntil IS NULL OR gr.snoozedUntil < ?)\n"
            + "        ORDER BY gr.createdAt ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // currentTime is the cutoff compared with snoozedUntil. It must use the same unit as the
    // values stored by updateReminderStatus, and it is fixed for the life of this Flow.
    _statement.bindLong(_argIndex, currentTime);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records",
        "gift_books"}, new Callable<List<GiftRecordWithBook>>() {
      @Override
      @NonNull
      public List<GiftRecordWithBook> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfGiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "giverId");
          final int _cursorIndexOfGiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "giverName");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
          final int _cursorIndexOfGiftItemDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemDesc");
          final int _cursorIndexOfRelationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "relationTag");
          final int _cursorIndexOfCompanions = CursorUtil.getColumnIndexOrThrow(_cursor, "companions");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfHasReturnedGift = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReturnedGift");
          final int _cursorIndexOfReturnGiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftDate");
          final int _cursorIndexOfReturnGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftAmount");
          final int _cursorIndexOfReminderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderStatus");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDate");
          final int _cursorIndexOfBookEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookEventType");
          final List<GiftRecordWithBook> _result = new ArrayList<GiftRecordWithBook>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiftRecordWithBook _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpGiverId;
            if (_cursor.isNull(_cursorIndexOfGiverId)) {
              _tmpGiverId = null;
            } else {
              _tmpGiverId = _cursor.getString(_cursorIndexOfGiverId);
            }
            final String _tmpGiverName;
            _tmpGiverName = _cursor.getString(_cursorIndexOfGiverName);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            final String _tmpGiftType;
            _tmpGiftType = _cursor.getString(_cursorIndexOfGiftType);
            final String _tmpGiftItemDesc;
            if (_cursor.isNull(_cursorIndexOfGiftItemDesc)) {
              _tmpGiftItemDesc = null;
            } else {
              _tmpGiftItemDesc = _cursor.getString(_cursorIndexOfGiftItemDesc);
            }
            final String _tmpRelationTag;
            if (_cursor.isNull(_cursorIndexOfRelationTag)) {
              _tmpRelationTag = null;
            } else {
              _tmpRelationTag = _cursor.getString(_cursorIndexOfRelationTag);
            }
            final String _tmpCompanions;
            if (_cursor.isNull(_cursorIndexOfCompanions)) {
              _tmpCompanions = null;
            } else {
              _tmpCompanions = _cursor.getString(_cursorIndexOfCompanions);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpHasReturnedGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasReturnedGift);
            _tmpHasReturnedGift = _tmp != 0;
            final String _tmpReturnGiftDate;
            if (_cursor.isNull(_cursorIndexOfReturnGiftDate)) {
              _tmpReturnGiftDate = null;
            } else {
              _tmpReturnGiftDate = _cursor.getString(_cursorIndexOfReturnGiftDate);
            }
            final Long _tmpReturnGiftAmount;
            if (_cursor.isNull(_cursorIndexOfReturnGiftAmount)) {
              _tmpReturnGiftAmount = null;
            } else {
              _tmpReturnGiftAmount = _cursor.getLong(_cursorIndexOfReturnGiftAmount);
            }
            final String _tmpReminderStatus;
            _tmpReminderStatus = _cursor.getString(_cursorIndexOfReminderStatus);
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final String _tmpDirection;
            _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            final String _tmpRecordType;
            _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookDate;
            _tmpBookDate = _cursor.getString(_cursorIndexOfBookDate);
            final String _tmpBookEventType;
            _tmpBookEventType = _cursor.getString(_cursorIndexOfBookEventType);
            _item = new GiftRecordWithBook(_tmpId,_tmpBookId,_tmpGiverId,_tmpGiverName,_tmpNickname,_tmpAmount,_tmpGiftType,_tmpGiftItemDesc,_tmpRelationTag,_tmpCompanions,_tmpPhoneNumber,_tmpNotes,_tmpDirection,_tmpRecordType,_tmpDescription,_tmpHasReturnedGift,_tmpReturnGiftDate,_tmpReturnGiftAmount,_tmpReminderStatus,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpBookName,_tmpBookDate,_tmpBookEventType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams unreturned received records of type PRESENT or HELP, oldest first. Unlike
  // getPendingReturns, it applies no reminder, snooze or event-type filter, so dismissed or
  // snoozed records of these types still appear.
  @Override
  public Flow<List<GiftRecordWithBook>> getPendingOthers() {
    // IN matches the two literals exactly and with case-sensitive comparison.
    final String _sql = "\n"
            + "        SELECT gr.*, gb.name AS bookName, gb.eventDate AS bookDate, gb.eventType AS bookEventType\n"
            + "        FROM gift_records gr\n"
            + "        JOIN gift_books gb ON gr.bookId = gb.id\n"
            + "        WHERE gr.deleted = 0 AND gr.direction = 'RECEIVE' AND gr.hasReturnedGift = 0\n"
            + "          AND gr.recordType IN ('PRESENT', 'HELP')\n"
            + "        ORDER BY gr.createdAt ASC\n"
            + "    ";
    // No arguments, so the query is acquired with zero slots and never rebound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records",
        "gift_books"}, new Callable<List<GiftRecordWithBook>>() {
      @Override
      @NonNull
      public List<GiftRecordWithBook> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfGiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "giverId");
          final int _cursorIndexOfGiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "giverName");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
          final int _cursorIndexOfGiftItemDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemDesc");
          final int _cursorIndexOfRelationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "relationTag");
          final int _cursorIndexOfCompanions = CursorUtil.getColumnIndexOrThrow(_cursor, "companions");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfHasReturnedGift = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReturnedGift");
          final int _cursorIndexOfReturnGiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftDate");
          final int _cursorIndexOfReturnGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftAmount");
          final int _cursorIndexOfReminderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderStatus");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDate");
          final int _cursorIndexOfBookEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookEventType");
          final List<GiftRecordWithBook> _result = new ArrayList<GiftRecordWithBook>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiftRecordWithBook _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpGiverId;
            if (_cursor.isNull(_cursorIndexOfGiverId)) {
              _tmpGiverId = null;
            } else {
              _tmpGiverId = _cursor.getString(_cursorIndexOfGiverId);
            }
            final String _tmpGiverName;
            _tmpGiverName = _cursor.getString(_cursorIndexOfGiverName);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            final String _tmpGiftType;
            _tmpGiftType = _cursor.getString(_cursorIndexOfGiftType);
            final String _tmpGiftItemDesc;
            if (_cursor.isNull(_cursorIndexOfGiftItemDesc)) {
              _tmpGiftItemDesc = null;
            } else {
              _tmpGiftItemDesc = _cursor.getString(_cursorIndexOfGiftItemDesc);
            }
            final String _tmpRelationTag;
            if (_cursor.isNull(_cursorIndexOfRelationTag)) {
              _tmpRelationTag = null;
            } else {
              _tmpRelationTag = _cursor.getString(_cursorIndexOfRelationTag);
            }
            final String _tmpCompanions;
            if (_cursor.isNull(_cursorIndexOfCompanions)) {
              _tmpCompanions = null;
            } else {
              _tmpCompanions = _cursor.getString(_cursorIndexOfCompanions);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpHasReturnedGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasReturnedGift);
            _tmpHasReturnedGift = _tmp != 0;
            final String _tmpReturnGiftDate;
            if (_cursor.isNull(_cursorIndexOfReturnGiftDate)) {
              _tmpReturnGiftDate = null;
            } else {
              _tmpReturnGiftDate = _cursor.getString(_cursorIndexOfReturnGiftDate);
            }
            final Long _tmpReturnGiftAmount;
            if (_cursor.isNull(_cursorIndexOfReturnGiftAmount)) {
              _tmpReturnGiftAmount = null;
            } else {
              _tmpReturnGiftAmount = _cursor.getLong(_cursorIndexOfReturnGiftAmount);
            }
            final String _tmpReminderStatus;
            _tmpReminderStatus = _cursor.getString(_cursorIndexOfReminderStatus);
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final String _tmpDirection;
            _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            final String _tmpRecordType;
            _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookDate;
            _tmpBookDate = _cursor.getString(_cursorIndexOfBookDate);
            final String _tmpBookEventType;
            _tmpBookEventType = _cursor.getString(_cursorIndexOfBookEventType);
            _item = new GiftRecordWithBook(_tmpId,_tmpBookId,_tmpGiverId,_tmpGiverName,_tmpNickname,_tmpAmount,_tmpGiftType,_tmpGiftItemDesc,_tmpRelationTag,_tmpCompanions,_tmpPhoneNumber,_tmpNotes,_tmpDirection,_tmpRecordType,_tmpDescription,_tmpHasReturnedGift,_tmpReturnGiftDate,_tmpReturnGiftAmount,_tmpReminderStatus,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpBookName,_tmpBookDate,_tmpBookEventType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams unreturned records under books that have return tracking enabled, skipping dismissed
  // records and ones still snoozed, ordered by the book's event date.
  @Override
  public Flow<List<GiftRecordWithBook>> getPendingReturnsWithReminder(final long currentTime) {
    // No direction or recordType filter applies here, so sent records and non-GIFT types are
    // included when their book has enableReturnTracking = 1. The FUNERAL exclusion of
    // getPendingReturns is also absent. Sorting uses the gb.eventDate text, earliest first, and
    // ties come back in unspecified order.
    final String _sql = "\n"
            + "        SELECT gr.*, gb.name AS bookName, gb.eventDate AS bookDate, gb.eventType AS bookEventType\n"
            + "        FROM gift_records gr\n"
            + "        JOIN gift_books gb ON gr.bookId = gb.id\n"
            + "        WHERE gr.deleted = 0\n"
            + "          AND gr.hasReturnedGift = 0\n"
            + "          AND gr.reminderStatus != 'DISMISSED'\n"
            + "          AND (gr.snoozedUntil IS NULL OR gr.snoozedUntil < ?)\n"
            + "          AND gb.enableReturnTracking = 1\n"
            + "        ORDER BY gb.eventDate ASC\n"
            + "    ";
    // One slot for currentTime, used only in the snooze comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentTime);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records",
        "gift_books"}, new Callable<List<GiftRecordWithBook>>() {
      @Override
      @NonNull
      public List<GiftRecordWithBook> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfGiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "giverId");
          final int _cursorIndexOfGiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "giverName");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
          final int _cursorIndexOfGiftItemDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemDesc");
          final int _cursorIndexOfRelationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "relationTag");
          final int _cursorIndexOfCompanions = CursorUtil.getColumnIndexOrThrow(_cursor, "companions");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfHasReturnedGift = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReturnedGift");
          final int _cursorIndexOfReturnGiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftDate");
          final int _cursorIndexOfReturnGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftAmount");
          final int _cursorIndexOfReminderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderStatus");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDate");
          final int _cursorIndexOfBookEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookEventType");
          final List<GiftRecordWithBook> _result = new ArrayList<GiftRecordWithBook>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiftRecordWithBook _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpGiverId;
            if (_cursor.isNull(_cursorIndexOfGiverId)) {
              _tmpGiverId = null;
            } else {
              _tmpGiverId = _cursor.getString(_cursorIndexOfGiverId);
            }
            final String _tmpGiverName;
            _tmpGiverName = _cursor.getString(_cursorIndexOfGiverName);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            final String _tmpGiftType;
            _tmpGiftType = _cursor.getString(_cursorIndexOfGiftType);
            final String _tmpGiftItemDesc;
            if (_cursor.isNull(_cursorIndexOfGiftItemDesc)) {
              _tmpGiftItemDesc = null;
            } else {
              _tmpGiftItemDesc = _cursor.getString(_cursorIndexOfGiftItemDesc);
            }
            final String _tmpRelationTag;
            if (_cursor.isNull(_cursorIndexOfRelationTag)) {
              _tmpRelationTag = null;
            } else {
              _tmpRelationTag = _cursor.getString(_cursorIndexOfRelationTag);
            }
            final String _tmpCompanions;
            if (_cursor.isNull(_cursorIndexOfCompanions)) {
              _tmpCompanions = null;
            } else {
              _tmpCompanions = _cursor.getString(_cursorIndexOfCompanions);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpHasReturnedGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasReturnedGift);
            _tmpHasReturnedGift = _tmp != 0;
            final String _tmpReturnGiftDate;
            if (_cursor.isNull(_cursorIndexOfReturnGiftDate)) {
              _tmpReturnGiftDate = null;
            } else {
              _tmpReturnGiftDate = _cursor.getString(_cursorIndexOfReturnGiftDate);
            }
            final Long _tmpReturnGiftAmount;
            if (_cursor.isNull(_cursorIndexOfReturnGiftAmount)) {
              _tmpReturnGiftAmount = null;
            } else {
              _tmpReturnGiftAmount = _cursor.getLong(_cursorIndexOfReturnGiftAmount);
            }
            final String _tmpReminderStatus;
            _tmpReminderStatus = _cursor.getString(_cursorIndexOfReminderStatus);
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final String _tmpDirection;
            _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            final String _tmpRecordType;
            _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookDate;
            _tmpBookDate = _cursor.getString(_cursorIndexOfBookDate);
            final String _tmpBookEventType;
            _tmpBookEventType = _cursor.getString(_cursorIndexOfBookEventType);
            _item = new GiftRecordWithBook(_tmpId,_tmpBookId,_tmpGiverId,_tmpGiverName,_tmpNickname,_tmpAmount,_tmpGiftType,_tmpGiftItemDesc,_tmpRelationTag,_tmpCompanions,_tmpPhoneNumber,_tmpNotes,_tmpDirection,_tmpRecordType,_tmpDescription,_tmpHasReturnedGift,_tmpReturnGiftDate,_tmpReturnGiftAmount,_tmpReminderStatus,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpBookName,_tmpBookDate,_tmpBookEventType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams received GIFT records carrying a reminder decision, newest first: every dismissed one,
  // plus snoozed ones whose snooze has not yet run out.
  @Override
  public Flow<List<GiftRecordWithBook>> getManagedReturns(final long currentTime) {
    // The second condition lets DISMISSED rows through unconditionally and keeps SNOOZED rows only
    // while snoozedUntil > currentTime. Example at currentTime 1000: DISMISSED passes and SNOOZED
    // until 1500 passes, but SNOOZED until 900 or NULL does not, and PENDING never does. A snooze
    // that has run out therefore returns the record to getPendingReturns, provided its book is not
    // FUNERAL.
    final String _sql = "\n"
            + "        SELECT gr.*, gb.name AS bookName, gb.eventDate AS bookDate, gb.eventType AS bookEventType\n"
            + "        FROM gift_records gr\n"
            + "        JOIN gift_books gb ON gr.bookId = gb.id\n"
            + "        WHERE gr.deleted = 0 AND gr.direction = 'RECEIVE' AND gr.hasReturnedGift = 0\n"
            + "          AND gr.recordType = 'GIFT'\n"
            + "          AND gr.reminderStatus IN ('SNOOZED', 'DISMISSED')\n"
            + "          AND (gr.reminderStatus != 'SNOOZED' OR gr.snoozedUntil > ?)\n"
            + "        ORDER BY gr.createdAt DESC\n"
            + "    ";
    // currentTime is bound once; the Flow re-runs on table changes only, not as time passes, so
    // snoozes expiring later need a fresh call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentTime);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records",
        "gift_books"}, new Callable<List<GiftRecordWithBook>>() {
      @Override
      @NonNull
      public List<GiftRecordWithBook> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfGiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "giverId");
          final int _cursorIndexOfGiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "giverName");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
          final int _cursorIndexOfGiftItemDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemDesc");
          final int _cursorIndexOfRelationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "relationTag");
          final int _cursorIndexOfCompanions = CursorUtil.getColumnIndexOrThrow(_cursor, "companions");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfHasReturnedGift = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReturnedGift");
          final int _cursorIndexOfReturnGiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftDate");
          final int _cursorIndexOfReturnGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftAmount");
          final int _cursorIndexOfReminderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderStatus");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDate");
          final int _cursorIndexOfBookEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookEventType");
          final List<GiftRecordWithBook> _result = new ArrayList<GiftRecordWithBook>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiftRecordWithBook _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpGiverId;
            if (_cursor.isNull(_cursorIndexOfGiverId)) {
              _tmpGiverId = null;
            } else {
              _tmpGiverId = _cursor.getString(_cursorIndexOfGiverId);
            }
            final String _tmpGiverName;
            _tmpGiverName = _cursor.getString(_cursorIndexOfGiverName);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            final String _tmpGiftType;
            _tmpGiftType = _cursor.getString(_cursorIndexOfGiftType);
            final String _tmpGiftItemDesc;
            if (_cursor.isNull(_cursorIndexOfGiftItemDesc)) {
              _tmpGiftItemDesc = null;
            } else {
              _tmpGiftItemDesc = _cursor.getString(_cursorIndexOfGiftItemDesc);
            }
            final String _tmpRelationTag;
            if (_cursor.isNull(_cursorIndexOfRelationTag)) {
              _tmpRelationTag = null;
            } else {
              _tmpRelationTag = _cursor.getString(_cursorIndexOfRelationTag);
            }
            final String _tmpCompanions;
            if (_cursor.isNull(_cursorIndexOfCompanions)) {
              _tmpCompanions = null;
            } else {
              _tmpCompanions = _cursor.getString(_cursorIndexOfCompanions);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpHasReturnedGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasReturnedGift);
            _tmpHasReturnedGift = _tmp != 0;
            final String _tmpReturnGiftDate;
            if (_cursor.isNull(_cursorIndexOfReturnGiftDate)) {
              _tmpReturnGiftDate = null;
            } else {
              _tmpReturnGiftDate = _cursor.getString(_cursorIndexOfReturnGiftDate);
            }
            final Long _tmpReturnGiftAmount;
            if (_cursor.isNull(_cursorIndexOfReturnGiftAmount)) {
              _tmpReturnGiftAmount = null;
            } else {
              _tmpReturnGiftAmount = _cursor.getLong(_cursorIndexOfReturnGiftAmount);
            }
            final String _tmpReminderStatus;
            _tmpReminderStatus = _cursor.getString(_cursorIndexOfReminderStatus);
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final String _tmpDirection;
            _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            final String _tmpRecordType;
            _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookDate;
            _tmpBookDate = _cursor.getString(_cursorIndexOfBookDate);
            final String _tmpBookEventType;
            _tmpBookEventType = _cursor.getString(_cursorIndexOfBookEventType);
            _item = new GiftRecordWithBook(_tmpId,_tmpBookId,_tmpGiverId,_tmpGiverName,_tmpNickname,_tmpAmount,_tmpGiftType,_tmpGiftItemDesc,_tmpRelationTag,_tmpCompanions,_tmpPhoneNumber,_tmpNotes,_tmpDirection,_tmpRecordType,_tmpDescription,_tmpHasReturnedGift,_tmpReturnGiftDate,_tmpReturnGiftAmount,_tmpReminderStatus,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpBookName,_tmpBookDate,_tmpBookEventType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams the highest cash givers ranked by summed amount, at most limit rows.
  @Override
  public Flow<List<TopGiverData>> getTopGivers(final int limit) {
    // Non-deleted CASH records are grouped by giverId, so all records with a NULL giverId form one
    // group. giverName is not aggregated, so SQLite takes it from one row of each group.
    // relationTag comes from the profile's defaultRelation, whose deleted flag is not checked.
    // Example: records of 300 and 200 under one giverId give totalAmount 500 and recordCount 2.
    final String _sql = "\n"
            + "        SELECT gr.giverId, gr.giverName, gp.defaultRelation AS relationTag,\n"
            + "               SUM(gr.amount) AS totalAmount, COUNT(*) AS recordCount\n"
            + "        FROM gift_records gr\n"
            + "        LEFT JOIN giver_profiles gp ON gr.giverId = gp.id\n"
            + "        WHERE gr.deleted = 0 AND gr.giftType = 'CASH'\n"
            + "        GROUP BY gr.giverId\n"
            + "        ORDER BY totalAmount DESC\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // gift_books is not watched because the query does not read it. A profile change does re-run
    // the query, since defaultRelation comes from giver_profiles.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records",
        "giver_profiles"}, new Callable<List<TopGiverData>>() {
      @Override
      @NonNull
      public List<TopGiverData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No name lookups are done for this projection; the mapper relies on fixed positions
          // instead.
          final List<TopGiverData> _result = new ArrayList<TopGiverData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TopGiverData _item;
            final String _tmpGiverId;
            // Columns are read by position, not by name, so the SELECT order giverId, giverName,
            // relationTag, totalAmount, recordCount must stay as written.
            if (_cursor.isNull(0)) {
              _tmpGiverId = null;
            } else {
              _tmpGiverId = _cursor.getString(0);
            }
            final String _tmpGiverName;
            _tmpGiverName = _cursor.getString(1);
            final String _tmpRelationTag;
            if (_cursor.isNull(2)) {
              _tmpRelationTag = null;
            } else {
              _tmpRelationTag = _cursor.getString(2);
            }
            final long _tmpTotalAmount;
            // totalAmount is never NULL here, because each group holds at least one CASH record
            // with a non-null amount.
            _tmpTotalAmount = _cursor.getLong(3);
            final int _tmpRecordCount;
            _tmpRecordCount = _cursor.getInt(4);
            _item = new TopGiverData(_tmpGiverId,_tmpGiverName,_tmpRelationTag,_tmpTotalAmount,_tmpRecordCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fetches one non-deleted record with its book details, or null if no such record exists.
  @Override
  public Object getRecord(final String id,
      final Continuation<? super GiftRecordWithBook> $completion) {
    // The LEFT JOIN returns a record whose book is missing, with NULL book fields. The book's
    // deleted flag is not checked.
    final String _sql = "\n"
            + "        SELECT gr.*, gb.name AS bookName, gb.eventDate AS bookDate, gb.eventType AS bookEventType\n"
            + "        FROM gift_records gr \n"
            + "        LEFT JOIN gift_books gb ON gr.bookId = gb.id \n"
            + "        WHERE gr.deleted = 0 AND gr.id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GiftRecordWithBook>() {
      @Override
      @Nullable
      public GiftRecordWithBook call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfGiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "giverId");
          final int _cursorIndexOfGiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "giverName");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
          final int _cursorIndexOfGiftItemDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemDesc");
          final int _cursorIndexOfRelationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "relationTag");
          final int _cursorIndexOfCompanions = CursorUtil.getColumnIndexOrThrow(_cursor, "companions");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfHasReturnedGift = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReturnedGift");
          final int _cursorIndexOfReturnGiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftDate");
          final int _cursorIndexOfReturnGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftAmount");
          final int _cursorIndexOfReminderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderStatus");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDate");
          final int _cursorIndexOfBookEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookEventType");
          final GiftRecordWithBook _result;
          // An empty result gives null; otherwise the single row is mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpGiverId;
            if (_cursor.isNull(_cursorIndexOfGiverId)) {
              _tmpGiverId = null;
            } else {
              _tmpGiverId = _cursor.getString(_cursorIndexOfGiverId);
            }
            final String _tmpGiverName;
            _tmpGiverName = _cursor.getString(_cursorIndexOfGiverName);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            final String _tmpGiftType;
            _tmpGiftType = _cursor.getString(_cursorIndexOfGiftType);
            final String _tmpGiftItemDesc;
            if (_cursor.isNull(_cursorIndexOfGiftItemDesc)) {
              _tmpGiftItemDesc = null;
            } else {
              _tmpGiftItemDesc = _cursor.getString(_cursorIndexOfGiftItemDesc);
            }
            final String _tmpRelationTag;
            if (_cursor.isNull(_cursorIndexOfRelationTag)) {
              _tmpRelationTag = null;
            } else {
              _tmpRelationTag = _cursor.getString(_cursorIndexOfRelationTag);
            }
            final String _tmpCompanions;
            if (_cursor.isNull(_cursorIndexOfCompanions)) {
              _tmpCompanions = null;
            } else {
              _tmpCompanions = _cursor.getString(_cursorIndexOfCompanions);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpHasReturnedGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasReturnedGift);
            _tmpHasReturnedGift = _tmp != 0;
            final String _tmpReturnGiftDate;
            if (_cursor.isNull(_cursorIndexOfReturnGiftDate)) {
              _tmpReturnGiftDate = null;
            } else {
              _tmpReturnGiftDate = _cursor.getString(_cursorIndexOfReturnGiftDate);
            }
            final Long _tmpReturnGiftAmount;
            if (_cursor.isNull(_cursorIndexOfReturnGiftAmount)) {
              _tmpReturnGiftAmount = null;
            } else {
              _tmpReturnGiftAmount = _cursor.getLong(_cursorIndexOfReturnGiftAmount);
            }
            final String _tmpReminderStatus;
            _tmpReminderStatus = _cursor.getString(_cursorIndexOfReminderStatus);
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final String _tmpDirection;
            _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            final String _tmpRecordType;
            _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookDate;
            _tmpBookDate = _cursor.getString(_cursorIndexOfBookDate);
            final String _tmpBookEventType;
            _tmpBookEventType = _cursor.getString(_cursorIndexOfBookEventType);
            _result = new GiftRecordWithBook(_tmpId,_tmpBookId,_tmpGiverId,_tmpGiverName,_tmpNickname,_tmpAmount,_tmpGiftType,_tmpGiftItemDesc,_tmpRelationTag,_tmpCompanions,_tmpPhoneNumber,_tmpNotes,_tmpDirection,_tmpRecordType,_tmpDescription,_tmpHasReturnedGift,_tmpReturnGiftDate,_tmpReturnGiftAmount,_tmpReminderStatus,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpBookName,_tmpBookDate,_tmpBookEventType);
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

  // Streams the number of non-deleted records in a book, recounted after each committed write to
  // gift_records.
  @Override
  public Flow<Integer> getRecordCount(final String bookId) {
    final String _sql = "SELECT COUNT(*) FROM gift_records WHERE deleted = 0 AND bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY yields exactly one row, 0 for an empty book, so the fallback
          // below is reached only if no row comes back at all.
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
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one non-deleted book whose name matches exactly, or null.
  @Override
  public Object findBookByName(final String name,
      final Continuation<? super GiftBookEntity> $completion) {
    // The comparison is exact and case-sensitive under SQLite's default collation. With several
    // matches, LIMIT 1 without ORDER BY returns whichever matching row SQLite reaches first.
    final String _sql = "SELECT * FROM gift_books WHERE deleted = 0 AND name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GiftBookEntity>() {
      @Override
      @Nullable
      public GiftBookEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfEnableReturnTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReturnTracking");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final GiftBookEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            final String _tmpEventDate;
            _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpEnableReturnTracking;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnableReturnTracking);
            _tmpEnableReturnTracking = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _result = new GiftBookEntity(_tmpId,_tmpName,_tmpEventType,_tmpEventDate,_tmpLocation,_tmpNotes,_tmpSortOrder,_tmpEnableReturnTracking,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Returns one non-deleted book of the given event type, or null. As with findBookByName, the
  // choice among several matches follows no defined order.
  @Override
  public Object findBookByEventType(final String eventType,
      final Continuation<? super GiftBookEntity> $completion) {
    final String _sql = "SELECT * FROM gift_books WHERE deleted = 0 AND eventType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, eventType);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GiftBookEntity>() {
      @Override
      @Nullable
      public GiftBookEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfEnableReturnTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReturnTracking");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final GiftBookEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            final String _tmpEventDate;
            _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpEnableReturnTracking;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnableReturnTracking);
            _tmpEnableReturnTracking = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _result = new GiftBookEntity(_tmpId,_tmpName,_tmpEventType,_tmpEventDate,_tmpLocation,_tmpNotes,_tmpSortOrder,_tmpEnableReturnTracking,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Streams non-deleted profiles sorted by normalizedName ascending, using SQLite's default
  // byte-wise text comparison.
  @Override
  public Flow<List<GiverProfileEntity>> getAllProfiles() {
    final String _sql = "SELECT * FROM giver_profiles WHERE deleted = 0 ORDER BY normalizedName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"giver_profiles"}, new Callable<List<GiverProfileEntity>>() {
      @Override
      @NonNull
      public List<GiverProfileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
          final int _cursorIndexOfDefaultRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRelation");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<GiverProfileEntity> _result = new ArrayList<GiverProfileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiverProfileEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNormalizedName;
            _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            final String _tmpDefaultRelation;
            if (_cursor.isNull(_cursorIndexOfDefaultRelation)) {
              _tmpDefaultRelation = null;
            } else {
              _tmpDefaultRelation = _cursor.getString(_cursorIndexOfDefaultRelation);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new GiverProfileEntity(_tmpId,_tmpName,_tmpNormalizedName,_tmpDefaultRelation,_tmpPhoneNumber,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fetches a profile by id with no deleted filter, so a soft-deleted profile is still returned
  // with deleted = true. Callers that must skip such profiles check that flag.
  @Override
  public Object getProfile(final String id,
      final Continuation<? super GiverProfileEntity> $completion) {
    final String _sql = "SELECT * FROM giver_profiles WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GiverProfileEntity>() {
      @Override
      @Nullable
      public GiverProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
          final int _cursorIndexOfDefaultRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRelation");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final GiverProfileEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNormalizedName;
            _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            final String _tmpDefaultRelation;
            if (_cursor.isNull(_cursorIndexOfDefaultRelation)) {
              _tmpDefaultRelation = null;
            } else {
              _tmpDefaultRelation = _cursor.getString(_cursorIndexOfDefaultRelation);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _result = new GiverProfileEntity(_tmpId,_tmpName,_tmpNormalizedName,_tmpDefaultRelation,_tmpPhoneNumber,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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


  // Returns one non-deleted profile whose normalizedName equals the argument, or null. No
  // normalization happens here, so the caller must pass an already normalized string.
  @Override
  public Object findProfileByName(final String normalizedName,
      final Continuation<? super GiverProfileEntity> $completion) {
    // LIMIT 1 without ORDER BY picks an arbitrary profile when several share the normalized name;
    // findProfilesByName returns them all.
    final String _sql = "SELECT * FROM giver_profiles WHERE deleted = 0 AND normalizedName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, normalizedName);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GiverProfileEntity>() {
      @Override
      @Nullable
      public GiverProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
          final int _cursorIndexOfDefaultRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRelation");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final GiverProfileEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNormalizedName;
            _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            final String _tmpDefaultRelation;
            if (_cursor.isNull(_cursorIndexOfDefaultRelation)) {
              _tmpDefaultRelation = null;
            } else {
              _tmpDefaultRelation = _cursor.getString(_cursorIndexOfDefaultRelation);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _result = new GiverProfileEntity(_tmpId,_tmpName,_tmpNormalizedName,_tmpDefaultRelation,_tmpPhoneNumber,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Returns every non-deleted profile sharing the normalized name, in unspecified order. It gives
  // an empty list, not null, when there are none.
  @Override
  public Object findProfilesByName(final String normalizedName,
      final Continuation<? super List<GiverProfileEntity>> $completion) {
    final String _sql = "SELECT * FROM giver_profiles WHERE deleted = 0 AND normalizedName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, normalizedName);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GiverProfileEntity>>() {
      @Override
      @NonNull
      public List<GiverProfileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
          final int _cursorIndexOfDefaultRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRelation");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<GiverProfileEntity> _result = new ArrayList<GiverProfileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiverProfileEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNormalizedName;
            _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            final String _tmpDefaultRelation;
            if (_cursor.isNull(_cursorIndexOfDefaultRelation)) {
              _tmpDefaultRelation = null;
            } else {
              _tmpDefaultRelation = _cursor.getString(_cursorIndexOfDefaultRelation);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new GiverProfileEntity(_tmpId,_tmpName,_tmpNormalizedName,_tmpDefaultRelation,_tmpPhoneNumber,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Streams the sum of amount over all non-deleted CASH records across every book. gift_books is
  // not consulted, so soft-deleted books still contribute.
  @Override
  public Flow<Long> getTotalIncome() {
    // COALESCE turns the NULL that SUM gives for no rows into 0. Example: CASH records of 200 and
    // 500 plus an ITEM record of 100 yield 700.
    final String _sql = "SELECT COALESCE(SUM(amount), 0) FROM gift_records WHERE deleted = 0 AND giftType = 'CASH'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records"}, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final long _tmp;
            _tmp = _cursor.getLong(0);
            _result = _tmp;
          } else {
            // Fallback for an empty cursor; an aggregate without GROUP BY returns one row, so the
            // COALESCE above is what normally supplies the 0.
            _result = 0L;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // The same cash sum as getTotalIncome, limited to one book.
  @Override
  public Flow<Long> getCashTotal(final String bookId) {
    final String _sql = "SELECT COALESCE(SUM(amount), 0) FROM gift_records WHERE deleted = 0 AND bookId = ? AND giftType = 'CASH'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records"}, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final long _tmp;
            _tmp = _cursor.getLong(0);
            _result = _tmp;
          } else {
            _result = 0L;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Counts a book's non-deleted ITEM records. getAllBooksWithStats computes the same number per
  // book as itemCount in one query.
  @Override
  public Flow<Integer> getItemCount(final String bookId) {
    final String _sql = "SELECT COUNT(*) FROM gift_records WHERE deleted = 0 AND bookId = ? AND giftType = 'ITEM'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records"}, new Callable<Integer>() {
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
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Counts a book's non-deleted records with hasReturnedGift = 0. Because every writer here stores
  // 0 or 1, this plus getReturnedCount equals getRecordCount for the same book.
  @Override
  public Flow<Integer> getUnreturnedCount(final String bookId) {
    final String _sql = "SELECT COUNT(*) FROM gift_records WHERE deleted = 0 AND bookId = ? AND hasReturnedGift = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records"}, new Callable<Integer>() {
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
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Counts a book's non-deleted records marked as returned, by markReturned or by writing an
  // entity with the flag set.
  @Override
  public Flow<Integer> getReturnedCount(final String bookId) {
    final String _sql = "SELECT COUNT(*) FROM gift_records WHERE deleted = 0 AND bookId = ? AND hasReturnedGift = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records"}, new Callable<Integer>() {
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
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams the total value of returns across all non-deleted returned records, of any gift type
  // and in any book.
  @Override
  public Flow<Long> getTotalReturnedAmount() {
    // For each record, the stored return amount is used when present, otherwise the original
    // amount. Example: one record with amount 200 and returnGiftAmount 300, another with amount
    // 500 and no return amount, give 300 + 500 = 800. With no returned records, the outer COALESCE
    // gives 0.
    final String _sql = "\n"
            + "        SELECT COALESCE(SUM(COALESCE(returnGiftAmount, amount)), 0) \n"
            + "        FROM gift_records WHERE deleted = 0 AND hasReturnedGift = 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records"}, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final long _tmp;
            _tmp = _cursor.getLong(0);
            _result = _tmp;
          } else {
            _result = 0L;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams a book's non-deleted records whose giver name or nickname contains the query text,
  // newest first.
  @Override
  public Flow<List<GiftRecordEntity>> searchRecords(final String bookId, final String query) {
    // Each side is a substring LIKE built by putting % around the argument. SQLite's LIKE ignores
    // case for ASCII letters only, and % or _ inside the query act as wildcards. An empty query
    // matches every record in the book. COALESCE turns a NULL nickname into empty text, so that
    // side evaluates to false rather than NULL.
    final String _sql = "\n"
            + "        SELECT * FROM gift_records \n"
            + "        WHERE deleted = 0 AND bookId = ? \n"
            + "        AND (giverName LIKE '%' || ? || '%' \n"
            + "             OR COALESCE(nickname, '') LIKE '%' || ? || '%')\n"
            + "        ORDER BY createdAt DESC\n"
            + "    ";
    // Three slots: bookId first, then the query twice, once for each LIKE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    _argIndex = 3;
    // The second copy feeds the nickname comparison; both copies must carry the same text.
    _statement.bindString(_argIndex, query);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records"}, new Callable<List<GiftRecordEntity>>() {
      @Override
      @NonNull
      public List<GiftRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfGiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "giverId");
          final int _cursorIndexOfGiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "giverName");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
          final int _cursorIndexOfGiftItemDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemDesc");
          final int _cursorIndexOfRelationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "relationTag");
          final int _cursorIndexOfCompanions = CursorUtil.getColumnIndexOrThrow(_cursor, "companions");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfHasReturnedGift = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReturnedGift");
          final int _cursorIndexOfReturnGiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftDate");
          final int _cursorIndexOfReturnGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftAmount");
          final int _cursorIndexOfReminderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderStatus");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<GiftRecordEntity> _result = new ArrayList<GiftRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiftRecordEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpGiverId;
            if (_cursor.isNull(_cursorIndexOfGiverId)) {
              _tmpGiverId = null;
            } else {
              _tmpGiverId = _cursor.getString(_cursorIndexOfGiverId);
            }
            final String _tmpGiverName;
            _tmpGiverName = _cursor.getString(_cursorIndexOfGiverName);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            final String _tmpGiftType;
            _tmpGiftType = _cursor.getString(_cursorIndexOfGiftType);
            final String _tmpGiftItemDesc;
            if (_cursor.isNull(_cursorIndexOfGiftItemDesc)) {
              _tmpGiftItemDesc = null;
            } else {
              _tmpGiftItemDesc = _cursor.getString(_cursorIndexOfGiftItemDesc);
            }
            final String _tmpRelationTag;
            if (_cursor.isNull(_cursorIndexOfRelationTag)) {
              _tmpRelationTag = null;
            } else {
              _tmpRelationTag = _cursor.getString(_cursorIndexOfRelationTag);
            }
            final String _tmpCompanions;
            if (_cursor.isNull(_cursorIndexOfCompanions)) {
              _tmpCompanions = null;
            } else {
              _tmpCompanions = _cursor.getString(_cursorIndexOfCompanions);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpHasReturnedGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasReturnedGift);
            _tmpHasReturnedGift = _tmp != 0;
            final String _tmpReturnGiftDate;
            if (_cursor.isNull(_cursorIndexOfReturnGiftDate)) {
              _tmpReturnGiftDate = null;
            } else {
              _tmpReturnGiftDate = _cursor.getString(_cursorIndexOfReturnGiftDate);
            }
            final Long _tmpReturnGiftAmount;
            if (_cursor.isNull(_cursorIndexOfReturnGiftAmount)) {
              _tmpReturnGiftAmount = null;
            } else {
              _tmpReturnGiftAmount = _cursor.getLong(_cursorIndexOfReturnGiftAmount);
            }
            final String _tmpReminderStatus;
            _tmpReminderStatus = _cursor.getString(_cursorIndexOfReminderStatus);
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final String _tmpDirection;
            _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            final String _tmpRecordType;
            _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new GiftRecordEntity(_tmpId,_tmpBookId,_tmpGiverId,_tmpGiverName,_tmpNickname,_tmpAmount,_tmpGiftType,_tmpGiftItemDesc,_tmpRelationTag,_tmpCompanions,_tmpPhoneNumber,_tmpNotes,_tmpHasReturnedGift,_tmpReturnGiftDate,_tmpReturnGiftAmount,_tmpReminderStatus,_tmpSnoozedUntil,_tmpDirection,_tmpRecordType,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams unreturned received TREAT records, oldest first, with no reminder, snooze or
  // event-type filters.
  @Override
  public Flow<List<GiftRecordWithBook>> getPendingTreats() {
    final String _sql = "\n"
            + "        SELECT gr.*, gb.name AS bookName, gb.eventDate AS bookDate, gb.eventType AS bookEventType\n"
            + "        FROM gift_records gr\n"
            + "        JOIN gift_books gb ON gr.bookId = gb.id\n"
            + "        WHERE gr.deleted = 0 AND gr.direction = 'RECEIVE' AND gr.hasReturnedGift = 0\n"
            + "          AND gr.recordType = 'TREAT'\n"
            + "        ORDER BY gr.createdAt ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"gift_records",
        "gift_books"}, new Callable<List<GiftRecordWithBook>>() {
      @Override
      @NonNull
      public List<GiftRecordWithBook> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfGiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "giverId");
          final int _cursorIndexOfGiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "giverName");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
          final int _cursorIndexOfGiftItemDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemDesc");
          final int _cursorIndexOfRelationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "relationTag");
          final int _cursorIndexOfCompanions = CursorUtil.getColumnIndexOrThrow(_cursor, "companions");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfHasReturnedGift = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReturnedGift");
          final int _cursorIndexOfReturnGiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftDate");
          final int _cursorIndexOfReturnGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftAmount");
          final int _cursorIndexOfReminderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderStatus");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final int _cursorIndexOfBookDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDate");
          final int _cursorIndexOfBookEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookEventType");
          final List<GiftRecordWithBook> _result = new ArrayList<GiftRecordWithBook>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiftRecordWithBook _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpGiverId;
            if (_cursor.isNull(_cursorIndexOfGiverId)) {
              _tmpGiverId = null;
            } else {
              _tmpGiverId = _cursor.getString(_cursorIndexOfGiverId);
            }
            final String _tmpGiverName;
            _tmpGiverName = _cursor.getString(_cursorIndexOfGiverName);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            final String _tmpGiftType;
            _tmpGiftType = _cursor.getString(_cursorIndexOfGiftType);
            final String _tmpGiftItemDesc;
            if (_cursor.isNull(_cursorIndexOfGiftItemDesc)) {
              _tmpGiftItemDesc = null;
            } else {
              _tmpGiftItemDesc = _cursor.getString(_cursorIndexOfGiftItemDesc);
            }
            final String _tmpRelationTag;
            if (_cursor.isNull(_cursorIndexOfRelationTag)) {
              _tmpRelationTag = null;
            } else {
              _tmpRelationTag = _cursor.getString(_cursorIndexOfRelationTag);
            }
            final String _tmpCompanions;
            if (_cursor.isNull(_cursorIndexOfCompanions)) {
              _tmpCompanions = null;
            } else {
              _tmpCompanions = _cursor.getString(_cursorIndexOfCompanions);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpHasReturnedGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasReturnedGift);
            _tmpHasReturnedGift = _tmp != 0;
            final String _tmpReturnGiftDate;
            if (_cursor.isNull(_cursorIndexOfReturnGiftDate)) {
              _tmpReturnGiftDate = null;
            } else {
              _tmpReturnGiftDate = _cursor.getString(_cursorIndexOfReturnGiftDate);
            }
            final Long _tmpReturnGiftAmount;
            if (_cursor.isNull(_cursorIndexOfReturnGiftAmount)) {
              _tmpReturnGiftAmount = null;
            } else {
              _tmpReturnGiftAmount = _cursor.getLong(_cursorIndexOfReturnGiftAmount);
            }
            final String _tmpReminderStatus;
            _tmpReminderStatus = _cursor.getString(_cursorIndexOfReminderStatus);
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final String _tmpDirection;
            _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            final String _tmpRecordType;
            _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            final String _tmpBookDate;
            _tmpBookDate = _cursor.getString(_cursorIndexOfBookDate);
            final String _tmpBookEventType;
            _tmpBookEventType = _cursor.getString(_cursorIndexOfBookEventType);
            _item = new GiftRecordWithBook(_tmpId,_tmpBookId,_tmpGiverId,_tmpGiverName,_tmpNickname,_tmpAmount,_tmpGiftType,_tmpGiftItemDesc,_tmpRelationTag,_tmpCompanions,_tmpPhoneNumber,_tmpNotes,_tmpDirection,_tmpRecordType,_tmpDescription,_tmpHasReturnedGift,_tmpReturnGiftDate,_tmpReturnGiftAmount,_tmpReminderStatus,_tmpSnoozedUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpBookName,_tmpBookDate,_tmpBookEventType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the relation tag from the giver's newest non-deleted record that has one, or null when
  // none of the giver's records carries a tag.
  @Override
  public Object getRecentRelationTag(final String giverId,
      final Continuation<? super String> $completion) {
    final String _sql = "\n"
            + "        SELECT relationTag FROM gift_records \n"
            + "        WHERE deleted = 0 AND giverId = ? AND relationTag IS NOT NULL \n"
            + "        ORDER BY createdAt DESC LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, giverId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // IS NOT NULL in the query ensures a returned row has a tag; the null result comes from
          // an empty cursor.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  // Returns every book whose updatedAt is strictly greater than lastSyncedAt, soft-deleted ones
  // included, so flags set by softDeleteBookById are reported along with edits. Example: with
  // lastSyncedAt 1000, a row stamped 1000 is skipped and one stamped 1001 is returned.
  @Override
  public Object getBooksChangedSince(final long lastSyncedAt,
      final Continuation<? super List<GiftBookEntity>> $completion) {
    // No deleted filter and no ordering; the list order is whatever SQLite yields.
    final String _sql = "SELECT * FROM gift_books WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastSyncedAt);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GiftBookEntity>>() {
      @Override
      @NonNull
      public List<GiftBookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfEnableReturnTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "enableReturnTracking");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<GiftBookEntity> _result = new ArrayList<GiftBookEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiftBookEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            final String _tmpEventDate;
            _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpEnableReturnTracking;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnableReturnTracking);
            _tmpEnableReturnTracking = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new GiftBookEntity(_tmpId,_tmpName,_tmpEventType,_tmpEventDate,_tmpLocation,_tmpNotes,_tmpSortOrder,_tmpEnableReturnTracking,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Returns profiles with updatedAt strictly after lastSyncedAt, including ones flagged deleted
  // through update, upsert or insert.
  @Override
  public Object getProfilesChangedSince(final long lastSyncedAt,
      final Continuation<? super List<GiverProfileEntity>> $completion) {
    final String _sql = "SELECT * FROM giver_profiles WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastSyncedAt);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GiverProfileEntity>>() {
      @Override
      @NonNull
      public List<GiverProfileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
          final int _cursorIndexOfDefaultRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRelation");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<GiverProfileEntity> _result = new ArrayList<GiverProfileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiverProfileEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNormalizedName;
            _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            final String _tmpDefaultRelation;
            if (_cursor.isNull(_cursorIndexOfDefaultRelation)) {
              _tmpDefaultRelation = null;
            } else {
              _tmpDefaultRelation = _cursor.getString(_cursorIndexOfDefaultRelation);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item = new GiverProfileEntity(_tmpId,_tmpName,_tmpNormalizedName,_tmpDefaultRelation,_tmpPhoneNumber,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Returns records with updatedAt strictly after lastSyncedAt, including soft-deleted ones.
  // markReturned, updateReminderStatus and softDeleteRecordById all take updatedAt from their
  // caller, so their changes show up here only when that value exceeds lastSyncedAt. Hard-deleted
  // records no longer exist and cannot be reported.
  @Override
  public Object getRecordsChangedSince(final long lastSyncedAt,
      final Continuation<? super List<GiftRecordEntity>> $completion) {
    final String _sql = "SELECT * FROM gift_records WHERE updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastSyncedAt);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GiftRecordEntity>>() {
      @Override
      @NonNull
      public List<GiftRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfGiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "giverId");
          final int _cursorIndexOfGiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "giverName");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftType");
          final int _cursorIndexOfGiftItemDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "giftItemDesc");
          final int _cursorIndexOfRelationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "relationTag");
          final int _cursorIndexOfCompanions = CursorUtil.getColumnIndexOrThrow(_cursor, "companions");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfHasReturnedGift = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReturnedGift");
          final int _cursorIndexOfReturnGiftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftDate");
          final int _cursorIndexOfReturnGiftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "returnGiftAmount");
          final int _cursorIndexOfReminderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderStatus");
          final int _cursorIndexOfSnoozedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedUntil");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<GiftRecordEntity> _result = new ArrayList<GiftRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiftRecordEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            final String _tmpGiverId;
            if (_cursor.isNull(_cursorIndexOfGiverId)) {
              _tmpGiverId = null;
            } else {
              _tmpGiverId = _cursor.getString(_cursorIndexOfGiverId);
            }
            final String _tmpGiverName;
            _tmpGiverName = _cursor.getString(_cursorIndexOfGiverName);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            final String _tmpGiftType;
            _tmpGiftType = _cursor.getString(_cursorIndexOfGiftType);
            final String _tmpGiftItemDesc;
            if (_cursor.isNull(_cursorIndexOfGiftItemDesc)) {
              _tmpGiftItemDesc = null;
            } else {
              _tmpGiftItemDesc = _cursor.getString(_cursorIndexOfGiftItemDesc);
            }
            final String _tmpRelationTag;
            if (_cursor.isNull(_cursorIndexOfRelationTag)) {
              _tmpRelationTag = null;
            } else {
              _tmpRelationTag = _cursor.getString(_cursorIndexOfRelationTag);
            }
            final String _tmpCompanions;
            if (_cursor.isNull(_cursorIndexOfCompanions)) {
              _tmpCompanions = null;
            } else {
              _tmpCompanions = _cursor.getString(_cursorIndexOfCompanions);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpHasReturnedGift;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasReturnedGift);
            _tmpHasReturnedGift = _tmp != 0;
            final String _tmpReturnGiftDate;
            if (_cursor.isNull(_cursorIndexOfReturnGiftDate)) {
              _tmpReturnGiftDate = null;
            } else {
              _tmpReturnGiftDate = _cursor.getString(_cursorIndexOfReturnGiftDate);
            }
            final Long _tmpReturnGiftAmount;
            if (_cursor.isNull(_cursorIndexOfReturnGiftAmount)) {
              _tmpReturnGiftAmount = null;
            } else {
              _tmpReturnGiftAmount = _cursor.getLong(_cursorIndexOfReturnGiftAmount);
            }
            final String _tmpReminderStatus;
            _tmpReminderStatus = _cursor.getString(_cursorIndexOfReminderStatus);
            final Long _tmpSnoozedUntil;
            if (_cursor.isNull(_cursorIndexOfSnoozedUntil)) {
              _tmpSnoozedUntil = null;
            } else {
              _tmpSnoozedUntil = _cursor.getLong(_cursorIndexOfSnoozedUntil);
            }
            final String _tmpDirection;
            _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            final String _tmpRecordType;
            _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new GiftRecordEntity(_tmpId,_tmpBookId,_tmpGiverId,_tmpGiverName,_tmpNickname,_tmpAmount,_tmpGiftType,_tmpGiftItemDesc,_tmpRelationTag,_tmpCompanions,_tmpPhoneNumber,_tmpNotes,_tmpHasReturnedGift,_tmpReturnGiftDate,_tmpReturnGiftAmount,_tmpReminderStatus,_tmpSnoozedUntil,_tmpDirection,_tmpRecordType,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeleted);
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

  // Reports that this DAO needs no type converters: each column maps directly to String, long,
  // int, boolean or Long.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
