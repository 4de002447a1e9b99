/*
 * Checks against StandIn that confirming a payment order does not make the user VIP. A yearly
 * order is created through ApiService, and UserRepository.confirmPayment must fail. After a
 * profile refresh, TokenManager's is_vip preference must still hold false.
 */
package com.norrano.zltx.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import auth.TokenManager
import com.norrano.zltx.data.remote.PayRequest
import com.norrano.zltx.data.remote.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentTest {
    private val tokenManager = TokenManager(ApplicationProvider.getApplicationContext<Context>())
    private val standIn = StandIn(tokenManager)
    private val users = UserRepository(standIn.api, tokenManager)

    @After
    fun stop() = standIn.close()

    @Test
    fun confirmingAnOrderNeverGrantsVip() = runBlocking {
        assertTrue(users.registerSimple("frank", "abc123").isSuccess)
        // The trade number comes straight from the create-order response.
        val tradeNo = standIn.api.createPayOrder(PayRequest(planType = "yearly")).body()!!.data!!.tradeNo

        assertTrue(users.confirmPayment(tradeNo).isFailure)
        assertTrue(users.getProfile().isSuccess)
        // The default of true means the key must be present and false, not merely absent.
        assertFalse(tokenManager.prefs.getBoolean("is_vip", true))
    }
}
