/*
 * Implements the app's Room database. It creates, checks and drops a SQLite schema of 35 tables,
 * connects the schema to RoomOpenHelper's lifecycle hooks, and returns one shared DAO object per
 * accessor. On a fresh file createAllTables builds every table and index and records an identity
 * hash. After migrations, onValidateSchema reads each live table back and compares it with the
 * expected columns, foreign keys and indices. onOpen turns on foreign-key enforcement and starts
 * the invalidation tracker, whose table list drives change notifications. clearAllTables empties
 * every table in one transaction, then checkpoints and compacts the file.
 */
package com.norrano.zltx.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The warning suppressions cover the whole class. The class extends AppDatabase and supplies every
 * abstract DAO accessor, plus the RoomDatabase hooks for opening, validating, tracking and
 * clearing the database.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is held in a Kotlin lazy, whose default mode is synchronized. The first eventDao()
   * call, from any thread, builds exactly one EventDao_Impl, and every later call returns that
   * same object. The DAO is constructed with this database instance, so a second AppDatabase_Impl
   * would build its own separate set of DAOs.
   */
  private val _eventDao: Lazy<EventDao> = lazy {
    EventDao_Impl(this)
  }

  /**
   * None of these lazies run while this class is being constructed. A DAO comes into being only
   * when its accessor is first called, so a DAO that is never used is never built.
   */
  private val _categoryDao: Lazy<CategoryDao> = lazy {
    CategoryDao_Impl(this)
  }

  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _todoDao: Lazy<TodoDao> = lazy {
    TodoDao_Impl(this)
  }

  private val _habitDao: Lazy<HabitDao> = lazy {
    HabitDao_Impl(this)
  }

  private val _simpleTodoDao: Lazy<SimpleTodoDao> = lazy {
    SimpleTodoDao_Impl(this)
  }

  private val _userActionLogDao: Lazy<UserActionLogDao> = lazy {
    UserActionLogDao_Impl(this)
  }

  private val _giftDao: Lazy<GiftDao> = lazy {
    GiftDao_Impl(this)
  }

  private val _timeCapsuleDao: Lazy<TimeCapsuleDao> = lazy {
    TimeCapsuleDao_Impl(this)
  }

  private val _shiftGroupDao: Lazy<ShiftGroupDao> = lazy {
    ShiftGroupDao_Impl(this)
  }

  private val _shiftDefinitionDao: Lazy<ShiftDefinitionDao> = lazy {
    ShiftDefinitionDao_Impl(this)
  }

  private val _shiftMemberDao: Lazy<ShiftMemberDao> = lazy {
    ShiftMemberDao_Impl(this)
  }

  private val _shiftRecordDao: Lazy<ShiftRecordDao> = lazy {
    ShiftRecordDao_Impl(this)
  }

  private val _shiftPatternDao: Lazy<ShiftPatternDao> = lazy {
    ShiftPatternDao_Impl(this)
  }

  private val _kidDao: Lazy<KidDao> = lazy {
    KidDao_Impl(this)
  }

  private val _kidSyncMapDao: Lazy<KidSyncMapDao> = lazy {
    KidSyncMapDao_Impl(this)
  }

  /**
   * This is the last of the 17 lazily built DAOs. getRequiredTypeConverters lists the same 17 DAO
   * interfaces. Adding a DAO here without adding a matching entry there leaves its converter needs
   * out of Room's converter check.
   */
  private val _appSettingsSyncDao: Lazy<AppSettingsSyncDao> = lazy {
    AppSettingsSyncDao_Impl(this)
  }

  /**
   * RoomDatabase calls this during initialisation with the builder's configuration. It wraps the
   * schema delegate below in a RoomOpenHelper callback, then asks the configured factory for the
   * SupportSQLiteOpenHelper that owns the connection. The helper returned here is what
   * super.openHelper refers to in clearAllTables.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper compares the version passed to the delegate with the version stored in the
    // file. The result decides between creating tables, running migrations, or destructive
    // recreation. A schema change has to raise this number and come with a migration path or a
    // fallback, or the open fails.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(44) {
      // This runs when the file has no schema yet, and again after dropAllTables during
      // destructive recreation. Every statement uses IF NOT EXISTS, so running it over tables that
      // already exist skips them instead of failing. The column definitions here must stay
      // identical to the expected TableInfo objects in onValidateSchema, or the check after a
      // migration fails.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // events uses AUTOINCREMENT, so SQLite never reuses an id, even after the highest row is
        // deleted; the cost is bookkeeping in sqlite_sequence. Only backgroundImage and archivedAt
        // accept NULL. No column in this schema declares a DEFAULT, so every NOT NULL column must
        // be supplied on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `targetDate` TEXT NOT NULL, `targetTime` TEXT NOT NULL, `endDate` TEXT NOT NULL, `endTime` TEXT NOT NULL, `isLunar` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `isCountdown` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `isPreciseTime` INTEGER NOT NULL, `colorHex` TEXT NOT NULL, `iconEmoji` TEXT NOT NULL, `loopType` TEXT NOT NULL, `note` TEXT NOT NULL, `remindersJson` TEXT NOT NULL, `backgroundImage` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `archivedAt` INTEGER, `isPrivate` INTEGER NOT NULL, `reminderEnabled` INTEGER NOT NULL, `advanceDaysList` TEXT NOT NULL, `deleted` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        // users has no AUTOINCREMENT, so inserts normally carry their own id. token and
        // refreshToken are NOT NULL text, so a row cannot be written without both. email,
        // avatarUrl, localAvatarPath and vipExpireDate may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `username` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT, `avatarUrl` TEXT, `localAvatarPath` TEXT, `isVip` INTEGER NOT NULL, `vipExpireDate` TEXT, `token` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `todos` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `dueDate` TEXT, `dueTime` TEXT, `priority` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `repeatRule` INTEGER NOT NULL, `repeatDaysMask` INTEGER NOT NULL, `repeatOrdinal` INTEGER NOT NULL, `repeatWeekday` INTEGER NOT NULL, `repeatInterval` INTEGER NOT NULL, `repeatEndDate` TEXT, `isLastDay` INTEGER NOT NULL, `reminderTime` TEXT, `isCompleted` INTEGER NOT NULL, `completedAt` INTEGER, `isLunar` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `snoozedUntil` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // targetQuantity, totalAmount and unitPrice are REAL columns, so they round-trip as
        // floating-point values. streak, totalChecks and bonusCount are INTEGER counters stored on
        // the habit row itself. This schema does not derive them from check_in_records.
        db.execSQL("CREATE TABLE IF NOT EXISTS `habits` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `targetTime` TEXT NOT NULL, `streak` INTEGER NOT NULL, `totalChecks` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `type` TEXT NOT NULL, `targetDuration` INTEGER NOT NULL, `targetQuantity` REAL NOT NULL, `quantityUnit` TEXT NOT NULL, `totalAmount` REAL NOT NULL, `unitPrice` REAL NOT NULL, `bonusCount` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The composite primary key (habitId, checkDate) allows at most one row per habit per date
        // string. Writing habitId 3 with the same checkDate twice violates the key. habitId has no
        // foreign key, so deleting a habit does not remove its rows here at the SQLite level.
        db.execSQL("CREATE TABLE IF NOT EXISTS `habit_check_dates` (`habitId` INTEGER NOT NULL, `checkDate` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`habitId`, `checkDate`))")
        // check_in_records reaches habits only through habitId, which has no foreign key and no
        // index. Filtering by habit cannot use an index and reads every row. Rows outlive their
        // habit unless code removes them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `check_in_records` (`id` INTEGER NOT NULL, `habitId` INTEGER NOT NULL, `date` TEXT NOT NULL, `duration` INTEGER NOT NULL, `income` REAL NOT NULL, `note` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `quantity` REAL NOT NULL, `isCatchUp` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // mood_records keeps a caller-supplied INTEGER id and a pinned flag beside the updatedAt
        // and deleted columns found on nearly every table. title, note and mood are all NOT NULL,
        // so an empty entry still needs empty strings, not NULLs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mood_records` (`id` INTEGER NOT NULL, `mood` TEXT NOT NULL, `note` TEXT NOT NULL, `title` TEXT NOT NULL, `date` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `simple_todos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        // detailJson is the only nullable column. timestamp and updatedAt are separate NOT NULL
        // integers, so writing one never sets the other, and both must be given on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_action_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `module` TEXT NOT NULL, `action` TEXT NOT NULL, `targetId` TEXT NOT NULL, `summary` TEXT NOT NULL, `detailJson` TEXT, `priority` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        // gift_books is the parent of gift_records. Its TEXT primary key is what
        // gift_records.bookId must match once foreign keys are enforced in onOpen.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gift_books` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `eventType` TEXT NOT NULL, `eventDate` TEXT NOT NULL, `location` TEXT, `notes` TEXT, `sortOrder` INTEGER NOT NULL, `enableReturnTracking` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // gift_records references gift_books(id) with ON DELETE CASCADE. While enforcement is on,
        // deleting a book removes all of its records in the same statement, and a bookId with no
        // matching book makes the write fail. giverId has no foreign key to giver_profiles, so it
        // can refer to a profile that no longer exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gift_records` (`id` TEXT NOT NULL, `bookId` TEXT NOT NULL, `giverId` TEXT, `giverName` TEXT NOT NULL, `nickname` TEXT, `amount` INTEGER NOT NULL, `giftType` TEXT NOT NULL, `giftItemDesc` TEXT, `relationTag` TEXT, `companions` TEXT, `phoneNumber` TEXT, `notes` TEXT, `hasReturnedGift` INTEGER NOT NULL, `returnGiftDate` TEXT, `returnGiftAmount` INTEGER, `reminderStatus` TEXT NOT NULL, `snoozedUntil` INTEGER, `direction` TEXT NOT NULL, `recordType` TEXT NOT NULL, `description` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`bookId`) REFERENCES `gift_books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SQLite does not index child foreign-key columns on its own. This bookId index lets the
        // cascade delete, and per-book lookups, find matching records without reading the whole
        // table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_gift_records_bookId` ON `gift_records` (`bookId`)")
        // giverId is nullable, and the index is not unique. Many records can share one giver, and
        // rows with a NULL giverId are kept in the index as well.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_gift_records_giverId` ON `gift_records` (`giverId`)")
        // giver_profiles stores normalizedName next to name, and later builds a non-unique index
        // on it. Two profiles may share one normalized value, so a lookup by it can return several
        // rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `giver_profiles` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `normalizedName` TEXT NOT NULL, `defaultRelation` TEXT, `phoneNumber` TEXT, `notes` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The index only speeds up equality and prefix-ordered lookups on normalizedName. It does
        // not stop duplicates.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_giver_profiles_normalizedName` ON `giver_profiles` (`normalizedName`)")
        // Unlike most tables, createdAt, updatedAt and openedAt are TEXT here. Comparing or
        // sorting them compares strings, not numbers. eventId is a nullable INTEGER with no
        // foreign key to events, so a capsule keeps its eventId after that event is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `time_capsules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `openDate` TEXT NOT NULL, `openTime` TEXT, `eventId` INTEGER, `reminderNodes` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `isOpened` INTEGER NOT NULL, `openedAt` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `isArchived` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        // capsule_history ties to time_capsules only through capsuleId, which has no foreign key
        // and no index. History rows remain when their capsule is removed. Unlike time_capsules,
        // updatedAt here is an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `capsule_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `capsuleId` INTEGER NOT NULL, `actionType` TEXT NOT NULL, `actionDate` TEXT NOT NULL, `targetOpenDate` TEXT, `note` TEXT, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        // shift_groups has no table-level link to the shift tables below. Their groupId columns
        // are plain integers, so deleting a group cascades nothing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shift_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `colorHex` TEXT NOT NULL, `note` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        // startTime and endTime are NOT NULL TEXT. The schema itself places no rule on their
        // format or on their order relative to each other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shift_definitions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `colorHex` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `shift_members` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        // shift_records points at a group, a member and a shift definition through three plain
        // INTEGER ids, with no foreign keys or indexes. SQLite does not keep those references
        // consistent. swapWithName is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shift_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `shiftId` INTEGER NOT NULL, `date` TEXT NOT NULL, `swapWithName` TEXT, `isTemplate` INTEGER NOT NULL, `note` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        // shift_patterns keeps its sequence in orderJson, a NOT NULL TEXT column. The schema
        // treats it as an opaque string and never checks its contents.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shift_patterns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `name` TEXT NOT NULL, `orderJson` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        // kid_families is the parent of every kid_* table that declares a foreign key. With
        // enforcement on, deleting a family cascades to its members, tasks, rewards, replies,
        // voice messages, savings, mistakes, subject config, rejected logs and review logs.
        // kid_records, kid_task_templates and kid_sync_map are outside that chain.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_families` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyCode` TEXT NOT NULL, `codeExpireAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        // kid_members cascades from kid_families but has no index on familyId. A family delete
        // finds its member rows by reading the whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_members` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyId` INTEGER NOT NULL, `name` TEXT NOT NULL, `age` INTEGER NOT NULL, `role` TEXT NOT NULL, `roleLabel` TEXT NOT NULL, `isAdmin` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, FOREIGN KEY(`familyId`) REFERENCES `kid_families`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // kid_tasks also cascades from kid_families. The extra memberId reference has no foreign
        // key, so it is not checked against kid_members.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `score` INTEGER NOT NULL, `timeSlot` TEXT NOT NULL, `reminderTime` TEXT, `repeatRule` INTEGER NOT NULL, `colorIndex` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, FOREIGN KEY(`familyId`) REFERENCES `kid_families`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // memberId leads this composite index. Lookups on memberId alone, or on memberId with
        // isActive, can use it; a lookup on isActive alone cannot.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_tasks_memberId_isActive` ON `kid_tasks` (`memberId`, `isActive`)")
        // kid_records declares no foreign keys, so deleting a family, task or member leaves these
        // rows in place. It is itself a parent: kid_replies cascades from it by recordId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `date` TEXT NOT NULL, `status` INTEGER NOT NULL, `quality` INTEGER NOT NULL, `mood` INTEGER NOT NULL, `recordType` INTEGER NOT NULL, `score` INTEGER NOT NULL, `photoPath` TEXT, `note` TEXT NOT NULL, `reaction` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `approvedAt` INTEGER, `approvedBy` INTEGER, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        // The (memberId, date) index serves per-member lookups on a date or a date range, and
        // equality on memberId alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_records_memberId_date` ON `kid_records` (`memberId`, `date`)")
        // This unique index allows one row per task, member, date and recordType. For task 3,
        // member 5 on one date, recordType 0 and recordType 1 can coexist, but a second recordType
        // 0 row violates the constraint unless the insert's conflict handling replaces or ignores
        // it.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_kid_records_taskId_memberId_date_recordType` ON `kid_records` (`taskId`, `memberId`, `date`, `recordType`)")
        // kid_rewards cascades from kid_families. redeemedCount, maxCount, dailyLimit and
        // weeklyLimit are plain NOT NULL integers, and no CHECK constraint ties them to one
        // another.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_rewards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `name` TEXT NOT NULL, `cost` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, `redeemedCount` INTEGER NOT NULL, `dailyLimit` INTEGER NOT NULL, `weeklyLimit` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, FOREIGN KEY(`familyId`) REFERENCES `kid_families`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The unique (familyId, memberId, name) index rejects a second reward with the same name
        // for the same member in the same family. The same name is fine for a different member.
        // Text uses SQLite's default BINARY collation, so Star and star count as different names.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_kid_rewards_familyId_memberId_name` ON `kid_rewards` (`familyId`, `memberId`, `name`)")
        // kid_task_templates has no family or member column and no foreign key, so clearing a
        // family does not touch it. minAge and maxAge are plain integers with no CHECK that minAge
        // is not above maxAge.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_task_templates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `score` INTEGER NOT NULL, `timeSlot` TEXT NOT NULL, `category` TEXT NOT NULL, `minAge` INTEGER NOT NULL, `maxAge` INTEGER NOT NULL, `isBuiltIn` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        // kid_replies has two cascading foreign keys. A reply disappears when either its family or
        // its kid_records row is deleted, and an insert fails if either id has no parent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_replies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyId` INTEGER NOT NULL, `recordId` INTEGER NOT NULL, `fromId` INTEGER NOT NULL, `content` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, FOREIGN KEY(`familyId`) REFERENCES `kid_families`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`recordId`) REFERENCES `kid_records`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexing each foreign-key column lets the two cascades find child replies without
        // reading the whole table. fromId is indexed for lookups even though it has no foreign
        // key.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_replies_familyId` ON `kid_replies` (`familyId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_replies_recordId` ON `kid_replies` (`recordId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_replies_fromId` ON `kid_replies` (`fromId`)")
        // kid_voice_messages cascades from kid_families. filePath is the only reference to the
        // audio, and deleting rows here does nothing to any file at that path.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_voice_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `duration` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, FOREIGN KEY(`familyId`) REFERENCES `kid_families`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_voice_messages_familyId` ON `kid_voice_messages` (`familyId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_voice_messages_memberId` ON `kid_voice_messages` (`memberId`)")
        // kid_savings cascades from its family. rewardId is indexed but has no foreign key to
        // kid_rewards, so deleting a reward leaves savings rows that name it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_savings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `rewardId` INTEGER NOT NULL, `targetScore` INTEGER NOT NULL, `isAchieved` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, FOREIGN KEY(`familyId`) REFERENCES `kid_families`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_savings_familyId` ON `kid_savings` (`familyId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_savings_memberId` ON `kid_savings` (`memberId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_savings_rewardId` ON `kid_savings` (`rewardId`)")
        // kid_mistakes declares photoPath NOT NULL, unlike the nullable photoPath in kid_records,
        // so an entry without a photo needs an empty string. lastReviewAt and masteredAt are the
        // only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_mistakes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `subject` TEXT NOT NULL, `errorType` TEXT NOT NULL, `content` TEXT NOT NULL, `photoPath` TEXT NOT NULL, `reviewStatus` TEXT NOT NULL, `reviewCount` INTEGER NOT NULL, `correctStreak` INTEGER NOT NULL, `lastReviewAt` INTEGER, `masteredAt` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, FOREIGN KEY(`familyId`) REFERENCES `kid_families`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Five single-column indexes follow. Each one serves filters on its own column; a filter
        // on two of them uses at most one index unless SQLite chooses to combine them.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_mistakes_familyId` ON `kid_mistakes` (`familyId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_mistakes_memberId` ON `kid_mistakes` (`memberId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_mistakes_subject` ON `kid_mistakes` (`subject`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_mistakes_errorType` ON `kid_mistakes` (`errorType`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_mistakes_reviewStatus` ON `kid_mistakes` (`reviewStatus`)")
        // kid_subject_config cascades from kid_families. Its unique index below covers memberId,
        // subject and errorType, but not familyId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_subject_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `subject` TEXT NOT NULL, `errorType` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, FOREIGN KEY(`familyId`) REFERENCES `kid_families`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_subject_config_familyId` ON `kid_subject_config` (`familyId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_subject_config_memberId` ON `kid_subject_config` (`memberId`)")
        // One member may hold each subject and errorType pair only once. Member 5 with the same
        // subject and errorType twice is rejected, while member 6 may repeat the pair freely.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_kid_subject_config_memberId_subject_errorType` ON `kid_subject_config` (`memberId`, `subject`, `errorType`)")
        // taskId and recordId in kid_rejected_logs have no foreign keys. A log entry survives
        // deletion of its task or record; only a family delete cascades here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_rejected_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `recordId` INTEGER NOT NULL, `date` TEXT NOT NULL, `reason` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, FOREIGN KEY(`familyId`) REFERENCES `kid_families`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_rejected_logs_familyId` ON `kid_rejected_logs` (`familyId`)")
        // With memberId and taskId as leading columns, this index serves lookups for one member's
        // task on a date or over a date range.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_rejected_logs_memberId_taskId_date` ON `kid_rejected_logs` (`memberId`, `taskId`, `date`)")
        // kid_review_logs cascades only from kid_families. mistakeId has no foreign key, so
        // deleting a kid_mistakes row keeps its review history.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_review_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyId` INTEGER NOT NULL, `mistakeId` INTEGER NOT NULL, `isCorrect` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, FOREIGN KEY(`familyId`) REFERENCES `kid_families`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_review_logs_familyId` ON `kid_review_logs` (`familyId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_review_logs_mistakeId` ON `kid_review_logs` (`mistakeId`)")
        // Filtering by mistakeId and reading in timestamp order can walk this index in order
        // instead of sorting the rows afterwards.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_review_logs_mistakeId_timestamp` ON `kid_review_logs` (`mistakeId`, `timestamp`)")
        // kid_sync_map is the only app table without updatedAt and deleted columns. familyId here
        // is a plain integer with no foreign key, so a family delete does not clear its mappings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_sync_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tbl` TEXT NOT NULL, `localId` INTEGER NOT NULL, `syncId` TEXT NOT NULL, `serverId` INTEGER NOT NULL, `familyId` INTEGER NOT NULL)")
        // Each (tbl, localId) pair can appear once. Two rows with the same tbl and localId 7 are
        // rejected, while localId 7 under a different tbl is allowed.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_kid_sync_map_tbl_localId` ON `kid_sync_map` (`tbl`, `localId`)")
        // A second unique index on (tbl, syncId) keeps each syncId unique within its tbl. A pair
        // that clashes on either key is rejected, and an insert must satisfy both.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_kid_sync_map_tbl_syncId` ON `kid_sync_map` (`tbl`, `syncId`)")
        // app_settings_sync holds its settings as one NOT NULL JSON string per row, keyed by a
        // caller-supplied id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings_sync` (`id` INTEGER NOT NULL, `settingsJson` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table is Room's bookkeeping table, separate from the app tables. The hash
        // row written next is what RoomOpenHelper compares on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites any row with the same id, so running this again still
        // leaves a single row. The hash literal must match the first hash passed to RoomOpenHelper
        // at the end of the delegate. A table change that updates only one of the two fails the
        // next open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69865b519909f174d10d73e9fc3afb4e')")
      }

      // RoomOpenHelper calls this when it recreates the database destructively. It drops all 35
      // app tables; SQLite drops each table's indexes with it. It then notifies registered
      // callbacks, after which createAllTables rebuilds the tables empty.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `events`")
        db.execSQL("DROP TABLE IF EXISTS `categories`")
        db.execSQL("DROP TABLE IF EXISTS `users`")
        db.execSQL("DROP TABLE IF EXISTS `todos`")
        db.execSQL("DROP TABLE IF EXISTS `habits`")
        db.execSQL("DROP TABLE IF EXISTS `habit_check_dates`")
        db.execSQL("DROP TABLE IF EXISTS `check_in_records`")
        db.execSQL("DROP TABLE IF EXISTS `mood_records`")
        db.execSQL("DROP TABLE IF EXISTS `simple_todos`")
        db.execSQL("DROP TABLE IF EXISTS `user_action_logs`")
        db.execSQL("DROP TABLE IF EXISTS `gift_books`")
        db.execSQL("DROP TABLE IF EXISTS `gift_records`")
        db.execSQL("DROP TABLE IF EXISTS `giver_profiles`")
        db.execSQL("DROP TABLE IF EXISTS `time_capsules`")
        db.execSQL("DROP TABLE IF EXISTS `capsule_history`")
        db.execSQL("DROP TABLE IF EXISTS `shift_groups`")
        db.execSQL("DROP TABLE IF EXISTS `shift_definitions`")
        db.execSQL("DROP TABLE IF EXISTS `shift_members`")
        db.execSQL("DROP TABLE IF EXISTS `shift_records`")
        db.execSQL("DROP TABLE IF EXISTS `shift_patterns`")
        db.execSQL("DROP TABLE IF EXISTS `kid_families`")
        db.execSQL("DROP TABLE IF EXISTS `kid_members`")
        db.execSQL("DROP TABLE IF EXISTS `kid_tasks`")
        db.execSQL("DROP TABLE IF EXISTS `kid_records`")
        db.execSQL("DROP TABLE IF EXISTS `kid_rewards`")
        db.execSQL("DROP TABLE IF EXISTS `kid_task_templates`")
        db.execSQL("DROP TABLE IF EXISTS `kid_replies`")
        db.execSQL("DROP TABLE IF EXISTS `kid_voice_messages`")
        db.execSQL("DROP TABLE IF EXISTS `kid_savings`")
        db.execSQL("DROP TABLE IF EXISTS `kid_mistakes`")
        db.execSQL("DROP TABLE IF EXISTS `kid_subject_config`")
        db.execSQL("DROP TABLE IF EXISTS `kid_rejected_logs`")
        db.execSQL("DROP TABLE IF EXISTS `kid_review_logs`")
        db.execSQL("DROP TABLE IF EXISTS `kid_sync_map`")
        db.execSQL("DROP TABLE IF EXISTS `app_settings_sync`")
        // mCallbacks is null when the builder registered none, so each hook checks for null before
        // looping. Callbacks are called in list order.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // This runs on a brand-new file after createAllTables, before onOpen. It only forwards to
      // registered callbacks, so seeding any data has to come from a RoomDatabase.Callback.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase is assigned first so the database object holds the live connection.
      // internalInitInvalidationTracker is then handed the same connection to set up change
      // tracking. Callback onOpen hooks run last, so they see foreign keys enabled and tracking
      // ready.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Before migrations run, Room's full-text content-sync triggers are dropped so migration
      // statements can change tables freely. This schema declares no full-text tables, so there
      // are none for it to remove.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // There is nothing to restore after a migration. No full-text tables exist here, and
      // createInvalidationTracker passes an empty shadow-table map, so no sync triggers need
      // recreating.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each of the 35 tables and reads the live definition with
      // TableInfo.read. It returns an invalid result at the first table that differs, and
      // RoomOpenHelper turns that result into an exception carrying the message. Tables are
      // checked in createAllTables order, so the message names only the first mismatch. It returns
      // valid only when all 35 match.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        // TableInfo.Column takes the name, SQL type, not-null flag, primary-key position (0 for
        // none), default value and origin. The map's capacity of 25 equals the number of columns
        // in events. Columns are compared by name, so the order of the put calls does not matter.
        val _columnsEvents: HashMap<String, TableInfo.Column> = HashMap(25)
        // id is the only column with primary-key position 1. AUTOINCREMENT is not among Column's
        // fields, so the comparison does not cover it.
        _columnsEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("targetDate", TableInfo.Column("targetDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("targetTime", TableInfo.Column("targetTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("endDate", TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("endTime", TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("isLunar", TableInfo.Column("isLunar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("isCountdown", TableInfo.Column("isCountdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("isPinned", TableInfo.Column("isPinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("isPreciseTime", TableInfo.Column("isPreciseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("colorHex", TableInfo.Column("colorHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("iconEmoji", TableInfo.Column("iconEmoji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("loopType", TableInfo.Column("loopType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("note", TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("remindersJson", TableInfo.Column("remindersJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The false not-null flags on backgroundImage and archivedAt match the two nullable
        // columns in the CREATE statement. Changing either flag without changing the table makes
        // validation fail.
        _columnsEvents.put("backgroundImage", TableInfo.Column("backgroundImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("isArchived", TableInfo.Column("isArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("archivedAt", TableInfo.Column("archivedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("isPrivate", TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("reminderEnabled", TableInfo.Column("reminderEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("advanceDaysList", TableInfo.Column("advanceDaysList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvents.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The empty sets mean events must have no foreign keys and no indexes. An extra index left
        // on the table by a migration makes the live TableInfo differ from this one.
        val _foreignKeysEvents: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesEvents: HashSet<TableInfo.Index> = HashSet(0)
        val _infoEvents: TableInfo = TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents)
        val _existingEvents: TableInfo = read(db, "events")
        if (!_infoEvents.equals(_existingEvents)) {
          // The message names the table and its entity class, then the expected and the found
          // TableInfo text. trimMargin removes everything up to each leading bar, so each part
          // starts on its own line.
          return ValidationResult(false, """
              |events(com.norrano.zltx.data.local.EventEntity).
              | Expected:
              |""".trimMargin() + _infoEvents + """
              |
              | Found:
              |""".trimMargin() + _existingEvents)
        }
        // The six categories columns must all be NOT NULL, with id as primary-key position 1. The
        // map's capacity again equals the column count.
        val _columnsCategories: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsCategories.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategories: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCategories: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCategories: TableInfo = TableInfo("categories", _columnsCategories, _foreignKeysCategories,
            _indicesCategories)
        val _existingCategories: TableInfo = read(db, "categories")
        if (!_infoCategories.equals(_existingCategories)) {
          return ValidationResult(false, """
              |categories(com.norrano.zltx.data.local.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategories + """
              |
              | Found:
              |""".trimMargin() + _existingCategories)
        }
        // users has 12 expected columns, with email, avatarUrl, localAvatarPath and vipExpireDate
        // as the only nullable ones, matching the CREATE statement.
        val _columnsUsers: HashMap<String, TableInfo.Column> = HashMap(12)
        _columnsUsers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("localAvatarPath", TableInfo.Column("localAvatarPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("isVip", TableInfo.Column("isVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("vipExpireDate", TableInfo.Column("vipExpireDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("token", TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("refreshToken", TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUsers: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUsers: HashSet<TableInfo.Index> = HashSet(0)
        val _infoUsers: TableInfo = TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
        val _existingUsers: TableInfo = read(db, "users")
        if (!_infoUsers.equals(_existingUsers)) {
          return ValidationResult(false, """
              |users(com.norrano.zltx.data.local.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUsers + """
              |
              | Found:
              |""".trimMargin() + _existingUsers)
        }
        val _columnsTodos: HashMap<String, TableInfo.Column> = HashMap(23)
        _columnsTodos.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("note", TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("dueDate", TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("dueTime", TableInfo.Column("dueTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("repeatRule", TableInfo.Column("repeatRule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("repeatDaysMask", TableInfo.Column("repeatDaysMask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("repeatOrdinal", TableInfo.Column("repeatOrdinal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("repeatWeekday", TableInfo.Column("repeatWeekday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("repeatInterval", TableInfo.Column("repeatInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("repeatEndDate", TableInfo.Column("repeatEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("isLastDay", TableInfo.Column("isLastDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("reminderTime", TableInfo.Column("reminderTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("isCompleted", TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("completedAt", TableInfo.Column("completedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("isLunar", TableInfo.Column("isLunar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("snoozedUntil", TableInfo.Column("snoozedUntil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTodos.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTodos: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTodos: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTodos: TableInfo = TableInfo("todos", _columnsTodos, _foreignKeysTodos, _indicesTodos)
        val _existingTodos: TableInfo = read(db, "todos")
        if (!_infoTodos.equals(_existingTodos)) {
          return ValidationResult(false, """
              |todos(com.norrano.zltx.data.local.TodoEntity).
              | Expected:
              |""".trimMargin() + _infoTodos + """
              |
              | Found:
              |""".trimMargin() + _existingTodos)
        }
        // The three REAL columns must read back with REAL type. Declaring them INTEGER or TEXT in
        // a migration would make the live type differ and fail the check.
        val _columnsHabits: HashMap<String, TableInfo.Column> = HashMap(16)
        _columnsHabits.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("targetTime", TableInfo.Column("targetTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("streak", TableInfo.Column("streak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("totalChecks", TableInfo.Column("totalChecks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("targetDuration", TableInfo.Column("targetDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("targetQuantity", TableInfo.Column("targetQuantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("quantityUnit", TableInfo.Column("quantityUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("totalAmount", TableInfo.Column("totalAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("unitPrice", TableInfo.Column("unitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("bonusCount", TableInfo.Column("bonusCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabits.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHabits: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesHabits: HashSet<TableInfo.Index> = HashSet(0)
        val _infoHabits: TableInfo = TableInfo("habits", _columnsHabits, _foreignKeysHabits, _indicesHabits)
        val _existingHabits: TableInfo = read(db, "habits")
        if (!_infoHabits.equals(_existingHabits)) {
          return ValidationResult(false, """
              |habits(com.norrano.zltx.data.local.HabitEntity).
              | Expected:
              |""".trimMargin() + _infoHabits + """
              |
              | Found:
              |""".trimMargin() + _existingHabits)
        }
        // Primary-key positions 1 and 2 record the key order (habitId, checkDate). Swapping them
        // would describe PRIMARY KEY(checkDate, habitId) and fail against the live table.
        val _columnsHabitCheckDates: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsHabitCheckDates.put("habitId", TableInfo.Column("habitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabitCheckDates.put("checkDate", TableInfo.Column("checkDate", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabitCheckDates.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHabitCheckDates.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHabitCheckDates: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesHabitCheckDates: HashSet<TableInfo.Index> = HashSet(0)
        val _infoHabitCheckDates: TableInfo = TableInfo("habit_check_dates", _columnsHabitCheckDates,
            _foreignKeysHabitCheckDates, _indicesHabitCheckDates)
        val _existingHabitCheckDates: TableInfo = read(db, "habit_check_dates")
        if (!_infoHabitCheckDates.equals(_existingHabitCheckDates)) {
          return ValidationResult(false, """
              |habit_check_dates(com.norrano.zltx.data.local.HabitCheckDateEntity).
              | Expected:
              |""".trimMargin() + _infoHabitCheckDates + """
              |
              | Found:
              |""".trimMargin() + _existingHabitCheckDates)
        }
        // check_in_records expects no foreign keys and no indexes. Adding either one in a
        // migration requires updating these sets in the same change.
        val _columnsCheckInRecords: HashMap<String, TableInfo.Column> = HashMap(11)
        _columnsCheckInRecords.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInRecords.put("habitId", TableInfo.Column("habitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInRecords.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInRecords.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInRecords.put("income", TableInfo.Column("income", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInRecords.put("note", TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInRecords.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInRecords.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInRecords.put("isCatchUp", TableInfo.Column("isCatchUp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInRecords.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInRecords.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCheckInRecords: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCheckInRecords: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCheckInRecords: TableInfo = TableInfo("check_in_records", _columnsCheckInRecords,
            _foreignKeysCheckInRecords, _indicesCheckInRecords)
        val _existingCheckInRecords: TableInfo = read(db, "check_in_records")
        if (!_infoCheckInRecords.equals(_existingCheckInRecords)) {
          return ValidationResult(false, """
              |check_in_records(com.norrano.zltx.data.local.CheckInRecordEntity).
              | Expected:
              |""".trimMargin() + _infoCheckInRecords + """
              |
              | Found:
              |""".trimMargin() + _existingCheckInRecords)
        }
        // mood_records expects eight NOT NULL columns; none of its columns may be nullable.
        val _columnsMoodRecords: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsMoodRecords.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoodRecords.put("mood", TableInfo.Column("mood", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoodRecords.put("note", TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoodRecords.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoodRecords.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoodRecords.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoodRecords.put("pinned", TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoodRecords.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMoodRecords: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMoodRecords: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoodRecords: TableInfo = TableInfo("mood_records", _columnsMoodRecords, _foreignKeysMoodRecords,
            _indicesMoodRecords)
        val _existingMoodRecords: TableInfo = read(db, "mood_records")
        if (!_infoMoodRecords.equals(_existingMoodRecords)) {
          return ValidationResult(false, """
              |mood_records(com.norrano.zltx.data.local.MoodRecordEntity).
              | Expected:
              |""".trimMargin() + _infoMoodRecords + """
              |
              | Found:
              |""".trimMargin() + _existingMoodRecords)
        }
        // simple_todos expects the AUTOINCREMENT id as position 1, followed by six NOT NULL
        // columns.
        val _columnsSimpleTodos: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsSimpleTodos.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSimpleTodos.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSimpleTodos.put("isCompleted", TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSimpleTodos.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSimpleTodos.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSimpleTodos.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSimpleTodos.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSimpleTodos: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesSimpleTodos: HashSet<TableInfo.Index> = HashSet(0)
        val _infoSimpleTodos: TableInfo = TableInfo("simple_todos", _columnsSimpleTodos, _foreignKeysSimpleTodos,
            _indicesSimpleTodos)
        val _existingSimpleTodos: TableInfo = read(db, "simple_todos")
        if (!_infoSimpleTodos.equals(_existingSimpleTodos)) {
          return ValidationResult(false, """
              |simple_todos(com.norrano.zltx.data.local.SimpleTodoEntity).
              | Expected:
              |""".trimMargin() + _infoSimpleTodos + """
              |
              | Found:
              |""".trimMargin() + _existingSimpleTodos)
        }
        // Only detailJson is expected to allow NULL among the ten user_action_logs columns.
        val _columnsUserActionLogs: HashMap<String, TableInfo.Column> = HashMap(10)
        _columnsUserActionLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionLogs.put("module", TableInfo.Column("module", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionLogs.put("action", TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionLogs.put("targetId", TableInfo.Column("targetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionLogs.put("summary", TableInfo.Column("summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionLogs.put("detailJson", TableInfo.Column("detailJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionLogs.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionLogs.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionLogs.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionLogs.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserActionLogs: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUserActionLogs: HashSet<TableInfo.Index> = HashSet(0)
        val _infoUserActionLogs: TableInfo = TableInfo("user_action_logs", _columnsUserActionLogs,
            _foreignKeysUserActionLogs, _indicesUserActionLogs)
        val _existingUserActionLogs: TableInfo = read(db, "user_action_logs")
        if (!_infoUserActionLogs.equals(_existingUserActionLogs)) {
          return ValidationResult(false, """
              |user_action_logs(com.norrano.zltx.data.local.UserActionLogEntity).
              | Expected:
              |""".trimMargin() + _infoUserActionLogs + """
              |
              | Found:
              |""".trimMargin() + _existingUserActionLogs)
        }
        // gift_books must have no foreign keys or indexes of its own, even though gift_records
        // points at it.
        val _columnsGiftBooks: HashMap<String, TableInfo.Column> = HashMap(11)
        _columnsGiftBooks.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftBooks.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftBooks.put("eventType", TableInfo.Column("eventType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftBooks.put("eventDate", TableInfo.Column("eventDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftBooks.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftBooks.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftBooks.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftBooks.put("enableReturnTracking", TableInfo.Column("enableReturnTracking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftBooks.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftBooks.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftBooks.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGiftBooks: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesGiftBooks: HashSet<TableInfo.Index> = HashSet(0)
        val _infoGiftBooks: TableInfo = TableInfo("gift_books", _columnsGiftBooks, _foreignKeysGiftBooks,
            _indicesGiftBooks)
        val _existingGiftBooks: TableInfo = read(db, "gift_books")
        if (!_infoGiftBooks.equals(_existingGiftBooks)) {
          return ValidationResult(false, """
              |gift_books(com.norrano.zltx.data.local.GiftBookEntity).
              | Expected:
              |""".trimMargin() + _infoGiftBooks + """
              |
              | Found:
              |""".trimMargin() + _existingGiftBooks)
        }
        val _columnsGiftRecords: HashMap<String, TableInfo.Column> = HashMap(23)
        _columnsGiftRecords.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("bookId", TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("giverId", TableInfo.Column("giverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("giverName", TableInfo.Column("giverName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("nickname", TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("amount", TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("giftType", TableInfo.Column("giftType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("giftItemDesc", TableInfo.Column("giftItemDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("relationTag", TableInfo.Column("relationTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("companions", TableInfo.Column("companions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("hasReturnedGift", TableInfo.Column("hasReturnedGift", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("returnGiftDate", TableInfo.Column("returnGiftDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("returnGiftAmount", TableInfo.Column("returnGiftAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("reminderStatus", TableInfo.Column("reminderStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("snoozedUntil", TableInfo.Column("snoozedUntil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("direction", TableInfo.Column("direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("recordType", TableInfo.Column("recordType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftRecords.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. CASCADE and NO ACTION must match the clause in
        // createAllTables.
        val _foreignKeysGiftRecords: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysGiftRecords.add(TableInfo.ForeignKey("gift_books", "CASCADE", "NO ACTION",
            listOf("bookId"), listOf("id")))
        // TableInfo.Index takes a name, a unique flag, the columns and their sort orders. Each
        // expected index must read back with the same uniqueness, columns and ASC order.
        val _indicesGiftRecords: HashSet<TableInfo.Index> = HashSet(2)
        _indicesGiftRecords.add(TableInfo.Index("index_gift_records_bookId", false, listOf("bookId"),
            listOf("ASC")))
        _indicesGiftRecords.add(TableInfo.Index("index_gift_records_giverId", false, listOf("giverId"),
            listOf("ASC")))
        val _infoGiftRecords: TableInfo = TableInfo("gift_records", _columnsGiftRecords, _foreignKeysGiftRecords,
            _indicesGiftRecords)
        val _existingGiftRecords: TableInfo = read(db, "gift_records")
        if (!_infoGiftRecords.equals(_existingGiftRecords)) {
          return ValidationResult(false, """
              |gift_records(com.norrano.zltx.data.local.GiftRecordEntity).
              | Expected:
              |""".trimMargin() + _infoGiftRecords + """
              |
              | Found:
              |""".trimMargin() + _existingGiftRecords)
        }
        // giver_profiles expects exactly one non-unique index, on normalizedName, and no foreign
        // key from gift_records' giverId.
        val _columnsGiverProfiles: HashMap<String, TableInfo.Column> = HashMap(9)
        _columnsGiverProfiles.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiverProfiles.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiverProfiles.put("normalizedName", TableInfo.Column("normalizedName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGiverProfiles.put("defaultRelation", TableInfo.Column("defaultRelation", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGiverProfiles.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGiverProfiles.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiverProfiles.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiverProfiles.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiverProfiles.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGiverProfiles: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesGiverProfiles: HashSet<TableInfo.Index> = HashSet(1)
        _indicesGiverProfiles.add(TableInfo.Index("index_giver_profiles_normalizedName", false,
            listOf("normalizedName"), listOf("ASC")))
        val _infoGiverProfiles: TableInfo = TableInfo("giver_profiles", _columnsGiverProfiles,
            _foreignKeysGiverProfiles, _indicesGiverProfiles)
        val _existingGiverProfiles: TableInfo = read(db, "giver_profiles")
        if (!_infoGiverProfiles.equals(_existingGiverProfiles)) {
          return ValidationResult(false, """
              |giver_profiles(com.norrano.zltx.data.local.GiverProfileEntity).
              | Expected:
              |""".trimMargin() + _infoGiverProfiles + """
              |
              | Found:
              |""".trimMargin() + _existingGiverProfiles)
        }
        // The TEXT types on createdAt, updatedAt and openedAt are part of this check. Converting
        // them to INTEGER in a migration would need the same change here.
        val _columnsTimeCapsules: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsTimeCapsules.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeCapsules.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeCapsules.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeCapsules.put("openDate", TableInfo.Column("openDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeCapsules.put("openTime", TableInfo.Column("openTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeCapsules.put("eventId", TableInfo.Column("eventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeCapsules.put("reminderNodes", TableInfo.Column("reminderNodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeCapsules.put("isPrivate", TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeCapsules.put("isOpened", TableInfo.Column("isOpened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeCapsules.put("openedAt", TableInfo.Column("openedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeCapsules.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeCapsules.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeCapsules.put("isArchived", TableInfo.Column("isArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeCapsules.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTimeCapsules: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTimeCapsules: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTimeCapsules: TableInfo = TableInfo("time_capsules", _columnsTimeCapsules,
            _foreignKeysTimeCapsules, _indicesTimeCapsules)
        val _existingTimeCapsules: TableInfo = read(db, "time_capsules")
        if (!_infoTimeCapsules.equals(_existingTimeCapsules)) {
          return ValidationResult(false, """
              |time_capsules(com.norrano.zltx.data.local.TimeCapsuleEntity).
              | Expected:
              |""".trimMargin() + _infoTimeCapsules + """
              |
              | Found:
              |""".trimMargin() + _existingTimeCapsules)
        }
        // capsule_history expects a nullable targetOpenDate and note, and an INTEGER updatedAt,
        // unlike time_capsules.
        val _columnsCapsuleHistory: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsCapsuleHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapsuleHistory.put("capsuleId", TableInfo.Column("capsuleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapsuleHistory.put("actionType", TableInfo.Column("actionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapsuleHistory.put("actionDate", TableInfo.Column("actionDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapsuleHistory.put("targetOpenDate", TableInfo.Column("targetOpenDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapsuleHistory.put("note", TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapsuleHistory.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCapsuleHistory.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCapsuleHistory: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCapsuleHistory: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCapsuleHistory: TableInfo = TableInfo("capsule_history", _columnsCapsuleHistory,
            _foreignKeysCapsuleHistory, _indicesCapsuleHistory)
        val _existingCapsuleHistory: TableInfo = read(db, "capsule_history")
        if (!_infoCapsuleHistory.equals(_existingCapsuleHistory)) {
          return ValidationResult(false, """
              |capsule_history(com.norrano.zltx.data.local.CapsuleHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoCapsuleHistory + """
              |
              | Found:
              |""".trimMargin() + _existingCapsuleHistory)
        }
        // shift_groups expects eight columns with no foreign keys or indexes.
        val _columnsShiftGroups: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsShiftGroups.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftGroups.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftGroups.put("colorHex", TableInfo.Column("colorHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftGroups.put("note", TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftGroups.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftGroups.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftGroups.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftGroups.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShiftGroups: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesShiftGroups: HashSet<TableInfo.Index> = HashSet(0)
        val _infoShiftGroups: TableInfo = TableInfo("shift_groups", _columnsShiftGroups, _foreignKeysShiftGroups,
            _indicesShiftGroups)
        val _existingShiftGroups: TableInfo = read(db, "shift_groups")
        if (!_infoShiftGroups.equals(_existingShiftGroups)) {
          return ValidationResult(false, """
              |shift_groups(com.norrano.zltx.data.local.ShiftGroupEntity).
              | Expected:
              |""".trimMargin() + _infoShiftGroups + """
              |
              | Found:
              |""".trimMargin() + _existingShiftGroups)
        }
        // shift_definitions expects no foreign key on groupId, matching the plain column in its
        // CREATE statement.
        val _columnsShiftDefinitions: HashMap<String, TableInfo.Column> = HashMap(9)
        _columnsShiftDefinitions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftDefinitions.put("groupId", TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftDefinitions.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftDefinitions.put("startTime", TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftDefinitions.put("endTime", TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftDefinitions.put("colorHex", TableInfo.Column("colorHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftDefinitions.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftDefinitions.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftDefinitions.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShiftDefinitions: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesShiftDefinitions: HashSet<TableInfo.Index> = HashSet(0)
        val _infoShiftDefinitions: TableInfo = TableInfo("shift_definitions", _columnsShiftDefinitions,
            _foreignKeysShiftDefinitions, _indicesShiftDefinitions)
        val _existingShiftDefinitions: TableInfo = read(db, "shift_definitions")
        if (!_infoShiftDefinitions.equals(_existingShiftDefinitions)) {
          return ValidationResult(false, """
              |shift_definitions(com.norrano.zltx.data.local.ShiftDefinitionEntity).
              | Expected:
              |""".trimMargin() + _infoShiftDefinitions + """
              |
              | Found:
              |""".trimMargin() + _existingShiftDefinitions)
        }
        // shift_members expects seven NOT NULL columns and no links to shift_groups.
        val _columnsShiftMembers: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsShiftMembers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftMembers.put("groupId", TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftMembers.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftMembers.put("position", TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftMembers.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftMembers.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftMembers.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShiftMembers: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesShiftMembers: HashSet<TableInfo.Index> = HashSet(0)
        val _infoShiftMembers: TableInfo = TableInfo("shift_members", _columnsShiftMembers, _foreignKeysShiftMembers,
            _indicesShiftMembers)
        val _existingShiftMembers: TableInfo = read(db, "shift_members")
        if (!_infoShiftMembers.equals(_existingShiftMembers)) {
          return ValidationResult(false, """
              |shift_members(com.norrano.zltx.data.local.ShiftMemberEntity).
              | Expected:
              |""".trimMargin() + _infoShiftMembers + """
              |
              | Found:
              |""".trimMargin() + _existingShiftMembers)
        }
        // Only swapWithName may be nullable in shift_records; the check also requires no index on
        // its three reference columns.
        val _columnsShiftRecords: HashMap<String, TableInfo.Column> = HashMap(11)
        _columnsShiftRecords.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftRecords.put("groupId", TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftRecords.put("memberId", TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftRecords.put("shiftId", TableInfo.Column("shiftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftRecords.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftRecords.put("swapWithName", TableInfo.Column("swapWithName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftRecords.put("isTemplate", TableInfo.Column("isTemplate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftRecords.put("note", TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftRecords.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftRecords.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftRecords.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShiftRecords: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesShiftRecords: HashSet<TableInfo.Index> = HashSet(0)
        val _infoShiftRecords: TableInfo = TableInfo("shift_records", _columnsShiftRecords, _foreignKeysShiftRecords,
            _indicesShiftRecords)
        val _existingShiftRecords: TableInfo = read(db, "shift_records")
        if (!_infoShiftRecords.equals(_existingShiftRecords)) {
          return ValidationResult(false, """
              |shift_records(com.norrano.zltx.data.local.ShiftRecordEntity).
              | Expected:
              |""".trimMargin() + _infoShiftRecords + """
              |
              | Found:
              |""".trimMargin() + _existingShiftRecords)
        }
        // shift_patterns expects orderJson as NOT NULL TEXT and no foreign keys.
        val _columnsShiftPatterns: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsShiftPatterns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftPatterns.put("groupId", TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftPatterns.put("memberId", TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftPatterns.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftPatterns.put("orderJson", TableInfo.Column("orderJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftPatterns.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftPatterns.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShiftPatterns.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShiftPatterns: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesShiftPatterns: HashSet<TableInfo.Index> = HashSet(0)
        val _infoShiftPatterns: TableInfo = TableInfo("shift_patterns", _columnsShiftPatterns,
            _foreignKeysShiftPatterns, _indicesShiftPatterns)
        val _existingShiftPatterns: TableInfo = read(db, "shift_patterns")
        if (!_infoShiftPatterns.equals(_existingShiftPatterns)) {
          return ValidationResult(false, """
              |shift_patterns(com.norrano.zltx.data.local.ShiftPatternEntity).
              | Expected:
              |""".trimMargin() + _infoShiftPatterns + """
              |
              | Found:
              |""".trimMargin() + _existingShiftPatterns)
        }
        // kid_families itself expects no foreign keys or indexes, although ten other tables
        // reference it.
        val _columnsKidFamilies: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsKidFamilies.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidFamilies.put("familyCode", TableInfo.Column("familyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidFamilies.put("codeExpireAt", TableInfo.Column("codeExpireAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidFamilies.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidFamilies.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidFamilies.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKidFamilies: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesKidFamilies: HashSet<TableInfo.Index> = HashSet(0)
        val _infoKidFamilies: TableInfo = TableInfo("kid_families", _columnsKidFamilies, _foreignKeysKidFamilies,
            _indicesKidFamilies)
        val _existingKidFamilies: TableInfo = read(db, "kid_families")
        if (!_infoKidFamilies.equals(_existingKidFamilies)) {
          return ValidationResult(false, """
              |kid_families(com.norrano.zltx.data.local.KidFamilyEntity).
              | Expected:
              |""".trimMargin() + _infoKidFamilies + """
              |
              | Found:
              |""".trimMargin() + _existingKidFamilies)
        }
        // kid_members expects exactly one cascading foreign key to kid_families and, unlike most
        // children, no index on familyId.
        val _columnsKidMembers: HashMap<String, TableInfo.Column> = HashMap(10)
        _columnsKidMembers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMembers.put("familyId", TableInfo.Column("familyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMembers.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMembers.put("age", TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMembers.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMembers.put("roleLabel", TableInfo.Column("roleLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMembers.put("isAdmin", TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMembers.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMembers.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMembers.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKidMembers: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysKidMembers.add(TableInfo.ForeignKey("kid_families", "CASCADE", "NO ACTION",
            listOf("familyId"), listOf("id")))
        val _indicesKidMembers: HashSet<TableInfo.Index> = HashSet(0)
        val _infoKidMembers: TableInfo = TableInfo("kid_members", _columnsKidMembers, _foreignKeysKidMembers,
            _indicesKidMembers)
        val _existingKidMembers: TableInfo = read(db, "kid_members")
        if (!_infoKidMembers.equals(_existingKidMembers)) {
          return ValidationResult(false, """
              |kid_members(com.norrano.zltx.data.local.KidMemberEntity).
              | Expected:
              |""".trimMargin() + _infoKidMembers + """
              |
              | Found:
              |""".trimMargin() + _existingKidMembers)
        }
        // The expected index lists memberId before isActive. Column order inside an index matters,
        // so an index on (isActive, memberId) would not match.
        val _columnsKidTasks: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsKidTasks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTasks.put("familyId", TableInfo.Column("familyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTasks.put("memberId", TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTasks.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTasks.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTasks.put("score", TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTasks.put("timeSlot", TableInfo.Column("timeSlot", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTasks.put("reminderTime", TableInfo.Column("reminderTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTasks.put("repeatRule", TableInfo.Column("repeatRule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTasks.put("colorIndex", TableInfo.Column("colorIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTasks.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTasks.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTasks.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTasks.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKidTasks: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysKidTasks.add(TableInfo.ForeignKey("kid_families", "CASCADE", "NO ACTION",
            listOf("familyId"), listOf("id")))
        val _indicesKidTasks: HashSet<TableInfo.Index> = HashSet(1)
        _indicesKidTasks.add(TableInfo.Index("index_kid_tasks_memberId_isActive", false, listOf("memberId",
            "isActive"), listOf("ASC", "ASC")))
        val _infoKidTasks: TableInfo = TableInfo("kid_tasks", _columnsKidTasks, _foreignKeysKidTasks,
            _indicesKidTasks)
        val _existingKidTasks: TableInfo = read(db, "kid_tasks")
        if (!_infoKidTasks.equals(_existingKidTasks)) {
          return ValidationResult(false, """
              |kid_tasks(com.norrano.zltx.data.local.KidTaskEntity).
              | Expected:
              |""".trimMargin() + _infoKidTasks + """
              |
              | Found:
              |""".trimMargin() + _existingKidTasks)
        }
        // The second index has its unique flag set to true. A migration that built it as a plain
        // index would fail validation.
        val _columnsKidRecords: HashMap<String, TableInfo.Column> = HashMap(17)
        _columnsKidRecords.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("memberId", TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("quality", TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("mood", TableInfo.Column("mood", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("recordType", TableInfo.Column("recordType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("score", TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("photoPath", TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("note", TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("reaction", TableInfo.Column("reaction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("approvedAt", TableInfo.Column("approvedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("approvedBy", TableInfo.Column("approvedBy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRecords.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKidRecords: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesKidRecords: HashSet<TableInfo.Index> = HashSet(2)
        _indicesKidRecords.add(TableInfo.Index("index_kid_records_memberId_date", false, listOf("memberId",
            "date"), listOf("ASC", "ASC")))
        _indicesKidRecords.add(TableInfo.Index("index_kid_records_taskId_memberId_date_recordType", true,
            listOf("taskId", "memberId", "date", "recordType"), listOf("ASC", "ASC", "ASC", "ASC")))
        val _infoKidRecords: TableInfo = TableInfo("kid_records", _columnsKidRecords, _foreignKeysKidRecords,
            _indicesKidRecords)
        val _existingKidRecords: TableInfo = read(db, "kid_records")
        if (!_infoKidRecords.equals(_existingKidRecords)) {
          return ValidationResult(false, """
              |kid_records(com.norrano.zltx.data.local.KidRecordEntity).
              | Expected:
              |""".trimMargin() + _infoKidRecords + """
              |
              | Found:
              |""".trimMargin() + _existingKidRecords)
        }
        // kid_rewards must carry both the cascading family key and the unique three-column index.
        val _columnsKidRewards: HashMap<String, TableInfo.Column> = HashMap(12)
        _columnsKidRewards.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRewards.put("familyId", TableInfo.Column("familyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRewards.put("memberId", TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRewards.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRewards.put("cost", TableInfo.Column("cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRewards.put("maxCount", TableInfo.Column("maxCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRewards.put("redeemedCount", TableInfo.Column("redeemedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRewards.put("dailyLimit", TableInfo.Column("dailyLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRewards.put("weeklyLimit", TableInfo.Column("weeklyLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRewards.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRewards.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRewards.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKidRewards: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysKidRewards.add(TableInfo.ForeignKey("kid_families", "CASCADE", "NO ACTION",
            listOf("familyId"), listOf("id")))
        val _indicesKidRewards: HashSet<TableInfo.Index> = HashSet(1)
        _indicesKidRewards.add(TableInfo.Index("index_kid_rewards_familyId_memberId_name", true,
            listOf("familyId", "memberId", "name"), listOf("ASC", "ASC", "ASC")))
        val _infoKidRewards: TableInfo = TableInfo("kid_rewards", _columnsKidRewards, _foreignKeysKidRewards,
            _indicesKidRewards)
        val _existingKidRewards: TableInfo = read(db, "kid_rewards")
        if (!_infoKidRewards.equals(_existingKidRewards)) {
          return ValidationResult(false, """
              |kid_rewards(com.norrano.zltx.data.local.KidRewardEntity).
              | Expected:
              |""".trimMargin() + _infoKidRewards + """
              |
              | Found:
              |""".trimMargin() + _existingKidRewards)
        }
        // kid_task_templates expects 13 NOT NULL columns and no family link.
        val _columnsKidTaskTemplates: HashMap<String, TableInfo.Column> = HashMap(13)
        _columnsKidTaskTemplates.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTaskTemplates.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTaskTemplates.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTaskTemplates.put("score", TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTaskTemplates.put("timeSlot", TableInfo.Column("timeSlot", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTaskTemplates.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTaskTemplates.put("minAge", TableInfo.Column("minAge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTaskTemplates.put("maxAge", TableInfo.Column("maxAge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTaskTemplates.put("isBuiltIn", TableInfo.Column("isBuiltIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTaskTemplates.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTaskTemplates.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTaskTemplates.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidTaskTemplates.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKidTaskTemplates: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesKidTaskTemplates: HashSet<TableInfo.Index> = HashSet(0)
        val _infoKidTaskTemplates: TableInfo = TableInfo("kid_task_templates", _columnsKidTaskTemplates,
            _foreignKeysKidTaskTemplates, _indicesKidTaskTemplates)
        val _existingKidTaskTemplates: TableInfo = read(db, "kid_task_templates")
        if (!_infoKidTaskTemplates.equals(_existingKidTaskTemplates)) {
          return ValidationResult(false, """
              |kid_task_templates(com.norrano.zltx.data.local.KidTaskTemplateEntity).
              | Expected:
              |""".trimMargin() + _infoKidTaskTemplates + """
              |
              | Found:
              |""".trimMargin() + _existingKidTaskTemplates)
        }
        // kid_replies expects two foreign keys, one to kid_families and one to kid_records, and
        // three single-column indexes.
        val _columnsKidReplies: HashMap<String, TableInfo.Column> = HashMap(9)
        _columnsKidReplies.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidReplies.put("familyId", TableInfo.Column("familyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidReplies.put("recordId", TableInfo.Column("recordId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidReplies.put("fromId", TableInfo.Column("fromId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidReplies.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidReplies.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidReplies.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidReplies.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidReplies.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKidReplies: HashSet<TableInfo.ForeignKey> = HashSet(2)
        _foreignKeysKidReplies.add(TableInfo.ForeignKey("kid_families", "CASCADE", "NO ACTION",
            listOf("familyId"), listOf("id")))
        _foreignKeysKidReplies.add(TableInfo.ForeignKey("kid_records", "CASCADE", "NO ACTION",
            listOf("recordId"), listOf("id")))
        val _indicesKidReplies: HashSet<TableInfo.Index> = HashSet(3)
        _indicesKidReplies.add(TableInfo.Index("index_kid_replies_familyId", false, listOf("familyId"),
            listOf("ASC")))
        _indicesKidReplies.add(TableInfo.Index("index_kid_replies_recordId", false, listOf("recordId"),
            listOf("ASC")))
        _indicesKidReplies.add(TableInfo.Index("index_kid_replies_fromId", false, listOf("fromId"),
            listOf("ASC")))
        val _infoKidReplies: TableInfo = TableInfo("kid_replies", _columnsKidReplies, _foreignKeysKidReplies,
            _indicesKidReplies)
        val _existingKidReplies: TableInfo = read(db, "kid_replies")
        if (!_infoKidReplies.equals(_existingKidReplies)) {
          return ValidationResult(false, """
              |kid_replies(com.norrano.zltx.data.local.KidReplyEntity).
              | Expected:
              |""".trimMargin() + _infoKidReplies + """
              |
              | Found:
              |""".trimMargin() + _existingKidReplies)
        }
        // kid_voice_messages expects one cascading family key and indexes on familyId and
        // memberId.
        val _columnsKidVoiceMessages: HashMap<String, TableInfo.Column> = HashMap(9)
        _columnsKidVoiceMessages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidVoiceMessages.put("familyId", TableInfo.Column("familyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidVoiceMessages.put("memberId", TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidVoiceMessages.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidVoiceMessages.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidVoiceMessages.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidVoiceMessages.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidVoiceMessages.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidVoiceMessages.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKidVoiceMessages: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysKidVoiceMessages.add(TableInfo.ForeignKey("kid_families", "CASCADE", "NO ACTION",
            listOf("familyId"), listOf("id")))
        val _indicesKidVoiceMessages: HashSet<TableInfo.Index> = HashSet(2)
        _indicesKidVoiceMessages.add(TableInfo.Index("index_kid_voice_messages_familyId", false,
            listOf("familyId"), listOf("ASC")))
        _indicesKidVoiceMessages.add(TableInfo.Index("index_kid_voice_messages_memberId", false,
            listOf("memberId"), listOf("ASC")))
        val _infoKidVoiceMessages: TableInfo = TableInfo("kid_voice_messages", _columnsKidVoiceMessages,
            _foreignKeysKidVoiceMessages, _indicesKidVoiceMessages)
        val _existingKidVoiceMessages: TableInfo = read(db, "kid_voice_messages")
        if (!_infoKidVoiceMessages.equals(_existingKidVoiceMessages)) {
          return ValidationResult(false, """
              |kid_voice_messages(com.norrano.zltx.data.local.KidVoiceMessageEntity).
              | Expected:
              |""".trimMargin() + _infoKidVoiceMessages + """
              |
              | Found:
              |""".trimMargin() + _existingKidVoiceMessages)
        }
        // kid_savings expects its rewardId index but no foreign key on rewardId.
        val _columnsKidSavings: HashMap<String, TableInfo.Column> = HashMap(9)
        _columnsKidSavings.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSavings.put("familyId", TableInfo.Column("familyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSavings.put("memberId", TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSavings.put("rewardId", TableInfo.Column("rewardId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSavings.put("targetScore", TableInfo.Column("targetScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSavings.put("isAchieved", TableInfo.Column("isAchieved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSavings.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSavings.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSavings.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKidSavings: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysKidSavings.add(TableInfo.ForeignKey("kid_families", "CASCADE", "NO ACTION",
            listOf("familyId"), listOf("id")))
        val _indicesKidSavings: HashSet<TableInfo.Index> = HashSet(3)
        _indicesKidSavings.add(TableInfo.Index("index_kid_savings_familyId", false, listOf("familyId"),
            listOf("ASC")))
        _indicesKidSavings.add(TableInfo.Index("index_kid_savings_memberId", false, listOf("memberId"),
            listOf("ASC")))
        _indicesKidSavings.add(TableInfo.Index("index_kid_savings_rewardId", false, listOf("rewardId"),
            listOf("ASC")))
        val _infoKidSavings: TableInfo = TableInfo("kid_savings", _columnsKidSavings, _foreignKeysKidSavings,
            _indicesKidSavings)
        val _existingKidSavings: TableInfo = read(db, "kid_savings")
        if (!_infoKidSavings.equals(_existingKidSavings)) {
          return ValidationResult(false, """
              |kid_savings(com.norrano.zltx.data.local.KidSavingsEntity).
              | Expected:
              |""".trimMargin() + _infoKidSavings + """
              |
              | Found:
              |""".trimMargin() + _existingKidSavings)
        }
        // kid_mistakes has the most indexes of any table here, five. Each must exist with its
        // exact column, or validation fails.
        val _columnsKidMistakes: HashMap<String, TableInfo.Column> = HashMap(15)
        _columnsKidMistakes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMistakes.put("familyId", TableInfo.Column("familyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMistakes.put("memberId", TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMistakes.put("subject", TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMistakes.put("errorType", TableInfo.Column("errorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMistakes.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMistakes.put("photoPath", TableInfo.Column("photoPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMistakes.put("reviewStatus", TableInfo.Column("reviewStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMistakes.put("reviewCount", TableInfo.Column("reviewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMistakes.put("correctStreak", TableInfo.Column("correctStreak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMistakes.put("lastReviewAt", TableInfo.Column("lastReviewAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMistakes.put("masteredAt", TableInfo.Column("masteredAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMistakes.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMistakes.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidMistakes.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKidMistakes: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysKidMistakes.add(TableInfo.ForeignKey("kid_families", "CASCADE", "NO ACTION",
            listOf("familyId"), listOf("id")))
        val _indicesKidMistakes: HashSet<TableInfo.Index> = HashSet(5)
        _indicesKidMistakes.add(TableInfo.Index("index_kid_mistakes_familyId", false, listOf("familyId"),
            listOf("ASC")))
        _indicesKidMistakes.add(TableInfo.Index("index_kid_mistakes_memberId", false, listOf("memberId"),
            listOf("ASC")))
        _indicesKidMistakes.add(TableInfo.Index("index_kid_mistakes_subject", false, listOf("subject"),
            listOf("ASC")))
        _indicesKidMistakes.add(TableInfo.Index("index_kid_mistakes_errorType", false, listOf("errorType"),
            listOf("ASC")))
        _indicesKidMistakes.add(TableInfo.Index("index_kid_mistakes_reviewStatus", false, listOf("reviewStatus"),
            listOf("ASC")))
        val _infoKidMistakes: TableInfo = TableInfo("kid_mistakes", _columnsKidMistakes, _foreignKeysKidMistakes,
            _indicesKidMistakes)
        val _existingKidMistakes: TableInfo = read(db, "kid_mistakes")
        if (!_infoKidMistakes.equals(_existingKidMistakes)) {
          return ValidationResult(false, """
              |kid_mistakes(com.norrano.zltx.data.local.KidMistakeEntity).
              | Expected:
              |""".trimMargin() + _infoKidMistakes + """
              |
              | Found:
              |""".trimMargin() + _existingKidMistakes)
        }
        // The unique index on (memberId, subject, errorType) sits beside two plain single-column
        // indexes. All three must be present.
        val _columnsKidSubjectConfig: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsKidSubjectConfig.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSubjectConfig.put("familyId", TableInfo.Column("familyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSubjectConfig.put("memberId", TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSubjectConfig.put("subject", TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSubjectConfig.put("errorType", TableInfo.Column("errorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSubjectConfig.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSubjectConfig.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKidSubjectConfig: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysKidSubjectConfig.add(TableInfo.ForeignKey("kid_families", "CASCADE", "NO ACTION",
            listOf("familyId"), listOf("id")))
        val _indicesKidSubjectConfig: HashSet<TableInfo.Index> = HashSet(3)
        _indicesKidSubjectConfig.add(TableInfo.Index("index_kid_subject_config_familyId", false,
            listOf("familyId"), listOf("ASC")))
        _indicesKidSubjectConfig.add(TableInfo.Index("index_kid_subject_config_memberId", false,
            listOf("memberId"), listOf("ASC")))
        _indicesKidSubjectConfig.add(TableInfo.Index("index_kid_subject_config_memberId_subject_errorType", true,
            listOf("memberId", "subject", "errorType"), listOf("ASC", "ASC", "ASC")))
        val _infoKidSubjectConfig: TableInfo = TableInfo("kid_subject_config", _columnsKidSubjectConfig,
            _foreignKeysKidSubjectConfig, _indicesKidSubjectConfig)
        val _existingKidSubjectConfig: TableInfo = read(db, "kid_subject_config")
        if (!_infoKidSubjectConfig.equals(_existingKidSubjectConfig)) {
          return ValidationResult(false, """
              |kid_subject_config(com.norrano.zltx.data.local.KidSubjectConfigEntity).
              | Expected:
              |""".trimMargin() + _infoKidSubjectConfig + """
              |
              | Found:
              |""".trimMargin() + _existingKidSubjectConfig)
        }
        // kid_rejected_logs expects a family index and a three-column lookup index, neither of
        // them unique.
        val _columnsKidRejectedLogs: HashMap<String, TableInfo.Column> = HashMap(10)
        _columnsKidRejectedLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRejectedLogs.put("familyId", TableInfo.Column("familyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRejectedLogs.put("memberId", TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRejectedLogs.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRejectedLogs.put("recordId", TableInfo.Column("recordId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRejectedLogs.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRejectedLogs.put("reason", TableInfo.Column("reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRejectedLogs.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRejectedLogs.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidRejectedLogs.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKidRejectedLogs: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysKidRejectedLogs.add(TableInfo.ForeignKey("kid_families", "CASCADE", "NO ACTION",
            listOf("familyId"), listOf("id")))
        val _indicesKidRejectedLogs: HashSet<TableInfo.Index> = HashSet(2)
        _indicesKidRejectedLogs.add(TableInfo.Index("index_kid_rejected_logs_familyId", false,
            listOf("familyId"), listOf("ASC")))
        _indicesKidRejectedLogs.add(TableInfo.Index("index_kid_rejected_logs_memberId_taskId_date", false,
            listOf("memberId", "taskId", "date"), listOf("ASC", "ASC", "ASC")))
        val _infoKidRejectedLogs: TableInfo = TableInfo("kid_rejected_logs", _columnsKidRejectedLogs,
            _foreignKeysKidRejectedLogs, _indicesKidRejectedLogs)
        val _existingKidRejectedLogs: TableInfo = read(db, "kid_rejected_logs")
        if (!_infoKidRejectedLogs.equals(_existingKidRejectedLogs)) {
          return ValidationResult(false, """
              |kid_rejected_logs(com.norrano.zltx.data.local.KidRejectedLogEntity).
              | Expected:
              |""".trimMargin() + _infoKidRejectedLogs + """
              |
              | Found:
              |""".trimMargin() + _existingKidRejectedLogs)
        }
        // kid_review_logs expects three indexes, two of which begin with mistakeId.
        val _columnsKidReviewLogs: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsKidReviewLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidReviewLogs.put("familyId", TableInfo.Column("familyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidReviewLogs.put("mistakeId", TableInfo.Column("mistakeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidReviewLogs.put("isCorrect", TableInfo.Column("isCorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidReviewLogs.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidReviewLogs.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidReviewLogs.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKidReviewLogs: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysKidReviewLogs.add(TableInfo.ForeignKey("kid_families", "CASCADE", "NO ACTION",
            listOf("familyId"), listOf("id")))
        val _indicesKidReviewLogs: HashSet<TableInfo.Index> = HashSet(3)
        _indicesKidReviewLogs.add(TableInfo.Index("index_kid_review_logs_familyId", false,
            listOf("familyId"), listOf("ASC")))
        _indicesKidReviewLogs.add(TableInfo.Index("index_kid_review_logs_mistakeId", false,
            listOf("mistakeId"), listOf("ASC")))
        _indicesKidReviewLogs.add(TableInfo.Index("index_kid_review_logs_mistakeId_timestamp", false,
            listOf("mistakeId", "timestamp"), listOf("ASC", "ASC")))
        val _infoKidReviewLogs: TableInfo = TableInfo("kid_review_logs", _columnsKidReviewLogs,
            _foreignKeysKidReviewLogs, _indicesKidReviewLogs)
        val _existingKidReviewLogs: TableInfo = read(db, "kid_review_logs")
        if (!_infoKidReviewLogs.equals(_existingKidReviewLogs)) {
          return ValidationResult(false, """
              |kid_review_logs(com.norrano.zltx.data.local.KidReviewLogEntity).
              | Expected:
              |""".trimMargin() + _infoKidReviewLogs + """
              |
              | Found:
              |""".trimMargin() + _existingKidReviewLogs)
        }
        // Both kid_sync_map indexes are expected to be unique, and the table must have no foreign
        // keys.
        val _columnsKidSyncMap: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsKidSyncMap.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSyncMap.put("tbl", TableInfo.Column("tbl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSyncMap.put("localId", TableInfo.Column("localId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSyncMap.put("syncId", TableInfo.Column("syncId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSyncMap.put("serverId", TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKidSyncMap.put("familyId", TableInfo.Column("familyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKidSyncMap: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesKidSyncMap: HashSet<TableInfo.Index> = HashSet(2)
        _indicesKidSyncMap.add(TableInfo.Index("index_kid_sync_map_tbl_localId", true,
            listOf("tbl", "localId"), listOf("ASC", "ASC")))
        _indicesKidSyncMap.add(TableInfo.Index("index_kid_sync_map_tbl_syncId", true,
            listOf("tbl", "syncId"), listOf("ASC", "ASC")))
        val _infoKidSyncMap: TableInfo = TableInfo("kid_sync_map", _columnsKidSyncMap, _foreignKeysKidSyncMap,
            _indicesKidSyncMap)
        val _existingKidSyncMap: TableInfo = read(db, "kid_sync_map")
        if (!_infoKidSyncMap.equals(_existingKidSyncMap)) {
          return ValidationResult(false, """
              |kid_sync_map(com.norrano.zltx.data.local.KidSyncMapEntity).
              | Expected:
              |""".trimMargin() + _infoKidSyncMap + """
              |
              | Found:
              |""".trimMargin() + _existingKidSyncMap)
        }
        // app_settings_sync is checked last, with its id as primary key and no indexes.
        val _columnsAppSettingsSync: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsAppSettingsSync.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppSettingsSync.put("settingsJson", TableInfo.Column("settingsJson", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAppSettingsSync.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppSettingsSync.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAppSettingsSync: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAppSettingsSync: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAppSettingsSync: TableInfo = TableInfo("app_settings_sync", _columnsAppSettingsSync,
            _foreignKeysAppSettingsSync, _indicesAppSettingsSync)
        val _existingAppSettingsSync: TableInfo = read(db, "app_settings_sync")
        if (!_infoAppSettingsSync.equals(_existingAppSettingsSync)) {
          return ValidationResult(false, """
              |app_settings_sync(com.norrano.zltx.data.local.AppSettingsSyncEntity).
              | Expected:
              |""".trimMargin() + _infoAppSettingsSync + """
              |
              | Found:
              |""".trimMargin() + _existingAppSettingsSync)
        }
        // It reaches this line only if all 35 comparisons passed.
        return ValidationResult(true, null)
      }
    }, "69865b519909f174d10d73e9fc3afb4e", "5e64eacd11624936a939f9a67545dfb4")
    // The two strings passed to RoomOpenHelper above are the identity hash and a legacy hash. On
    // open, the stored hash must equal one of them, otherwise opening fails. The configuration
    // then ties the file name from the builder to that callback.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the builder's configuration, so the SQLite implementation can change
    // without touching this class. The delegate's hooks run when the returned helper opens the
    // database.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Builds the tracker that records which tables a write touched, so that observed queries on
   * those tables can be re-run.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables and no views are declared, so both maps stay empty. A view added later
    // would need its base tables listed in _viewTables for observers of that view to refresh.
    val _shadowTablesMap: HashMap<String, String> = HashMap()
    val _viewTables: HashMap<String, Set<String>> = HashMap()
    // The 35 names must match the created tables. A table missing from this list is not tracked,
    // so queries observing it would not re-run after writes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "events", "categories", "users",
        "todos", "habits", "habit_check_dates", "check_in_records", "mood_records", "simple_todos",
        "user_action_logs", "gift_books", "gift_records", "giver_profiles", "time_capsules",
        "capsule_history", "shift_groups", "shift_definitions", "shift_members", "shift_records",
        "shift_patterns", "kid_families", "kid_members", "kid_tasks", "kid_records", "kid_rewards",
        "kid_task_templates", "kid_replies", "kid_voice_messages", "kid_savings", "kid_mistakes",
        "kid_subject_config", "kid_rejected_logs", "kid_review_logs", "kid_sync_map",
        "app_settings_sync")
  }

  /**
   * Deletes every row from all 35 tables but keeps the schema and room_master_table. Because the
   * stored hash is untouched, the next open needs no recreation. assertNotMainThread rejects a
   * call from the main thread unless main-thread queries were allowed on the builder.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The transaction goes through RoomDatabase rather than _db, so Room's own transaction
      // handling, including its invalidation bookkeeping, covers all the deletes together.
      super.beginTransaction()
      // Foreign-key checks are postponed until commit, so a DELETE that briefly leaves a child
      // without a parent does not fail partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      // Deletes run in declaration order. gift_books is cleared before gift_records, and
      // kid_families before its children, so their cascades may already have emptied those child
      // tables; the later DELETE statements then find no rows. Tables with no foreign key, such as
      // kid_records, kid_task_templates and kid_sync_map, are emptied only by their own
      // statements.
      _db.execSQL("DELETE FROM `events`")
      _db.execSQL("DELETE FROM `categories`")
      _db.execSQL("DELETE FROM `users`")
      _db.execSQL("DELETE FROM `todos`")
      _db.execSQL("DELETE FROM `habits`")
      _db.execSQL("DELETE FROM `habit_check_dates`")
      _db.execSQL("DELETE FROM `check_in_records`")
      _db.execSQL("DELETE FROM `mood_records`")
      _db.execSQL("DELETE FROM `simple_todos`")
      _db.execSQL("DELETE FROM `user_action_logs`")
      _db.execSQL("DELETE FROM `gift_books`")
      _db.execSQL("DELETE FROM `gift_records`")
      _db.execSQL("DELETE FROM `giver_profiles`")
      _db.execSQL("DELETE FROM `time_capsules`")
      _db.execSQL("DELETE FROM `capsule_history`")
      _db.execSQL("DELETE FROM `shift_groups`")
      _db.execSQL("DELETE FROM `shift_definitions`")
      _db.execSQL("DELETE FROM `shift_members`")
      _db.execSQL("DELETE FROM `shift_records`")
      _db.execSQL("DELETE FROM `shift_patterns`")
      _db.execSQL("DELETE FROM `kid_families`")
      _db.execSQL("DELETE FROM `kid_members`")
      _db.execSQL("DELETE FROM `kid_tasks`")
      _db.execSQL("DELETE FROM `kid_records`")
      _db.execSQL("DELETE FROM `kid_rewards`")
      _db.execSQL("DELETE FROM `kid_task_templates`")
      _db.execSQL("DELETE FROM `kid_replies`")
      _db.execSQL("DELETE FROM `kid_voice_messages`")
      _db.execSQL("DELETE FROM `kid_savings`")
      _db.execSQL("DELETE FROM `kid_mistakes`")
      _db.execSQL("DELETE FROM `kid_subject_config`")
      _db.execSQL("DELETE FROM `kid_rejected_logs`")
      _db.execSQL("DELETE FROM `kid_review_logs`")
      _db.execSQL("DELETE FROM `kid_sync_map`")
      _db.execSQL("DELETE FROM `app_settings_sync`")
      // If any DELETE throws, this line is skipped, and endTransaction in finally rolls back,
      // leaving every table unchanged.
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open, the
      // connection is still in a transaction here and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing. Room uses
   * this to match converter instances given to the builder against what the DAOs require. All 17
   * DAOs appear, in the same order as the lazy fields.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(EventDao::class.java, EventDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoryDao::class.java, CategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class.java, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TodoDao::class.java, TodoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HabitDao::class.java, HabitDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SimpleTodoDao::class.java, SimpleTodoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserActionLogDao::class.java, UserActionLogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GiftDao::class.java, GiftDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TimeCapsuleDao::class.java, TimeCapsuleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ShiftGroupDao::class.java, ShiftGroupDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ShiftDefinitionDao::class.java,
        ShiftDefinitionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ShiftMemberDao::class.java, ShiftMemberDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ShiftRecordDao::class.java, ShiftRecordDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ShiftPatternDao::class.java, ShiftPatternDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(KidDao::class.java, KidDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(KidSyncMapDao::class.java, KidSyncMapDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AppSettingsSyncDao::class.java,
        AppSettingsSyncDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The returned set is empty, so the builder does not need to supply any AutoMigrationSpec
   * instances.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val __autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return __autoMigrationSpecsSet
  }

  /**
   * No automatic migrations exist. An older file reaches version 44 only through migrations added
   * on the builder or through destructive fallback; with neither, RoomOpenHelper fails the open.
   */
  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor reads its lazy field. The first call constructs the DAO, and every later call,
   * from any thread, returns the same instance.
   */
  public override fun eventDao(): EventDao = _eventDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun userDao(): UserDao = _userDao.value

  public override fun todoDao(): TodoDao = _todoDao.value

  public override fun habitDao(): HabitDao = _habitDao.value

  public override fun simpleTodoDao(): SimpleTodoDao = _simpleTodoDao.value

  public override fun userActionLogDao(): UserActionLogDao = _userActionLogDao.value

  public override fun giftDao(): GiftDao = _giftDao.value

  public override fun timeCapsuleDao(): TimeCapsuleDao = _timeCapsuleDao.value

  public override fun shiftGroupDao(): ShiftGroupDao = _shiftGroupDao.value

  public override fun shiftDefinitionDao(): ShiftDefinitionDao = _shiftDefinitionDao.value

  public override fun shiftMemberDao(): ShiftMemberDao = _shiftMemberDao.value

  public override fun shiftRecordDao(): ShiftRecordDao = _shiftRecordDao.value

  public override fun shiftPatternDao(): ShiftPatternDao = _shiftPatternDao.value

  /**
   * kidDao returns the single KidDao_Impl built for this database object, shared by every caller.
   */
  public override fun kidDao(): KidDao = _kidDao.value

  public override fun kidSyncMapDao(): KidSyncMapDao = _kidSyncMapDao.value

  /**
   * appSettingsSyncDao returns the same AppSettingsSyncDao_Impl for as long as this database
   * object exists; only a new AppDatabase_Impl builds a new one.
   */
  public override fun appSettingsSyncDao(): AppSettingsSyncDao = _appSettingsSyncDao.value
}
