package com.norrano.zltx.data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrano.zltx.DatabaseModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseModuleTest {

    @Test
    fun appDatabaseOpensValidatedAndIsSharedWithTheReceivers() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = DatabaseModule.provideDatabase(context)
        assertSame(db, com.norrano.eventplanner.DatabaseHolder.getDatabase(context))
        // Opening the file runs createAllTables and the schema check of every table.
        db.todoDao().insert(TodoEntity(id = "t1", title = "Buy milk", dueDate = "2026-01-02"))
        db.todoDao().updateCompletion("t1", true, 1_000L)
        assertEquals(listOf("t1"), db.todoDao().getAllCompleted().first().map { it.id })
        // Left open: it is the process's one database, which later tests' receivers use too.
    }
}
