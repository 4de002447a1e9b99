/*
 * Checks KidDao's family, member, task, savings and score queries and KidSyncMapDao's id mapping,
 * each on a fresh database per test. Rows are chained by the ids that each insert returns.
 */
package com.norrano.zltx.data.local

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KidDaoTest {
    private val db = inMemoryDatabase()
    private val kid = db.kidDao()

    @After fun close() = db.close()

    @Test
    fun membersTasksAndSavingsFollowTheirActiveFlags() = runBlocking {
        val family = kid.insertFamily(KidFamilyEntity(familyCode = "ABC"))
        val child = kid.insertMember(KidMemberEntity(familyId = family, name = "Mia", role = "child"))
        val parent = kid.insertMember(KidMemberEntity(familyId = family, name = "Dad", role = "parent"))
        // getChildren returns only the member whose role is child.
        assertEquals(listOf("Mia"), kid.getChildren(family).first().map { it.name })
        kid.softDeleteMember(parent, 5L)
        // The soft-deleted parent drops out of the active members.
        assertEquals(listOf("Mia"), kid.getActiveMembers(family).first().map { it.name })

        kid.insertTask(KidTaskEntity(familyId = family, memberId = child, name = "b", icon = "", orderIndex = 2))
        kid.insertTask(KidTaskEntity(familyId = family, memberId = child, name = "a", icon = "", orderIndex = 1))
        kid.insertTask(KidTaskEntity(familyId = family, memberId = child, name = "off", icon = "", isActive = false))
        // The inactive task is excluded, and the rest follow orderIndex: a (1) before b (2).
        assertEquals(listOf("a", "b"), kid.getFamilyActiveTasks(family).first().map { it.name })

        val savings = kid.insertSavings(KidSavingsEntity(familyId = family, memberId = child, rewardId = 1, targetScore = 50))
        assertEquals(savings, kid.getActiveSavings(child)?.id)
        kid.markSavingsAchieved(savings, 9L)
        // Once the savings goal is marked achieved, no active savings remain for the child.
        assertNull(kid.getActiveSavings(child))
    }

    @Test
    fun syncMapReplacesTheRowOfTheSameSyncId() = runBlocking {
        val map = db.kidSyncMapDao()
        map.insert(KidSyncMapEntity(tbl = "kid_tasks", localId = 1, syncId = "s1", serverId = 0, familyId = 4))
        // Same tbl and syncId s1 as the row above, so this row replaces it.
        map.insert(KidSyncMapEntity(tbl = "kid_tasks", localId = 2, syncId = "s1", serverId = 0, familyId = 4))
        map.updateSyncMapServerId("kid_tasks", "s1", 77)
        assertEquals(2L, map.getLocalIdByServerId("kid_tasks", 77))
        // Local id 1 lost its row in that replacement, so only local id 2 maps to server id 77.
        assertNull(map.getSyncIdByLocalId("kid_tasks", 1))

        // Clearing by table and family removes the remaining s1 row.
        map.clearSyncMapByFamily("kid_tasks", 4)
        assertNull(map.getLocalIdBySyncId("kid_tasks", "s1"))
    }

    @Test
    fun totalScoreDeductsAnApprovedRedemptionOnce() = runBlocking {
        kid.insertRecord(KidRecordEntity(taskId = 1, memberId = 3, date = "2026-01-05", status = 2, score = 6))
        // A redemption record of −6 with a redemption-request note, approved (status 2), against a
        // task record of +6 for the same member.
        kid.insertRecord(KidRecordEntity(taskId = 0, memberId = 3, date = "2026-01-05", status = 2, score = -6, note = "🎁 申请兑换：买新书（6分）"))
        // 6 − 6 = 0, so the redemption is deducted once. Deducting it again would give −6.
        assertEquals(0, kid.getTotalScore(3))
    }
}
