package com.norrano.zltx.data.remote

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import auth.TokenManager
import com.norrano.zltx.data.local.AppDatabase
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.data.local.inMemoryDatabase
import com.norrano.zltx.data.repository.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val tokenManager = TokenManager(context)
    private val standIn = StandIn(tokenManager)
    private val users = UserRepository(standIn.api, tokenManager)

    @After
    fun stop() = standIn.close()

    /** SyncRepository as the Hilt component builds it, on [db]. */
    private fun syncRepository(db: AppDatabase) = SyncRepository(
        standIn.api, db.todoDao(), db.simpleTodoDao(), db.habitDao(), db.giftDao(), db.timeCapsuleDao(),
        db.shiftGroupDao(), db.shiftDefinitionDao(), db.shiftMemberDao(), db.shiftRecordDao(),
        db.shiftPatternDao(), db.eventDao(), db.categoryDao(), db.userActionLogDao(), db, context,
    )

    @Test
    fun aPushedTodoComesBackOnASecondFreshInstall() = runBlocking {
        // Install A: a new account writes a todo and syncs.
        assertTrue(users.registerSimple("erin", "abc123").isSuccess)
        val dbA = inMemoryDatabase()
        val syncA = syncRepository(dbA)
        dbA.todoDao().insert(TodoEntity(id = "t1", title = "Buy milk", dueDate = "2026-01-02", priority = 2))
        syncA.markDirty("todos")
        val pushed = syncA.sync()
        assertEquals(pushed.lastError, SyncState.IDLE, pushed.state)
        dbA.close()

        // Install B: nothing kept on the device, the same account logs in and syncs.
        users.logout()
        context.getSharedPreferences("sync_prefs", Context.MODE_PRIVATE).edit().clear().commit()
        assertTrue(users.login("erin", "abc123").isSuccess)
        val dbB = inMemoryDatabase()
        val status = syncRepository(dbB).sync()

        assertEquals(status.lastError, SyncState.IDLE, status.state)
        val todo = dbB.todoDao().getById("t1")!!
        assertEquals("Buy milk", todo.title)
        assertEquals("2026-01-02", todo.dueDate)
        assertEquals(2, todo.priority)
        dbB.close()
    }
}
