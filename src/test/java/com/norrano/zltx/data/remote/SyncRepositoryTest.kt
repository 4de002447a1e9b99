package com.norrano.zltx.data.remote

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import auth.TokenManager
import com.google.gson.Gson
import com.norrano.zltx.data.local.AppDatabase
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.data.local.inMemoryDatabase
import com.norrano.zltx.data.repository.UserRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
    /**
     * Every database that device() builds is kept here so stop() can close them after the server.
     */
    private val databases = mutableListOf<AppDatabase>()

    @Before
    fun login() = runBlocking { assertTrue(UserRepository(standIn.api, tokenManager).registerSimple("erin", "abc123").isSuccess) }

    @After
    fun stop() {
        standIn.close()
        databases.forEach { it.close() }
    }

    /** One install: its own database and SyncRepository as the Hilt component builds it. */
    private fun device(api: ApiService = standIn.api): Pair<AppDatabase, SyncRepository> {
        val db = inMemoryDatabase().also { databases += it }
        return db to SyncRepository(api, db.todoDao(), db.simpleTodoDao(), db.habitDao(), db.giftDao(),
            db.timeCapsuleDao(), db.shiftGroupDao(), db.shiftDefinitionDao(), db.shiftMemberDao(), db.shiftRecordDao(),
            db.shiftPatternDao(), db.eventDao(), db.categoryDao(), db.userActionLogDao(), db, context)
    }

    /**
     * Counts the rows in each push by counting the quoted title key in the body. Splitting on it
     * gives one more piece than there are matches, so a body with 3 titles splits into 4 pieces,
     * minus 1 is 3.
     */
    private fun todoPushes() = standIn.sent.filter { it.method == "POST" && it.url.encodedPath == "/v1/todos/sync" }
        .map { req -> Buffer().also { req.body!!.writeTo(it) }.readUtf8().split("\"title\"").size - 1 }

    @Test
    fun rowsPushedFromOneDeviceArriveOnAnother() = runBlocking {
        val (dbA, repoA) = device()
        repeat(450) { dbA.todoDao().insert(TodoEntity(title = "todo $it")) }

        val status = repoA.sync()

        assertEquals(SyncState.IDLE, status.state)
        // The 450 rows went out in pushes of 200, 200 and 50.
        assertEquals(listOf(200, 200, 50), todoPushes())

        val (dbB, repoB) = device()
        repoB.resetTimestamps() // a fresh install: the shared test prefs start empty again
        repoB.sync()
        // The second install pulls all 450 rows.
        assertEquals(450, dbB.todoDao().getChangedSince(0).size)
        assertEquals("todo 7", dbB.todoDao().getChangedSince(0).single { it.id == dbA.todoDao().getChangedSince(0)[7].id }.title)
    }

    @Test
    fun laterSyncSendsOnlyChangedRowsAndPullsSinceTheLastPull() = runBlocking {
        val (db, repo) = device()
        repeat(3) { db.todoDao().insert(TodoEntity(title = "todo $it")) }
        repo.sync()
        // Clearing the wire log leaves only the second sync's requests to inspect.
        standIn.sent.clear()

        // Starting UNDISPATCHED subscribes the collector to dirtySignal right away, before
        // markDirty emits. A collector started later could miss that emission.
        val signal = async(start = CoroutineStart.UNDISPATCHED) { repo.dirtySignal.first() }
        val changed = db.todoDao().getChangedSince(0).first()
        // updatedAt is set 5 ms ahead of now so the edit counts as newer than the last sync.
        db.todoDao().insert(changed.copy(title = "edited", updatedAt = System.currentTimeMillis() + 5))
        repo.markDirty("todos")
        signal.await()
        // markDirty also appends a sync log entry with direction dirty.
        assertEquals("dirty", repo.getSyncLogs().last().direction)

        repo.sync()
        // Only the one edited row is pushed.
        assertEquals(listOf(1), todoPushes())
        // The follow-up pull carries a non-zero since, so it does not start again from 0.
        val since = standIn.sent.single { it.method == "GET" && it.url.encodedPath == "/v1/todos" }.url.queryParameter("since")!!
        assertTrue(since.toLong() > 0)
    }

    @Test
    fun aRowAnotherDeviceStoresWhileAPullRunsComesWithTheNextSync() = runBlocking {
        var during: (suspend () -> Unit)? = null
        // Delegates every call to StandIn's api except pullTodos. That one runs the one-shot
        // during hook after the server has answered, then clears it so the next sync's pull runs
        // plainly.
        val api = object : ApiService by standIn.api {
            override suspend fun pullTodos(since: Long) = standIn.api.pullTodos(since).also { during?.invoke(); during = null }
        }
        val (db, repo) = device(api)
        db.todoDao().insert(TodoEntity(title = "mine"))
        // The server has answered this pull when the other device's row lands, a moment later.
        during = {
            Thread.sleep(2)
            val row = Gson().toJson(mapOf("rows" to listOf(TodoEntity(id = "late", title = "theirs"))))
            standIn.api.syncTodos(row.toRequestBody("application/json".toMediaType()))
        }
        repo.sync()
        // A row stored after the pull has answered is not part of this sync.
        assertEquals(null, db.todoDao().getById("late"))

        repo.sync()
        // The next sync's pull brings the row, so the pull cursor did not skip past it.
        assertEquals("theirs", db.todoDao().getById("late")?.title)
    }
}
