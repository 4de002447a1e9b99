/*
 * Checks the two OkHttp interceptors from the outside by driving UserRepository and ApiService
 * through StandIn. The first test checks which requests carry the bearer token. The second checks
 * how a 403 refusal clears the VIP flags stored on the device. Assertions read the requests
 * StandIn recorded on the wire and TokenManager's shared preferences.
 */
package com.norrano.zltx.data.remote

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import auth.TokenManager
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterceptorsTest {
    private val tokenManager = TokenManager(ApplicationProvider.getApplicationContext<Context>())
    private val standIn = StandIn(tokenManager)
    private val repository = UserRepository(standIn.api, tokenManager)

    @After
    fun stop() = standIn.close()

    @Test
    fun tokenGoesWithUserCallsButNotWithAuthCalls() = runBlocking {
        assertTrue(repository.registerSimple("carol", "abc123").isSuccess)
        // Registration leaves the JWT under jwt_token, which is read back to compare with the
        // header that was sent.
        val token = tokenManager.prefs.getString("jwt_token", null)

        assertEquals(0, standIn.api.getProfile().body()?.code)
        assertTrue(repository.login("carol", "abc123").isSuccess)

        // Maps each sent path to its Authorization header. A later request to the same path would
        // overwrite an earlier one.
        val auth = standIn.sent.associate { it.url.encodedPath to it.header("Authorization") }
        assertEquals("Bearer $token", auth["/v1/user/profile"])
        // The login request goes out without Authorization even though a token is already stored.
        assertNull(auth["/v1/auth/login"])
    }

    @Test
    fun vipRefusalFromTheServerClearsLocalVip() = runBlocking {
        assertTrue(repository.registerSimple("dave", "abc123").isSuccess)
        // The device still believes in a VIP the server no longer grants.
        tokenManager.saveVipStatus("2099-12-31", true)

        val response = standIn.api.getBackup()

        assertEquals(403, response.code())
        // The default of true means a removed key would fail this check, so is_vip must be stored
        // as false. For vip_expire_date, either a removed key or a null value passes.
        assertFalse(tokenManager.prefs.getBoolean("is_vip", true))
        assertNull(tokenManager.prefs.getString("vip_expire_date", null))
    }
}
