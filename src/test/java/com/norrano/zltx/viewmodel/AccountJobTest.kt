/*
 * Runs account flows end to end: the register form, login on a new install that pulls the
 * account's server data, a nickname change, message read state and feedback. The view models, the
 * repositories and StandIn all share one TokenManager, so a session stored by one of them is seen
 * by the rest. The in-memory database and StandIn are closed after every test.
 */
package com.norrano.zltx.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ui.screens.RegisterSubmitAction
import auth.TokenManager
import com.norrano.zltx.data.local.EventEntity
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.data.local.inMemoryDatabase
import com.norrano.zltx.data.remote.StandIn
import com.norrano.zltx.data.repository.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Account jobs through MainViewModel (and AuthViewModel where the screens use it) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val tokenManager = TokenManager(app)
    private val standIn = StandIn(tokenManager)
    private val db = inMemoryDatabase()
    /**
     * Every call builds a new MainViewModel on the same database, api and tokens, so a test can
     * check what a fresh instance sees, as after logout.
     */
    private fun mainViewModel() = mainViewModel(db, standIn.api, tokens = tokenManager)

    @After
    fun stop() {
        standIn.close()
        db.close()
    }

    /**
     * registerSimple also leaves a session in tokenManager, and the nickname, message and feedback
     * tests rely on it without logging in.
     */
    private fun register(name: String) = runBlocking {
        assertTrue(UserRepository(standIn.api, tokenManager).registerSimple(name, "abc123").isSuccess)
    }

    @Test
    fun registerFormLogsInAndLogoutEndsTheSession() {
        val auth = AuthViewModel(app, UserRepository(standIn.api, tokenManager), standIn.api)
        val main = mainViewModel()
        auth.registerUsername = "grace"
        auth.registerPassword = "abc123"
        auth.registerConfirmPwd = "abc123"
        auth.registerEmail = "grace@example.com"
        // RegisterSubmitAction returns the form's submit action, which is invoked at once with the
        // fields set above.
        RegisterSubmitAction(auth)()
        settle { !auth.isLoading }
        // MainViewModel gets the registered user only through this login call, fed with the form's
        // loginResult.
        main.login(auth.loginResult!!)

        assertTrue(main.isLoggedIn)
        assertEquals("grace", main.currentUser.value?.username)
        assertFalse(main.currentUser.value!!.isVip)

        main.logout()
        assertFalse(main.isLoggedIn)
        // Logout must clear the stored jwt_token, and a MainViewModel built afterwards starts with
        // no current user.
        assertNull(tokenManager.prefs.getString("jwt_token", null))
        assertNull(mainViewModel().currentUser.value)
    }

    @Test
    fun loginOnANewInstallPullsTheUsersEventsAndTodos() = runBlocking {
        register("kate")
        // Another install of the account has put an event and a todo on the server.
        val other = inMemoryDatabase()
        other.eventDao().insert(EventEntity(title = "妈妈生日", targetDate = "2026-12-26"))
        other.todoDao().insert(TodoEntity(title = "买蛋糕"))
        syncRepository(standIn.api, other, app).apply { sync(); resetTimestamps() }
        other.close()
        val user = UserRepository(standIn.api, tokenManager).login("kate", "abc123").getOrThrow()
        val main = mainViewModel()
        // Waiting for dataLoaded first makes the empty events check test the new install's
        // finished load, not a load still running.
        settle { main.dataLoaded.value }
        assertTrue(main.events.value.isEmpty())

        main.login(user)
        settle { main.events.value.any { it.title == "妈妈生日" } }
        main.refreshAllTodoData() // as the todo tab does when it opens
        assertEquals(listOf("买蛋糕"), main.todos.value.map { it.title })
    }

    @Test
    fun nicknameUpdateShowsAfterProfileRefreshAndOverlongOneIsRefused() {
        register("heidi")
        val auth = AuthViewModel(app, UserRepository(standIn.api, tokenManager), standIn.api)
        val main = mainViewModel()

        auth.updateNickname("小海")
        settle { auth.updateUsernameResult != null }
        assertEquals(true, auth.updateUsernameResult)
        // main shows the new nickname only after refreshProfile fetches the profile again.
        main.refreshProfile()
        settle { main.currentUser.value?.nickname == "小海" }
        assertEquals("小海", main.currentUser.value?.nickname)

        // Reset here so the null check below proves that the refused nickname produced no result.
        auth.updateUsernameResult = null
        // Ten characters, one over the limit of nine; the refusal is already in accountError with
        // no wait.
        auth.updateNickname("一二三四五六七八九十")
        assertEquals("昵称不能超过9个字", auth.accountError)
        assertNull(auth.updateUsernameResult)
    }

    @Test
    fun messageIsMarkedReadInTheCacheAndOnTheServer() = runBlocking {
        register("ivan")
        val main = mainViewModel()

        val welcome = main.getMessages().single()
        assertFalse(welcome.isRead)
        // markMessageAsRead changes only cachedMessages, so the server's copy stays unread until
        // markMessageReadOnServer is called.
        main.markMessageAsRead(welcome.id)
        assertTrue(main.cachedMessages.single().isRead)
        assertFalse(standIn.api.getMessages().body()!!.data!!.single().isRead)

        main.markMessageReadOnServer(welcome.id)
        assertTrue(main.getMessages().single().isRead)
    }

    @Test
    fun feedbackIsSentAndBlankContentComesBackWithTheServersReason() = runBlocking {
        register("judy")
        val main = mainViewModel()

        // submitFeedback returns success paired with a message that is empty on success; the blank
        // content below gives false with the server's reason.
        assertEquals(true to "", main.submitFeedback("建议", "待办", "希望支持子任务", "judy@example.com"))
        assertEquals(false to "反馈内容不能为空", main.submitFeedback("建议", "", " ", ""))
    }
}
