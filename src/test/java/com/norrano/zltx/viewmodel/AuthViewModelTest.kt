/*
 * Tests AuthViewModel and UserRepository against StandIn. Registering and then logging in through
 * the view model stores the whole session in tokenManager's prefs, while a wrong password fails
 * with the server's message and stores no token.
 */
package com.norrano.zltx.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import auth.TokenManager
import com.norrano.zltx.data.remote.StandIn
import com.norrano.zltx.data.repository.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val tokenManager = TokenManager(app)
    private val standIn = StandIn(tokenManager)
    private val repository = UserRepository(standIn.api, tokenManager)

    @After
    fun stop() = standIn.close()

    /** Runs the main looper until the view model's call has come back. */
    private fun AuthViewModel.settle() {
        // Ten-second cap: if isLoading never clears, the loop ends and the assertions after it
        // fail instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives the call's background work time to finish between looper runs.
            Thread.sleep(20)
        } while (isLoading && System.currentTimeMillis() < end)
    }

    @Test
    fun registerThenLoginStoresTheSession() {
        val vm = AuthViewModel(app, repository, standIn.api)
        vm.registerUsername = "alice"
        vm.registerPassword = "abc123"
        vm.registerConfirmPwd = "abc123"
        vm.submitRegisterSimple()
        vm.settle()
        assertEquals("alice", vm.loginResult?.username)

        // Logout and resetAll clear the registration's session and view model state, so the stored
        // values checked below come from login alone.
        repository.logout()
        vm.resetAll()
        vm.login("alice", "abc123")
        vm.settle()

        val user = vm.loginResult
        assertNotNull(user)
        val prefs = tokenManager.prefs
        assertEquals(user!!.id, prefs.getLong("user_id", 0L))
        assertEquals("alice", prefs.getString("username", null))
        assertEquals(user.uid, prefs.getString("user_uid", null))
        assertNotNull(prefs.getString("jwt_token", null))
        assertNotNull(prefs.getString("refresh_token", null))
        // The default is true, so a missing is_vip key fails this check just as a stored true
        // would.
        assertFalse(prefs.getBoolean("is_vip", true))
        assertTrue(repository.isLoggedIn())
    }

    @Test
    fun wrongPasswordIsRefusedAndNoSessionIsKept() = runBlocking {
        assertTrue(repository.registerSimple("bob", "abc123").isSuccess)
        repository.logout()

        val result = repository.login("bob", "abc124")

        assertTrue(result.isFailure)
        assertEquals("用户名或密码错误", result.exceptionOrNull()?.message)
        // No token is stored after the failed login, since logout cleared the one left by
        // registerSimple.
        assertNull(tokenManager.prefs.getString("jwt_token", null))
    }
}
