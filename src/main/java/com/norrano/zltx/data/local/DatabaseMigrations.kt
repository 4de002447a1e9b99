/*
 * Upgrades the local SQLite schema from version 1 to 44 through forty-three single-step Room
 * migrations gathered in ALL. Room chains the steps from the stored version to the current one and
 * calls each migrate on the same open database, so later steps rely on the tables and columns
 * earlier ones built. Column additions are mostly wrapped in try/catch that discards any
 * exception, while new tables and indexes use IF NOT EXISTS, so re-running those statements leaves
 * existing structures alone. Some steps drop tables, rebuild a table, or delete duplicate rows
 * before adding unique indexes.
 */
package com.norrano.zltx.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库迁移策略统一管理。
 */
object DatabaseMigrations {

    // v1 → v2: 新增 todos 表
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // dueDate, dueTime and completedAt are the only nullable columns and every other
            // non-key column has a default, so an INSERT naming just id succeeds and stores
            // priority 1, categoryId 0 and isCompleted 0.
            db.execSQL("CREATE TABLE IF NOT EXISTS todos (id TEXT NOT NULL, title TEXT NOT NULL DEFAULT '', note TEXT NOT NULL DEFAULT '', dueDate TEXT, dueTime TEXT, priority INTEGER NOT NULL DEFAULT 1, categoryId INTEGER NOT NULL DEFAULT 0, repeatRule INTEGER NOT NULL DEFAULT 0, isCompleted INTEGER NOT NULL DEFAULT 0, completedAt INTEGER, createdAt INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(id))")
        }
    }

    // v2 → v3: todos 添加 isLunar 列
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            try { db.execSQL("ALTER TABLE todos ADD COLUMN isLunar INTEGER NOT NULL DEFAULT 0") } catch (_: Exception) {}
        }
    }

    // v3 → v4: 骨架
    private val MIGRATION_3_4 = object : Migration(3, 4) { override fun migrate(db: SupportSQLiteDatabase) {} }

    // v4 → v5: events 表添加 endDate/endTime
    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // SQLite accepts NOT NULL on ADD COLUMN only with a non-null default, which is why
            // endDate gets '' and endTime '00:00'; rows that existed before the upgrade hold
            // exactly those values afterwards.
            try { db.execSQL("ALTER TABLE events ADD COLUMN endDate TEXT NOT NULL DEFAULT ''") } catch (_: Exception) {}
            // Guarded separately from endDate, so if the endDate ALTER fails because the column
            // exists, endTime is still attempted.
            try { db.execSQL("ALTER TABLE events ADD COLUMN endTime TEXT NOT NULL DEFAULT '00:00'") } catch (_: Exception) {}
        }
    }

    // v5 → v6: 冪等重试
    private val MIGRATION_5_6 = object : Migration(5, 6) {
        // Runs the same two ALTER statements as 4→5. Where 4→5 already added both columns, both
        // fail and are swallowed, so this step only adds whichever of endDate or endTime is still
        // absent.
        override fun migrate(db: SupportSQLiteDatabase) {
            try { db.execSQL("ALTER TABLE events ADD COLUMN endDate TEXT NOT NULL DEFAULT ''") } catch (_: Exception) {}
            try { db.execSQL("ALTER TABLE events ADD COLUMN endTime TEXT NOT NULL DEFAULT '00:00'") } catch (_: Exception) {}
        }
    }

    // v6 → v7: 新增打卡 4 张表
    private val MIGRATION_6_7 = object : Migration(6, 7) {
        // Creates four habit-tracking tables with AUTOINCREMENT integer keys. None of these
        // statements is wrapped in try/catch, so an SQL error here propagates out of migrate and
        // stops the chain instead of being ignored.
        override fun migrate(db: SupportSQLiteDatabase) {
            // Every non-key column has a default, so an INSERT that omits type stores 'simple' and
            // one that omits targetDuration stores 0.
            db.execSQL("CREATE TABLE IF NOT EXISTS habits (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL DEFAULT '', icon TEXT NOT NULL DEFAULT '✅', targetTime TEXT NOT NULL DEFAULT '', streak INTEGER NOT NULL DEFAULT 0, totalChecks INTEGER NOT NULL DEFAULT 0, createdAt INTEGER NOT NULL DEFAULT 0, type TEXT NOT NULL DEFAULT 'simple', targetDuration INTEGER NOT NULL DEFAULT 0)")
            // habitId here and in the next two tables links rows to habits by value only; no
            // FOREIGN KEY is declared, so deleting a habit removes none of their rows.
            db.execSQL("CREATE TABLE IF NOT EXISTS habit_check_dates (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, habitId INTEGER NOT NULL DEFAULT 0, checkDate TEXT NOT NULL DEFAULT '')")
            db.execSQL("CREATE TABLE IF NOT EXISTS check_in_records (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, habitId INTEGER NOT NULL DEFAULT 0, date TEXT NOT NULL DEFAULT '', duration INTEGER NOT NULL DEFAULT 0, income REAL NOT NULL DEFAULT 0.0, note TEXT NOT NULL DEFAULT '', createdAt INTEGER NOT NULL DEFAULT 0)")
            db.execSQL("CREATE TABLE IF NOT EXISTS mood_records (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, habitId INTEGER NOT NULL DEFAULT 0, mood INTEGER NOT NULL DEFAULT 3, note TEXT NOT NULL DEFAULT '', date TEXT NOT NULL DEFAULT '', createdAt INTEGER NOT NULL DEFAULT 0)")
        }
    }

    // v7 → v8: habits 添加 targetQuantity/quantityUnit，check_in_records 添加 quantity
    private val MIGRATION_7_8 = object : Migration(7, 8) {
        // Three independent try blocks, so the columns are added or skipped one at a time;
        // targetQuantity and quantity are REAL, so a value such as 1.5 is kept, and both read 0.0
        // on existing rows.
        override fun migrate(db: SupportSQLiteDatabase) {
            try { db.execSQL("ALTER TABLE habits ADD COLUMN targetQuantity REAL NOT NULL DEFAULT 0.0") } catch (_: Exception) {}
            try { db.execSQL("ALTER TABLE habits ADD COLUMN quantityUnit TEXT NOT NULL DEFAULT ''") } catch (_: Exception) {}
            try { db.execSQL("ALTER TABLE check_in_records ADD COLUMN quantity REAL NOT NULL DEFAULT 0.0") } catch (_: Exception) {}
        }
    }

    // v8 → v9: todos 添加重复/提醒列
    private val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            for (sql in listOf(
                "ALTER TABLE todos ADD COLUMN repeatDaysMask INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE todos ADD COLUMN repeatOrdinal INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE todos ADD COLUMN repeatWeekday INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE todos ADD COLUMN repeatInterval INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE todos ADD COLUMN repeatEndDate TEXT",
                "ALTER TABLE todos ADD COLUMN isLastDay INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE todos ADD COLUMN reminderTime TEXT",
            )) { try { db.execSQL(sql) } catch (_: Exception) {} }
        }
    }

    // v9 → v10: 新增 3 张吃药相关表（medications / medication_schedules / medication_logs）
    private val MIGRATION_9_10 = object : Migration(9, 10) {
        // Creates the medication tables; 17→18 later drops all three, so a database that runs the
        // whole chain ends without them.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS medications (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL DEFAULT '', dosage INTEGER NOT NULL DEFAULT 1, dosageUnit TEXT NOT NULL DEFAULT '片', form TEXT NOT NULL DEFAULT '片剂', stock INTEGER NOT NULL DEFAULT 0, stock_threshold INTEGER NOT NULL DEFAULT 3, instructions TEXT NOT NULL DEFAULT '', icon TEXT NOT NULL DEFAULT '💊', color INTEGER NOT NULL DEFAULT -11072999, created_at INTEGER NOT NULL DEFAULT 0)")
            // medication_schedules and medication_logs declare foreign keys to medications with ON
            // DELETE CASCADE; SQLite applies the cascade only while foreign key enforcement is on
            // for the connection.
            db.execSQL("CREATE TABLE IF NOT EXISTS medication_schedules (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, medication_id INTEGER NOT NULL DEFAULT 0, time TEXT NOT NULL DEFAULT '08:00', repeat_type INTEGER NOT NULL DEFAULT 0, days_of_week INTEGER NOT NULL DEFAULT 127, interval_days INTEGER NOT NULL DEFAULT 1, start_date TEXT NOT NULL DEFAULT '', end_date TEXT, sound_enabled INTEGER NOT NULL DEFAULT 1, vibrate_enabled INTEGER NOT NULL DEFAULT 1, ringtone_uri TEXT, reminder_minutes_before INTEGER NOT NULL DEFAULT 0, is_enabled INTEGER NOT NULL DEFAULT 1, FOREIGN KEY (medication_id) REFERENCES medications(id) ON DELETE CASCADE)")
            db.execSQL("CREATE TABLE IF NOT EXISTS medication_logs (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, medication_id INTEGER NOT NULL DEFAULT 0, schedule_id INTEGER NOT NULL DEFAULT 0, scheduled_time TEXT NOT NULL DEFAULT '', actual_time TEXT, taken_date TEXT NOT NULL DEFAULT '', status INTEGER NOT NULL DEFAULT 0, note TEXT NOT NULL DEFAULT '', created_at INTEGER NOT NULL DEFAULT 0, FOREIGN KEY (medication_id) REFERENCES medications(id) ON DELETE CASCADE)")
            // SQLite does not index foreign key columns by itself, so these medication_id indexes
            // serve both lookups by medication and the cascade's search for child rows.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_medication_schedules_medication_id ON medication_schedules(medication_id)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_medication_logs_medication_id ON medication_logs(medication_id)")
            // Indexing taken_date lets queries filtered by date avoid scanning the whole log
            // table.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_medication_logs_taken_date ON medication_logs(taken_date)")
        }
    }

    // v10 → v11: 新增 simple_todos 表
    private val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS simple_todos (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT NOT NULL DEFAULT '', isCompleted INTEGER NOT NULL DEFAULT 0, sortOrder INTEGER NOT NULL DEFAULT 0, createdAt INTEGER NOT NULL DEFAULT 0)")
        }
    }

    // v11 → v12: check_in_records 添加 isCatchUp 列
    private val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing check_in_records read isCatchUp as 0; as with the other guarded additions,
            // any failure is swallowed.
            try { db.execSQL("ALTER TABLE check_in_records ADD COLUMN isCatchUp INTEGER NOT NULL DEFAULT 0") } catch (_: Exception) {}
        }
    }

    // v12 → v13: habits 添加 totalAmount/unitPrice/bonusCount 列
    private val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Each statement has its own try, so an existing totalAmount column does not prevent
            // unitPrice or bonusCount from being added.
            for (sql in listOf(
                "ALTER TABLE habits ADD COLUMN totalAmount REAL NOT NULL DEFAULT 0.0",
                "ALTER TABLE habits ADD COLUMN unitPrice REAL NOT NULL DEFAULT 0.0",
                "ALTER TABLE habits ADD COLUMN bonusCount INTEGER NOT NULL DEFAULT 0",
            )) { try { db.execSQL(sql) } catch (_: Exception) {} }
        }
    }

    // v13 → v14: 新增 user_action_logs 表
    private val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Backtick-quoted identifiers let names such as action and timestamp serve as columns;
            // trimIndent only strips the Kotlin literal's indentation. Only detailJson is
            // nullable, and module, action, targetId, summary and timestamp have no default, so
            // inserts must give all five.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS `user_action_logs` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `module` TEXT NOT NULL,
                    `action` TEXT NOT NULL,
                    `targetId` TEXT NOT NULL,
                    `summary` TEXT NOT NULL,
                    `detailJson` TEXT,
                    `priority` INTEGER NOT NULL DEFAULT 1,
                    `timestamp` INTEGER NOT NULL
                )
            """.trimIndent())
        }
    }

    // v14 → v15: 新增随礼簿与礼单 3 张表
    private val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // id is a TEXT primary key with no default, so each insert must supply it;
            // enableReturnTracking defaults to 1, while createdAt and updatedAt have no default
            // and must also be given.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS `gift_books` (
                    `id` TEXT NOT NULL PRIMARY KEY,
                    `name` TEXT NOT NULL,
                    `eventType` TEXT NOT NULL,
                    `eventDate` TEXT NOT NULL,
                    `location` TEXT,
                    `notes` TEXT,
                    `sortOrder` INTEGER NOT NULL DEFAULT 0,
                    `enableReturnTracking` INTEGER NOT NULL DEFAULT 1,
                    `createdAt` INTEGER NOT NULL,
                    `updatedAt` INTEGER NOT NULL
                )
            """.trimIndent())
            // giver_profiles keeps normalizedName beside name; name, normalizedName, createdAt and
            // updatedAt are NOT NULL with no default.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS `giver_profiles` (
                    `id` TEXT NOT NULL PRIMARY KEY,
                    `name` TEXT NOT NULL,
                    `normalizedName` TEXT NOT NULL,
                    `defaultRelation` TEXT,
                    `phoneNumber` TEXT,
                    `notes` TEXT,
                    `createdAt` INTEGER NOT NULL,
                    `updatedAt` INTEGER NOT NULL
                )
            """.trimIndent())
            // Plain, not UNIQUE, index: lookups can match on the stored normalizedName, and two
            // profiles may share one value.
            db.execSQL("""
                CREATE INDEX IF NOT EXISTS `index_giver_profiles_normalizedName`
                ON `giver_profiles`(`normalizedName`)
            """.trimIndent())
            // bookId references gift_books with ON DELETE CASCADE, so with enforcement on,
            // deleting a book deletes its records; giverId is a nullable value with no foreign key
            // to giver_profiles, so a record can exist without any profile.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS `gift_records` (
                    `id` TEXT NOT NULL PRIMARY KEY,
                    `bookId` TEXT NOT NULL,
                    `giverId` TEXT,
                    `giverName` TEXT NOT NULL,
                    `nickname` TEXT,
                    `amount` INTEGER NOT NULL,
                    `giftType` TEXT NOT NULL DEFAULT 'CASH',
                    `giftItemDesc` TEXT,
                    `relationTag` TEXT,
                    `companions` TEXT,
                    `phoneNumber` TEXT,
                    `notes` TEXT,
                    `hasReturnedGift` INTEGER NOT NULL DEFAULT 0,
                    `returnGiftDate` TEXT,
                    `returnGiftAmount` INTEGER,
                    `reminderStatus` TEXT NOT NULL DEFAULT 'PENDING',
                    `snoozedUntil` INTEGER,
                    `createdAt` INTEGER NOT NULL,
                    `updatedAt` INTEGER NOT NULL,
                    FOREIGN KEY(`bookId`) REFERENCES `gift_books`(`id`) ON DELETE CASCADE
                )
            """.trimIndent())
            // The bookId index also serves the cascade's search for child rows when a gift book is
            // deleted.
            db.execSQL("""
                CREATE INDEX IF NOT EXISTS `index_gift_records_bookId`
                ON `gift_records`(`bookId`)
            """.trimIndent())
            db.execSQL("""
                CREATE INDEX IF NOT EXISTS `index_gift_records_giverId`
                    ON `gift_records`(`giverId`)
            """.trimIndent())
        }
    }

    // v15 → v16: gift_records 新增 direction 列
    private val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Unlike most column additions, this ALTER has no try/catch, so a duplicate-column
            // error propagates out of migrate; existing records read direction as 'RECEIVE'.
            db.execSQL("ALTER TABLE gift_records ADD COLUMN direction TEXT NOT NULL DEFAULT 'RECEIVE'")
        }
    }

    // v16 → v17: gift_records 新增 recordType 和 description 列
    private val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Both statements run unguarded, so if this one throws the next never runs; existing
            // records all become 'GIFT', and the nullable description column needs no default and
            // reads NULL for them.
            db.execSQL("ALTER TABLE gift_records ADD COLUMN recordType TEXT NOT NULL DEFAULT 'GIFT'")
            db.execSQL("ALTER TABLE gift_records ADD COLUMN description TEXT")
        }
    }

    // v17 → v18: 删除用药模块 3 张表
    private val MIGRATION_17_18 = object : Migration(17, 18) {
        // Drops the three tables 9→10 created, and SQLite removes their indexes with them; all
        // rows they held are lost. IF EXISTS makes each drop a no-op when the table is absent.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS medications")
            db.execSQL("DROP TABLE IF EXISTS medication_schedules")
            db.execSQL("DROP TABLE IF EXISTS medication_logs")
        }
    }

    // v18 → v19: todos 表新增 isHidden 字段
    private val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(db: SupportSQLiteDatabase) {
            try { db.execSQL("ALTER TABLE todos ADD COLUMN isHidden INTEGER NOT NULL DEFAULT 0") } catch (_: Exception) {}
        }
    }

    // v19 → v20: 新增 time_capsules 和 capsule_history 表（时光胶囊）
    private val MIGRATION_19_20 = object : Migration(19, 20) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The embedded \n sequences are only whitespace to SQLite. openDate, openedAt,
            // createdAt and updatedAt are TEXT here, and no column but the key has a default, so
            // every insert must supply all nine NOT NULL values.
            db.execSQL("CREATE TABLE IF NOT EXISTS time_capsules (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    title TEXT NOT NULL,\n    content TEXT NOT NULL,\n    openDate TEXT NOT NULL,\n    openTime TEXT,\n    eventId INTEGER,\n    reminderNodes TEXT NOT NULL,\n    isPrivate INTEGER NOT NULL,\n    isOpened INTEGER NOT NULL,\n    openedAt TEXT,\n    createdAt TEXT NOT NULL,\n    updatedAt TEXT NOT NULL,\n    isArchived INTEGER NOT NULL\n)")
            // capsuleId ties history rows to a capsule by value only; without a foreign key,
            // deleting a capsule keeps its history.
            db.execSQL("CREATE TABLE IF NOT EXISTS capsule_history (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    capsuleId INTEGER NOT NULL,\n    actionType TEXT NOT NULL,\n    actionDate TEXT NOT NULL,\n    targetOpenDate TEXT,\n    note TEXT\n)")
        }
    }

    // v20 → v21: 新增排班 4 张表（shift_groups/definitions/members/records）
    private val MIGRATION_20_21 = object : Migration(20, 21) {
        // The four scheduling tables reference each other through groupId, memberId and shiftId
        // values only; none declares a foreign key, so deletions never cascade between them.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS shift_groups (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    name TEXT NOT NULL,\n    colorHex TEXT NOT NULL,\n    note TEXT NOT NULL DEFAULT '',\n    sortOrder INTEGER NOT NULL DEFAULT 0,\n    createdAt INTEGER NOT NULL\n)")
            db.execSQL("CREATE TABLE IF NOT EXISTS shift_definitions (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    groupId INTEGER NOT NULL,\n    name TEXT NOT NULL,\n    startTime TEXT NOT NULL,\n    endTime TEXT NOT NULL,\n    colorHex TEXT NOT NULL,\n    sortOrder INTEGER NOT NULL DEFAULT 0\n)")
            db.execSQL("CREATE TABLE IF NOT EXISTS shift_members (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    groupId INTEGER NOT NULL,\n    name TEXT NOT NULL,\n    position TEXT NOT NULL DEFAULT '',\n    sortOrder INTEGER NOT NULL DEFAULT 0\n)")
            // swapWithName is the only nullable column; isTemplate defaults to 0, and date is TEXT
            // while createdAt is INTEGER.
            db.execSQL("CREATE TABLE IF NOT EXISTS shift_records (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    groupId INTEGER NOT NULL,\n    memberId INTEGER NOT NULL,\n    shiftId INTEGER NOT NULL,\n    date TEXT NOT NULL,\n    swapWithName TEXT,\n    isTemplate INTEGER NOT NULL DEFAULT 0,\n    note TEXT NOT NULL DEFAULT '',\n    createdAt INTEGER NOT NULL\n)")
        }
    }

    // v21 → v22: 新增 shift_patterns 表
    private val MIGRATION_21_22 = object : Migration(21, 22) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // orderJson is NOT NULL with no default, so every pattern row must carry a text value
            // for it.
            db.execSQL("CREATE TABLE IF NOT EXISTS shift_patterns (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    groupId INTEGER NOT NULL,\n    memberId INTEGER NOT NULL,\n    name TEXT NOT NULL,\n    orderJson TEXT NOT NULL,\n    createdAt INTEGER NOT NULL\n)")
        }
    }

    // v22 → v23: 新增儿童模式 5 张表（families/members/tasks/records/rewards）
    private val MIGRATION_22_23 = object : Migration(22, 23) {
        // Members, tasks and rewards cascade from kid_families, and kid_records cascades from
        // kid_tasks, so with enforcement on, deleting a family reaches its records through its
        // tasks.
        override fun migrate(db: SupportSQLiteDatabase) {
            // familyCode and codeExpireAt have no defaults, so a family row needs both at insert.
            db.execSQL("CREATE TABLE IF NOT EXISTS kid_families (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    familyCode TEXT NOT NULL,\n    codeExpireAt INTEGER NOT NULL,\n    createdAt INTEGER NOT NULL\n)")
            db.execSQL("CREATE TABLE IF NOT EXISTS kid_members (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    familyId INTEGER NOT NULL,\n    name TEXT NOT NULL,\n    age INTEGER NOT NULL,\n    role TEXT NOT NULL,\n    roleLabel TEXT NOT NULL,\n    isAdmin INTEGER NOT NULL,\n    isActive INTEGER NOT NULL,\n    FOREIGN KEY (familyId) REFERENCES kid_families(id) ON DELETE CASCADE\n)")
            db.execSQL("CREATE TABLE IF NOT EXISTS kid_tasks (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    familyId INTEGER NOT NULL,\n    memberId INTEGER NOT NULL,\n    name TEXT NOT NULL,\n    icon TEXT NOT NULL,\n    score INTEGER NOT NULL,\n    timeSlot TEXT NOT NULL,\n    reminderTime TEXT,\n    repeatRule INTEGER NOT NULL,\n    colorIndex INTEGER NOT NULL,\n    orderIndex INTEGER NOT NULL,\n    isActive INTEGER NOT NULL,\n    FOREIGN KEY (familyId) REFERENCES kid_families(id) ON DELETE CASCADE\n)")
            db.execSQL("CREATE TABLE IF NOT EXISTS kid_records (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    taskId INTEGER NOT NULL,\n    memberId INTEGER NOT NULL,\n    date TEXT NOT NULL,\n    status INTEGER NOT NULL,\n    quality INTEGER NOT NULL,\n    mood INTEGER NOT NULL,\n    score INTEGER NOT NULL,\n    photoPath TEXT,\n    createdAt INTEGER NOT NULL,\n    approvedAt INTEGER,\n    approvedBy INTEGER,\n    FOREIGN KEY (taskId) REFERENCES kid_tasks(id) ON DELETE CASCADE\n)")
            db.execSQL("CREATE TABLE IF NOT EXISTS kid_rewards (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    familyId INTEGER NOT NULL,\n    memberId INTEGER NOT NULL,\n    name TEXT NOT NULL,\n    cost INTEGER NOT NULL,\n    maxCount INTEGER NOT NULL,\n    isActive INTEGER NOT NULL,\n    FOREIGN KEY (familyId) REFERENCES kid_families(id) ON DELETE CASCADE\n)")
            // With memberId as the leading column, this index serves filters on memberId alone or
            // on memberId and date together.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_records_memberId_date ON kid_records(memberId, date)")
            // Allows one record per task, member and day; a second insert with the same three
            // values fails. 25→26 replaces this index with a wider one.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_kid_records_taskId_memberId_date ON kid_records(taskId, memberId, date)")
            // Covers lookups of a member's tasks filtered by isActive.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_tasks_memberId_isActive ON kid_tasks(memberId, isActive)")
        }
    }

    // v23 → v24: kid_records 添加 note 列（记录备注）
    private val MIGRATION_23_24 = object : Migration(23, 24) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Unguarded ALTER; existing records read note as '', and a duplicate-column error
            // propagates out of migrate.
            db.execSQL("ALTER TABLE kid_records ADD COLUMN note TEXT NOT NULL DEFAULT ''")
        }
    }

    // v24 → v25: 重建 kid_task_templates 表
    private val MIGRATION_24_25 = object : Migration(24, 25) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Dropping first discards any existing kid_task_templates and its rows, so the CREATE
            // TABLE below, which lacks IF NOT EXISTS, cannot collide with an old table.
            db.execSQL("DROP TABLE IF EXISTS kid_task_templates")
            // Every non-key column is NOT NULL without a default, so inserts must supply all ten
            // values.
            db.execSQL("CREATE TABLE kid_task_templates (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    name TEXT NOT NULL,\n    icon TEXT NOT NULL,\n    score INTEGER NOT NULL,\n    timeSlot TEXT NOT NULL,\n    category TEXT NOT NULL,\n    minAge INTEGER NOT NULL,\n    maxAge INTEGER NOT NULL,\n    isBuiltIn INTEGER NOT NULL,\n    orderIndex INTEGER NOT NULL,\n    isActive INTEGER NOT NULL\n)")
        }
    }

    // v25 → v26: kid_records 添加 recordType 列 + 放宽唯一索引，新增 kid_homework_checks 表
    private val MIGRATION_25_26 = object : Migration(25, 26) {
        // Order matters: recordType must exist before the new unique index can name it, and the
        // old index must go or it would still reject a second record for the same task, member and
        // day. Example: (task 5, member 2, day D, type 0) and (5, 2, D, 1) are rejected by the old
        // index but accepted by the new one. Existing rows all get recordType 0 and already
        // satisfy the wider key, so creating it cannot fail.
        override fun migrate(db: SupportSQLiteDatabase) {
            // 1. 添加 recordType 列
            db.execSQL("ALTER TABLE kid_records ADD COLUMN recordType INTEGER NOT NULL DEFAULT 0")
            // 2. 删除旧的严格唯一索引
            db.execSQL("DROP INDEX IF EXISTS index_kid_records_taskId_memberId_date")
            // 3. 创建新的放宽唯一索引（允许同一任务同一天多条不同类型记录）
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_kid_records_taskId_memberId_date_recordType ON kid_records(taskId, memberId, date, recordType)")
            // 4. 新建 kid_homework_checks 表（作业检查记录）
            db.execSQL("CREATE TABLE IF NOT EXISTS kid_homework_checks (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    familyId INTEGER NOT NULL,\n    memberId INTEGER NOT NULL,\n    date TEXT NOT NULL,\n    subject TEXT NOT NULL,\n    errorsJson TEXT NOT NULL DEFAULT '[]',\n    scoresJson TEXT NOT NULL DEFAULT '{}',\n    note TEXT NOT NULL DEFAULT '',\n    createdBy INTEGER NOT NULL,\n    createdAt INTEGER NOT NULL,\n    updatedAt INTEGER NOT NULL,\n    FOREIGN KEY (familyId) REFERENCES kid_families(id) ON DELETE CASCADE\n)")
            // These indexes sit on a table that is still empty; 30→31 drops it, and its indexes
            // with it.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_homework_checks_familyId ON kid_homework_checks(familyId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_homework_checks_memberId ON kid_homework_checks(memberId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_homework_checks_date ON kid_homework_checks(date)")
            // Allows one row per member, day and subject.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_kid_homework_checks_memberId_date_subject ON kid_homework_checks(memberId, date, subject)")
        }
    }

    // v26 → v27: 新增 kid_replies 表
    private val MIGRATION_26_27 = object : Migration(26, 27) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Two cascading foreign keys: with enforcement on, a reply is deleted when either its
            // family or its kid_records row is deleted.
            db.execSQL("CREATE TABLE IF NOT EXISTS kid_replies (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    familyId INTEGER NOT NULL,\n    recordId INTEGER NOT NULL,\n    fromId INTEGER NOT NULL,\n    content TEXT NOT NULL,\n    createdAt INTEGER NOT NULL,\n    isRead INTEGER NOT NULL DEFAULT 0,\n    FOREIGN KEY (familyId) REFERENCES kid_families(id) ON DELETE CASCADE,\n    FOREIGN KEY (recordId) REFERENCES kid_records(id) ON DELETE CASCADE\n)")
            // Each foreign key column, and fromId as well, gets its own index.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_replies_familyId ON kid_replies(familyId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_replies_recordId ON kid_replies(recordId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_replies_fromId ON kid_replies(fromId)")
        }
    }

    // v27 → v28: 新增 kid_voice_messages 表
    private val MIGRATION_27_28 = object : Migration(27, 28) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // duration defaults to 0 and isActive to 1; only familyId has a foreign key, while
            // memberId is a plain value.
            db.execSQL("CREATE TABLE IF NOT EXISTS kid_voice_messages (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    familyId INTEGER NOT NULL,\n    memberId INTEGER NOT NULL,\n    filePath TEXT NOT NULL,\n    duration INTEGER NOT NULL DEFAULT 0,\n    createdAt INTEGER NOT NULL,\n    isActive INTEGER NOT NULL DEFAULT 1,\n    FOREIGN KEY (familyId) REFERENCES kid_families(id) ON DELETE CASCADE\n)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_voice_messages_familyId ON kid_voice_messages(familyId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_voice_messages_memberId ON kid_voice_messages(memberId)")
        }
    }

    // v28 → v29: kid_rewards 添加 redeemedCount 列（兑换次数统计）
    private val MIGRATION_28_29 = object : Migration(28, 29) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Unguarded; existing rewards start with redeemedCount 0.
            db.execSQL("ALTER TABLE kid_rewards ADD COLUMN redeemedCount INTEGER NOT NULL DEFAULT 0")
        }
    }

    // v29 → v30: 添加兑换限次 + 任务反应 + 储蓄目标表
    private val MIGRATION_29_30 = object : Migration(29, 30) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The three column additions and the new table all run unguarded, so the first
            // statement that throws leaves the rest unrun; dailyLimit and weeklyLimit read 0 on
            // existing rewards.
            db.execSQL("ALTER TABLE kid_rewards ADD COLUMN dailyLimit INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE kid_rewards ADD COLUMN weeklyLimit INTEGER NOT NULL DEFAULT 0")
            // Existing records read reaction as ''; 41→42 carries this column into the rebuilt
            // kid_records table.
            db.execSQL("ALTER TABLE kid_records ADD COLUMN reaction TEXT NOT NULL DEFAULT ''")
            // rewardId has no foreign key to kid_rewards, so deleting a reward leaves any savings
            // rows that name it.
            db.execSQL("CREATE TABLE IF NOT EXISTS kid_savings (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    familyId INTEGER NOT NULL,\n    memberId INTEGER NOT NULL,\n    rewardId INTEGER NOT NULL,\n    targetScore INTEGER NOT NULL,\n    isAchieved INTEGER NOT NULL DEFAULT 0,\n    createdAt INTEGER NOT NULL,\n    FOREIGN KEY (familyId) REFERENCES kid_families(id) ON DELETE CASCADE\n)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_savings_familyId ON kid_savings(familyId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_savings_memberId ON kid_savings(memberId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_savings_rewardId ON kid_savings(rewardId)")
        }
    }

    // v30 → v31: 删除旧 kid_homework_checks 表，创建 kid_mistakes + kid_subject_config 表
    private val MIGRATION_30_31 = object : Migration(30, 31) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Drops kid_homework_checks with every row and index it held; no data is copied, so
            // kid_mistakes and kid_subject_config start empty.
            db.execSQL("DROP TABLE IF EXISTS kid_homework_checks")
            // reviewStatus defaults to 'pending' and reviewCount and correctStreak to 0;
            // lastReviewAt and masteredAt stay NULL until set.
            db.execSQL("CREATE TABLE IF NOT EXISTS kid_mistakes (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    familyId INTEGER NOT NULL,\n    memberId INTEGER NOT NULL,\n    subject TEXT NOT NULL,\n    errorType TEXT NOT NULL,\n    content TEXT NOT NULL,\n    photoPath TEXT NOT NULL DEFAULT '',\n    reviewStatus TEXT NOT NULL DEFAULT 'pending',\n    reviewCount INTEGER NOT NULL DEFAULT 0,\n    correctStreak INTEGER NOT NULL DEFAULT 0,\n    lastReviewAt INTEGER,\n    masteredAt INTEGER,\n    createdAt INTEGER NOT NULL,\n    updatedAt INTEGER NOT NULL,\n    FOREIGN KEY (familyId) REFERENCES kid_families(id) ON DELETE CASCADE\n)")
            // Five single-column indexes follow, one each for familyId, memberId, subject,
            // errorType and reviewStatus.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_mistakes_familyId ON kid_mistakes(familyId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_mistakes_memberId ON kid_mistakes(memberId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_mistakes_subject ON kid_mistakes(subject)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_mistakes_errorType ON kid_mistakes(errorType)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_mistakes_reviewStatus ON kid_mistakes(reviewStatus)")
            db.execSQL("CREATE TABLE IF NOT EXISTS kid_subject_config (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    familyId INTEGER NOT NULL,\n    memberId INTEGER NOT NULL,\n    subject TEXT NOT NULL,\n    errorType TEXT NOT NULL,\n    FOREIGN KEY (familyId) REFERENCES kid_families(id) ON DELETE CASCADE\n)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_subject_config_familyId ON kid_subject_config(familyId)")
            db.execSQL("CREATE INDEX IF NOT EXISTS index_kid_subject_config_memberId ON kid_subject_config(memberId)")
            // A member can hold each subject and errorType pair only once; a repeated insert
            // fails.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_kid_subject_config_memberId_subject_errorType ON kid_subject_config(memberId, subject, errorType)")
        }
    }

    // v31 → v32: 新增 kid_rejected_logs 表
    private val MIGRATION_31_32 = object : Migration(31, 32) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Only familyId cascades from kid_families; recordId has no foreign key, so a rejected
            // log survives deletion of its kid_records row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `kid_rejected_logs` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `familyId` INTEGER NOT NULL,\n    `memberId` INTEGER NOT NULL,\n    `taskId` INTEGER NOT NULL,\n    `recordId` INTEGER NOT NULL,\n    `date` TEXT NOT NULL,\n    `reason` TEXT NOT NULL DEFAULT '',\n    `createdAt` INTEGER NOT NULL,\n    FOREIGN KEY (`familyId`) REFERENCES `kid_families`(`id`) ON DELETE CASCADE\n)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_rejected_logs_familyId` ON `kid_rejected_logs`(`familyId`)")
            // With columns in memberId, taskId, date order, this index serves lookups by member,
            // by member and task, or by all three.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_rejected_logs_memberId_taskId_date` ON `kid_rejected_logs`(`memberId`, `taskId`, `date`)")
        }
    }

    // v32 → v33: 新增 kid_review_logs 表（复习记录持久化）
    private val MIGRATION_32_33 = object : Migration(32, 33) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // mistakeId links to kid_mistakes by value only; the family foreign key is the only
            // one declared.
            db.execSQL("CREATE TABLE IF NOT EXISTS `kid_review_logs` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `familyId` INTEGER NOT NULL,\n    `mistakeId` INTEGER NOT NULL,\n    `isCorrect` INTEGER NOT NULL DEFAULT 0,\n    `timestamp` INTEGER NOT NULL,\n    FOREIGN KEY (`familyId`) REFERENCES `kid_families`(`id`) ON DELETE CASCADE\n)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_review_logs_familyId` ON `kid_review_logs`(`familyId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_review_logs_mistakeId` ON `kid_review_logs`(`mistakeId`)")
            // Lets SQLite return one mistake's logs in timestamp order straight from the index.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_review_logs_mistakeId_timestamp` ON `kid_review_logs`(`mistakeId`, `timestamp`)")
        }
    }

    // v33 → v34: 为各表添加 updatedAt / deleted 列
    private val MIGRATION_33_34 = object : Migration(33, 34) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Names every table that receives updatedAt and deleted; existing rows read 0 in both.
            // A table missing from this database only makes its two ALTERs fail quietly.
            val tables = listOf(
                "events", "categories", "users",
                "todos", "habits", "habit_check_dates",
                "check_in_records", "mood_records", "simple_todos",
                "user_action_logs", "gift_books",
                "gift_records", "giver_profiles", "time_capsules",
                "capsule_history", "shift_groups", "shift_definitions",
                "shift_members", "shift_records", "shift_patterns",
                "kid_families", "kid_members", "kid_tasks",
                "kid_records", "kid_task_templates", "kid_rewards",
                "kid_replies", "kid_voice_messages", "kid_savings",
                "kid_mistakes", "kid_subject_config", "kid_rejected_logs", "kid_review_logs"
            )
            // Backticks quote the interpolated name, e.g. ALTER TABLE `kid_records` ADD COLUMN
            // updatedAt …; each table's two ALTERs sit in separate try blocks, so an existing
            // updatedAt does not keep deleted from being added.
            for (t in tables) {
                try { db.execSQL("ALTER TABLE `$t` ADD COLUMN updatedAt INTEGER NOT NULL DEFAULT 0") } catch (_: Exception) {}
                // 41→42 copies updatedAt and deleted when it rebuilds kid_records, and that copy
                // is unguarded, so both columns must exist on kid_records by then.
                try { db.execSQL("ALTER TABLE `$t` ADD COLUMN deleted INTEGER NOT NULL DEFAULT 0") } catch (_: Exception) {}
            }
        }
    }

    private val MIGRATION_34_35 = object : Migration(34, 35) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // localAvatarPath is nullable, so it needs no default and existing users read NULL.
            try { db.execSQL("ALTER TABLE users ADD COLUMN localAvatarPath TEXT") } catch (_: Exception) {}
        }
    }

    private val MIGRATION_35_36 = object : Migration(35, 36) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing mood records read title as ''.
            try { db.execSQL("ALTER TABLE `mood_records` ADD COLUMN title TEXT NOT NULL DEFAULT ''") } catch (_: Exception) {}
        }
    }

    private val MIGRATION_36_37 = object : Migration(36, 37) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing mood records read pinned as 0.
            try { db.execSQL("ALTER TABLE `mood_records` ADD COLUMN pinned INTEGER NOT NULL DEFAULT 0") } catch (_: Exception) {}
        }
    }

    /**
     * Deduplicates kid_rewards before adding a unique index, because CREATE UNIQUE INDEX fails
     * when duplicate keys already exist. Example: rows 4, 9 and 12 share familyId, memberId and
     * name; MIN(id) is 4, so 9 and 12 are deleted and 4 stays.
     */
    private val MIGRATION_37_38 = object : Migration(37, 38) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // 去重：保留每组成最小 id 的记录
            db.execSQL("""
                DELETE FROM kid_rewards WHERE id NOT IN (
                    SELECT MIN(id) FROM kid_rewards GROUP BY familyId, memberId, name
                )
            """.trimIndent())
            // From here on, a plain INSERT of a reward that repeats an existing familyId, memberId
            // and name combination fails with a constraint error.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_kid_rewards_unique` ON `kid_rewards`(`familyId`, `memberId`, `name`)")
        }
    }

    private val MIGRATION_38_39 = object : Migration(38, 39) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Every column has a default: settingsJson starts as '{}', and updatedAt and deleted
            // at 0.
            db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings_sync` (\n                `id` INTEGER NOT NULL DEFAULT 1,\n                `settingsJson` TEXT NOT NULL DEFAULT '{}',\n                `updatedAt` INTEGER NOT NULL DEFAULT 0,\n                `deleted` INTEGER NOT NULL DEFAULT 0,\n                PRIMARY KEY(`id`)\n            )")
        }
    }

    private val MIGRATION_39_40 = object : Migration(39, 40) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Pairs a tbl name and localId with a syncId and serverId; no uniqueness is enforced
            // yet, as 42→43 adds it after removing duplicates.
            db.execSQL("CREATE TABLE IF NOT EXISTS `kid_sync_map` (\n                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                `tbl` TEXT NOT NULL,\n                `localId` INTEGER NOT NULL,\n                `syncId` TEXT NOT NULL,\n                `serverId` INTEGER NOT NULL,\n                `familyId` INTEGER NOT NULL DEFAULT 0\n            )")
        }
    }

    /**
     * Empty step that gives the chain a link from 40 to 41; without a migration for that pair Room
     * finds no path across that version.
     */
    private val MIGRATION_40_41 = object : Migration(40, 41) {
        override fun migrate(db: SupportSQLiteDatabase) {
        }
    }

    /**
     * Rebuilds kid_records by create, copy, drop, rename, the usual SQLite way to change a
     * definition that ALTER TABLE cannot. The new definition has no foreign key to kid_tasks and
     * no column defaults, so afterwards deleting a task no longer cascades to its records and
     * inserts must give every NOT NULL column.
     */
    private val MIGRATION_41_42 = object : Migration(41, 42) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // 重建 kid_records 表
            db.execSQL("CREATE TABLE IF NOT EXISTS `kid_records_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `date` TEXT NOT NULL, `status` INTEGER NOT NULL, `quality` INTEGER NOT NULL, `mood` INTEGER NOT NULL, `recordType` INTEGER NOT NULL, `score` INTEGER NOT NULL, `photoPath` TEXT, `note` TEXT NOT NULL, `reaction` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `approvedAt` INTEGER, `approvedBy` INTEGER, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
            // Explicit column lists on both sides match values by name, not position; the old
            // table holds recordType, note, reaction, updatedAt and deleted in the order earlier
            // steps appended them. ids are copied unchanged, so other tables' values naming
            // kid_records ids still point to the same rows.
            db.execSQL("INSERT INTO `kid_records_new` (`id`, `taskId`, `memberId`, `date`, `status`, `quality`, `mood`, `recordType`, `score`, `photoPath`, `note`, `reaction`, `createdAt`, `approvedAt`, `approvedBy`, `updatedAt`, `deleted`) SELECT `id`, `taskId`, `memberId`, `date`, `status`, `quality`, `mood`, `recordType`, `score`, `photoPath`, `note`, `reaction`, `createdAt`, `approvedAt`, `approvedBy`, `updatedAt`, `deleted` FROM `kid_records`")
            // Dropping the old table also drops its indexes, which is why they are recreated after
            // the rename.
            db.execSQL("DROP TABLE `kid_records`")
            db.execSQL("ALTER TABLE `kid_records_new` RENAME TO `kid_records`")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_kid_records_memberId_date` ON `kid_records` (`memberId`, `date`)")
            // The copied rows came from a table already under this same unique key, so creating
            // the index cannot meet duplicates.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_kid_records_taskId_memberId_date_recordType` ON `kid_records` (`taskId`, `memberId`, `date`, `recordType`)")
        }
    }

    /**
     * Deduplicates kid_sync_map in two passes before adding two unique indexes, since either
     * CREATE UNIQUE INDEX would fail on existing duplicates; each pass keeps the smallest id per
     * group.
     */
    private val MIGRATION_42_43 = object : Migration(42, 43) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // 清理重复行，保留每组最小 id
            db.execSQL("DELETE FROM kid_sync_map WHERE id NOT IN (SELECT MIN(id) FROM kid_sync_map GROUP BY tbl, localId)")
            // Runs on the rows the first pass kept and only deletes, so (tbl, localId) stays
            // unique. Example: ids 1 (users, 7, a), 2 (users, 7, b), 3 (users, 8, a): the first
            // pass drops 2, this pass drops 3, leaving 1.
            db.execSQL("DELETE FROM kid_sync_map WHERE id NOT IN (SELECT MIN(id) FROM kid_sync_map GROUP BY tbl, syncId)")
            // After both passes these indexes accept the data; later plain inserts that repeat a
            // (tbl, localId) or (tbl, syncId) pair fail.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_kid_sync_map_tbl_localId` ON `kid_sync_map` (`tbl`, `localId`)")
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_kid_sync_map_tbl_syncId` ON `kid_sync_map` (`tbl`, `syncId`)")
        }
    }

    private val MIGRATION_43_44 = object : Migration(43, 44) {
        override fun migrate(db: SupportSQLiteDatabase) {
            try { db.execSQL("ALTER TABLE todos ADD COLUMN snoozedUntil INTEGER") } catch (_: Exception) {}
        }
    }

    /** 所有迁移的完整列表，按版本顺序排列。Room 在升级时逐步执行链中迁移。 */
    val ALL: Array<Migration> = arrayOf(
        MIGRATION_1_2,
        MIGRATION_2_3,
        MIGRATION_3_4,
        MIGRATION_4_5,
        MIGRATION_5_6,
        MIGRATION_6_7,
        MIGRATION_7_8,
        MIGRATION_8_9,
        MIGRATION_9_10,
        MIGRATION_10_11,
        MIGRATION_11_12,
        MIGRATION_12_13,
        MIGRATION_13_14,
        MIGRATION_14_15,
        MIGRATION_15_16,
        MIGRATION_16_17,
        MIGRATION_17_18,
        MIGRATION_18_19,
        MIGRATION_19_20,
        MIGRATION_20_21,
        MIGRATION_21_22,
        MIGRATION_22_23,
        MIGRATION_23_24,
        MIGRATION_24_25,
        MIGRATION_25_26,
        MIGRATION_26_27,
        MIGRATION_27_28,
        MIGRATION_28_29,
        MIGRATION_29_30,
        MIGRATION_30_31,
        MIGRATION_31_32,
        MIGRATION_32_33,
        MIGRATION_33_34,
        MIGRATION_34_35,
        MIGRATION_35_36,
        MIGRATION_36_37,
        MIGRATION_37_38,
        MIGRATION_38_39,
        MIGRATION_39_40,
        MIGRATION_40_41,
        MIGRATION_41_42,
        MIGRATION_42_43,
        MIGRATION_43_44,
    )
}
