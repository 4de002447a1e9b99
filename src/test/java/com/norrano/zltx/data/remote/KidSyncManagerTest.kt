/*
 * Tests KidSyncManager's incremental sync of kid rewards against two java.lang.reflect.Proxy
 * objects, one for KidDao and one for ApiService, plus MapDao, a list-backed KidSyncMapDao. The
 * proxies record each pull and push in calls and capture pushed requests and inserted rewards.
 * Pull answers either with a configurable HTTP error or with a JSON body carrying serverTime and
 * one reward. The tests check the call order, the sync-id mappings written for pulled and pushed
 * rows, and when the lastSyncAt cursor moves and persists.
 */
package com.norrano.zltx.data.remote

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.data.local.KidSyncMapDao
import com.norrano.zltx.data.local.KidSyncMapEntity
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KidSyncManagerTest {

    /**
     * Rows are keyed by table and sync id. insert first drops any row with the same pair, so
     * inserting again replaces the row. Each lookup returns the first match or null.
     */
    private class MapDao : KidSyncMapDao {
        val rows = mutableListOf<KidSyncMapEntity>()
        override suspend fun insert(map: KidSyncMapEntity) { rows.removeAll { it.tbl == map.tbl && it.syncId == map.syncId }; rows += map }
        override suspend fun getLocalIdBySyncId(tbl: String, syncId: String) = rows.firstOrNull { it.tbl == tbl && it.syncId == syncId }?.localId
        override suspend fun getSyncIdByLocalId(tbl: String, localId: Long) = rows.firstOrNull { it.tbl == tbl && it.localId == localId }?.syncId
        override suspend fun getLocalIdByServerId(tbl: String, serverId: Long) = rows.firstOrNull { it.tbl == tbl && it.serverId == serverId }?.localId
        override suspend fun clearSyncMapByFamily(tbl: String, familyId: Long) { rows.removeAll { it.tbl == tbl && it.familyId == familyId } }
        override suspend fun clearSyncMapAll() = rows.clear()
        /**
         * Rewrites every row matching table and sync id with the new server id. With no match, the
         * rows are left unchanged.
         */
        override suspend fun updateSyncMapServerId(tbl: String, syncId: String, serverId: Long) {
            rows.replaceAll { if (it.tbl == tbl && it.syncId == syncId) it.copy(serverId = serverId) else it }
        }
    }

    /**
     * These fields are shared by both proxies and read by the tests. They are mutable so a test
     * can change the pull status or server time before syncing.
     */
    private val calls = mutableListOf<String>()
    private val pushed = mutableListOf<KidSyncPushRequest>()
    private val insertedRewards = mutableListOf<KidRewardEntity>()
    private var pullCode = 200
    private var serverTime = 4000000000000L
    private val localReward = KidRewardEntity(id = 5, familyId = 1, memberId = 3, name = "买新书", cost = 60)

    /** KidDao answering from memory: one local reward to push, and inserts of pulled rewards get id 42. */
    private val kidDao = Proxy.newProxyInstance(KidDao::class.java.classLoader, arrayOf(KidDao::class.java)) { _, m, args ->
        when {
            // Every pulled reward is recorded and gets local id 42, which the map rows are then
            // expected to hold.
            m.name == "insertReward" -> { insertedRewards += args[0] as KidRewardEntity; 42L }
            // Both the changed-since and the full reward reads return the one local reward with id
            // 5, so each sync has a row to push.
            m.name == "getRewardsChangedSince" || m.name == "getAllRewardsSync" -> listOf(localReward)
            // Other list reads come back empty, so only rewards carry data.
            m.name.endsWith("Sync") || m.name.endsWith("ChangedSince") -> emptyList<Any>()
            else -> null
        }
    } as KidDao

    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, m, args ->
        when (m.name) {
            "kidSyncPull" -> {
                calls += "pull"
                // Any status other than 200 yields an error response with an empty body and no
                // media type.
                if (pullCode != 200) Response.error<Any>(pullCode, "".toResponseBody(null))
                else Response.success(
                    """{"code":0,"data":{"serverTime":$serverTime,"kid_rewards":[{"id":7,"sync_id":"s-7","familyId":1,"memberId":3,"name":"吃冰淇淋","cost":50}]}}"""
                        .toResponseBody("application/json".toMediaType())
                )
            }
            "kidSyncPush" -> {
                calls += "push"
                pushed += args[0] as KidSyncPushRequest
                // Reads the sync id of the first pushed reward row and answers with a map entry
                // giving it server id 900. The manager can then write 900 back against that sync
                // id.
                val syncId = (args[0] as KidSyncPushRequest).tables["kid_rewards"]!!.first()["sync_id"]!!.let { (it as JsonPrimitive).content }
                Response.success(ApiResponse(data = KidSyncResponse(map = listOf(KidSyncMapDto("kid_rewards", syncId, 900)))))
            }
            else -> null
        }
    } as ApiService

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun firstSyncPullsThenPushesAndLaterSyncsPushFirst() = runBlocking {
        val mapDao = MapDao()
        val manager = KidSyncManager(kidDao, mapDao, context)
        // A fresh manager starts from cursor 0, the first-sync case.
        assertEquals(0L, manager.lastSyncAt)

        assertTrue(manager.incrementalSync(api, 1L, System.currentTimeMillis()).isSuccess)
        assertEquals(listOf("pull", "push"), calls)
        // The pulled reward is stored without its remote id and mapped by its sync id.
        assertEquals(0L, insertedRewards.single().id)
        // The reward pulled as remote id 7 is reachable both by its sync id s-7 and by its remote
        // id 7, and both resolve to local id 42.
        assertEquals("吃冰淇淋", insertedRewards.single().name)
        assertEquals(42L, mapDao.getLocalIdBySyncId("kid_rewards", "s-7"))
        assertEquals(42L, mapDao.getLocalIdByServerId("kid_rewards", 7))
        // The local reward is pushed without its id, with a sync id whose server id is written back.
        val row = pushed.single().tables["kid_rewards"]!!.single()
        // The pushed row has no id key, so local id 5 never reaches the server.
        assertTrue("id" !in row)
        // Server id 900 from the push response resolves back to local id 5.
        assertEquals(5L, mapDao.getLocalIdByServerId("kid_rewards", 900))
        // The cursor takes the server time, is persisted, and the next sync pushes first.
        assertEquals(4000000000000L, manager.lastSyncAt)
        // A second manager on the same context reads the same cursor, so the value is stored
        // beyond the instance.
        assertEquals(4000000000000L, KidSyncManager(kidDao, mapDao, context).lastSyncAt)
        assertTrue(manager.incrementalSync(api, 1L, System.currentTimeMillis()).isSuccess)
        // With a non-zero cursor, the second sync pushes before it pulls.
        assertEquals(listOf("pull", "push", "push", "pull"), calls)
    }

    @Test
    fun failedPullLeavesCursorAndPushesNothing() = runBlocking {
        // Pull answers 500, so the first sync fails before it reaches push.
        pullCode = 500
        val manager = KidSyncManager(kidDao, MapDao(), context)
        manager.lastSyncAt = 0L
        val result = manager.incrementalSync(api, 1L, System.currentTimeMillis())
        assertTrue(result.isFailure)
        // The failure message must begin with the first-pull prefix.
        assertTrue(result.exceptionOrNull()!!.message!!.startsWith("首次拉失败"))
        assertEquals(listOf("pull"), calls)
        // After the failed pull, the cursor is still 0.
        assertEquals(0L, manager.lastSyncAt)
    }

    @Test
    fun firstSyncOnADeviceAheadOfTheServerTakesTheServerTime() = runBlocking {
        // Server time 1000 is far behind the device clock passed to incrementalSync, and the
        // cursor still takes 1000, not the device time.
        serverTime = 1000L
        val manager = KidSyncManager(kidDao, MapDao(), context)
        manager.lastSyncAt = 0L
        assertTrue(manager.incrementalSync(api, 1L, System.currentTimeMillis()).isSuccess)
        assertEquals(1000L, manager.lastSyncAt)
    }
}
