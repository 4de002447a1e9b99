package com.norrano.zltx.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.inMemoryDatabase
import com.norrano.zltx.data.remote.ApiService
import com.norrano.zltx.data.remote.KidSyncManager
import com.norrano.zltx.data.remote.SyncRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KidViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = inMemoryDatabase()
    private val kidDao = db.kidDao()
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, m, _ ->
        error("unexpected ${m.name}")
    } as ApiService
    private val vm = KidViewModel(
        kidDao,
        SyncRepository(api, db.todoDao(), db.simpleTodoDao(), db.habitDao(), db.giftDao(), db.timeCapsuleDao(),
            db.shiftGroupDao(), db.shiftDefinitionDao(), db.shiftMemberDao(), db.shiftRecordDao(), db.shiftPatternDao(),
            db.eventDao(), db.categoryDao(), db.userActionLogDao(), db, context),
        api, KidSyncManager(kidDao, db.kidSyncMapDao(), context), context,
    )

    private val store = androidx.lifecycle.ViewModelStore().apply { put("kid", vm) }

    // Clearing cancels the view model's loops so they do not run into the next test.
    @After fun close() { store.clear(); db.close() }

    /** Runs the main looper until the view model's coroutines (resumed from Room's threads) meet cond. */
    private fun settle(cond: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    @Test
    fun parentPinLocksAfterFiveWrongTriesAndResetClearsIt() {
        vm.setParentPin("1234")
        assertTrue(vm.hasParentPin)
        assertTrue(vm.verifyParentPin("1234"))
        repeat(5) { assertFalse(vm.verifyParentPin("0000")) }
        assertEquals(5, vm.getPinFailCount())
        assertTrue(vm.isPinLocked())
        assertTrue(vm.getPinLockRemainingSeconds() in 30..31)
        // The right PIN is refused while locked, and changing it needs the old one to verify.
        assertFalse(vm.verifyParentPin("1234"))
        assertFalse(vm.changeParentPin("1234", "5678"))
        vm.resetParentPin()
        assertFalse(vm.isPinLocked())
        assertFalse(vm.hasParentPin)
        assertFalse(vm.verifyParentPin("1234"))
    }

    @Test
    fun createdFamilyChildChecksInAndParentApprovesAndRedeems() = runBlocking {
        var code = ""
        vm.createFamily("Mia", 8, "妈妈") { code = it }
        settle { vm.selectedChildId.value != null }
        assertEquals(6, code.length)
        val childId = vm.selectedChildId.value!!
        assertEquals(listOf("Mia"), vm.children.value.map { it.name })

        vm.createTask("阅读", "📖", 4, "evening")
        settle { vm.tasks.value.isNotEmpty() }
        val task = vm.tasks.value.single()
        vm.checkIn(task.id, 3, "读完了", null)
        settle { runBlocking { kidDao.getRecord(task.id, childId, vm.getTodayDate()) } != null }
        val record = kidDao.getRecord(task.id, childId, vm.getTodayDate())!!
        assertEquals(1, record.status)
        assertEquals(4, record.score)

        // Quality 3 scores 1.5 times the task score (4 * 1.5 = 6) with no streak yet.
        vm.approveRecord(record.id, 3)
        settle { runBlocking { kidDao.getRecordById(record.id)!!.status } == 2 }
        assertEquals(6, kidDao.getRecordById(record.id)!!.score)
        assertEquals(3, kidDao.getRecordById(record.id)!!.quality)

        vm.createReward("买新书", 60, 0, 0, 0)
        settle { vm.rewards.value.any { it.name == "买新书" } }
        val reward = vm.rewards.value.first { it.name == "买新书" }
        val redeem = kidDao.insertRecord(KidRecordEntity(taskId = 0, memberId = childId, date = vm.getTodayDate(), status = 1, score = -60, note = "兑换 买新书"))
        vm.approveRewardRedemption(reward.id, redeem, "👍")
        settle { runBlocking { kidDao.getRecordById(redeem)!!.status } == 2 }
        assertEquals("👍", kidDao.getRecordById(redeem)!!.reaction)
        assertEquals(1, kidDao.getReward(reward.id)!!.redeemedCount)
    }
}
