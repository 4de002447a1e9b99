/*
 * Checks that DatabaseMigrations.ALL carries an old database file up to the current AppDatabase
 * schema without losing rows. rewind() lets Room build the current schema in a file, then reopens
 * it with plain SQLiteDatabase to reshape one table and lower user_version. The next open()
 * therefore sees an old version and runs the migrations from there. Each test opens the file
 * through Room and reads the surviving row back through a DAO.
 */
package com.norrano.zltx.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseMigrationsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * allowMainThreadQueries lets the DAO calls run inside runBlocking on the test thread.
     */
    private fun open() = Room.databaseBuilder(context, AppDatabase::class.java, "migration_test.db")
        .addMigrations(*DatabaseMigrations.ALL).allowMainThreadQueries().build()

    /** Builds the current file, then runs [sql] on it and marks it as [version]. */
    private fun rewind(version: Int, vararg sql: String) {
        // Touching writableDatabase makes Room create or migrate the file before it is closed and
        // edited by hand.
        open().apply { openHelper.writableDatabase; close() }
        SQLiteDatabase.openDatabase(context.getDatabasePath("migration_test.db").path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            sql.forEach(::execSQL)
            // user_version is what Room reads on the next open to decide which migrations to run.
            this.version = version
            close()
        }
    }

    @Test
    fun version43FileUpgradesToTheCurrentSchemaAndKeepsItsTodos() = runBlocking {
        // Turn the file back into version 43: todos without snoozedUntil, one row in it.
        rewind(
            43,
            "DROP TABLE todos",
            "CREATE TABLE `todos` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `dueDate` TEXT, `dueTime` TEXT, `priority` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `repeatRule` INTEGER NOT NULL, `repeatDaysMask` INTEGER NOT NULL, `repeatOrdinal` INTEGER NOT NULL, `repeatWeekday` INTEGER NOT NULL, `repeatInterval` INTEGER NOT NULL, `repeatEndDate` TEXT, `isLastDay` INTEGER NOT NULL, `reminderTime` TEXT, `isCompleted` INTEGER NOT NULL, `completedAt` INTEGER, `isLunar` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "INSERT INTO todos VALUES ('t1', 'kept', '', NULL, NULL, 1, 0, 0, 0, 0, 0, 0, NULL, 0, NULL, 0, NULL, 0, 0, 1, 1, 0)",
        )
        val db = open()
        assertEquals(listOf("kept"), db.todoDao().getAllSync().map { it.title })
        db.close()
    }

    @Test
    fun version41KidRecordsKeepTheirValuesThroughTheRebuild() = runBlocking {
        // Turn kid_records back into version 41: columns in the order the earlier steps added them.
        rewind(
            41,
            "DROP TABLE kid_records",
            "CREATE TABLE kid_records (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, taskId INTEGER NOT NULL, memberId INTEGER NOT NULL, date TEXT NOT NULL, status INTEGER NOT NULL, quality INTEGER NOT NULL, mood INTEGER NOT NULL, score INTEGER NOT NULL, photoPath TEXT, createdAt INTEGER NOT NULL, approvedAt INTEGER, approvedBy INTEGER, note TEXT NOT NULL DEFAULT '', recordType INTEGER NOT NULL DEFAULT 0, reaction TEXT NOT NULL DEFAULT '', updatedAt INTEGER NOT NULL DEFAULT 0, deleted INTEGER NOT NULL DEFAULT 0)",
            "INSERT INTO kid_records (taskId, memberId, date, status, quality, mood, score, createdAt, note) VALUES (1, 2, '2026-01-05', 1, 0, 0, 4, 100, '读完了')",
        )
        // AUTOINCREMENT gives the single inserted row id 1. The rebuild must carry score 4, the
        // note and createdAt 100 into their columns in the new order. A copy by column position
        // would mix them up and fail the Triple check.
        val db = open()
        val record = db.kidDao().getRecordById(1)!!
        assertEquals(Triple(4, "读完了", 100L), Triple(record.score, record.note, record.createdAt))
        db.close()
    }
}
