/*
 * Exercises KidViewModel on an in-memory database: parent PIN lockout, family creation, task
 * submission, approval and rejection, rewards and savings, family messages and replies, badges,
 * mistake spot checks, and joining a family from a second install through StandIn. The helpers
 * chain together: familyWithTask creates a family and waits for its default tasks, createdTask
 * adds one more, and submitted stores a child's check-in and returns its record for a test to
 * approve or reject. Completion is awaited with settle conditions that read the view model's flows
 * or query kidDao directly. Some tests drive screen code, either through the compose rule or by
 * invoking the screens' action objects.
 */
package com.norrano.zltx.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.inMemoryDatabase
import com.norrano.zltx.data.remote.ApiService
import com.norrano.zltx.data.remote.KidSyncManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.ui.screens.TaskApprovalCardContent2
import auth.TokenManager
import com.norrano.zltx.data.remote.StandIn
import com.norrano.zltx.data.repository.UserRepository
import org.junit.After
import org.junit.Rule
import org.junit.rules.RuleChain
import android.content.ComponentName
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
    private val api = offline<ApiService>()
    /**
     * The view model shares kidDao with the assertions, so the tests read its writes straight from
     * the database.
     */
    private val vm = KidViewModel(kidDao, syncRepository(api, db, context), api, KidSyncManager(kidDao, db.kidSyncMapDao(), context), context)

    /**
     * Holding vm in a ViewModelStore lets store.clear() clear it at teardown; the second-install
     * test puts its own view models in the same store.
     */
    private val store = androidx.lifecycle.ViewModelStore().apply { put("kid", vm) }

    private val compose = createComposeRule()
    // The compose rule's host activity is the test manifest's, which this build does not merge: register it first.
    @get:Rule val rules: RuleChain = RuleChain.outerRule { base, _ ->
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        // The rule only registers the activity and returns base unchanged, so the compose rule
        // then runs with that activity available.
        base
    }.around(compose)

    // Clearing cancels the view model's loops so they do not run into the next test.
    // The in-memory database is left open: closing it raced the cancelled flows' own cleanup on Room's threads.
    @After fun close() = store.clear()

    @Test
    fun parentPinLocksAfterFiveWrongTriesAndResetClearsIt() {
        vm.setParentPin("1234")
        assertTrue(vm.hasParentPin)
        assertTrue(vm.verifyParentPin("1234"))
        // Five wrong tries each return false and leave the fail count at 5, which locks the PIN.
        repeat(5) { assertFalse(vm.verifyParentPin("0000")) }
        assertEquals(5, vm.getPinFailCount())
        assertTrue(vm.isPinLocked())
        // The lock lasts about 30 seconds, and the range allows for time passing between locking
        // and reading.
        assertTrue(vm.getPinLockRemainingSeconds() in 30..31)
        // The right PIN is refused while locked, and changing it needs the old one to verify.
        assertFalse(vm.verifyParentPin("1234"))
        assertFalse(vm.changeParentPin("1234", "5678"))
        // resetParentPin clears the lock and the PIN itself, so the old PIN no longer verifies.
        vm.resetParentPin()
        assertFalse(vm.isPinLocked())
        assertFalse(vm.hasParentPin)
        assertFalse(vm.verifyParentPin("1234"))
    }

    @Test
    fun createdFamilyChildChecksInAndParentApprovesAndRedeems() = runBlocking {
        var code = ""
        // The family code reaches the test only through the callback, so the wait covers it along
        // with the selected child.
        vm.createFamily("Mia", 8, "妈妈") { code = it }
        settle { vm.selectedChildId.value != null && code.isNotEmpty() }
        assertEquals(6, code.length)
        val childId = vm.selectedChildId.value!!
        assertEquals(listOf("Mia"), vm.children.value.map { it.name })
        // The created page's default tasks for an 8-year-old.
        settle { vm.tasks.value.size == 5 }
        assertEquals(listOf("按时起床", "整理书包", "阅读30分钟", "练琴/练习", "刷牙洗脸"), vm.tasks.value.map { it.name })

        val task = createdTask("阅读", "📖", 4)
        val record = submitted(task, childId, "读完了")
        // Status 1 is a submitted record, and its score is still the task's 4.
        assertEquals(1, record.status)
        assertEquals(4, record.score)
        // The parent's inbox lists the submitted (status 1) record.
        assertEquals(listOf(record.id), vm.getPendingRecords(vm.currentFamily.value!!.id).map { it.id })

        // Quality 3 scores 1.5 times the task score (4 * 1.5 = 6) with no streak yet.
        vm.approveRecord(record.id, 3)
        // Status 2 marks the record approved; its score and quality are read back from the
        // database.
        settle { runBlocking { kidDao.getRecordById(record.id)!!.status } == 2 }
        assertEquals(6, kidDao.getRecordById(record.id)!!.score)
        assertEquals(3, kidDao.getRecordById(record.id)!!.quality)

        vm.createReward("买新书", 6, 0, 0, 0)
        settle { vm.rewards.value.any { it.name == "买新书" } }
        val reward = vm.rewards.value.first { it.name == "买新书" }
        // Redeeming writes a request as a record with status 1, whose note names the reward and
        // its cost, and leaves it waiting for the parent.
        vm.redeemReward(childId, reward, context)
        settle { runBlocking { kidDao.getRewardRecords(childId) }.isNotEmpty() }
        val redeem = kidDao.getRewardRecords(childId).single()
        assertEquals("🎁 申请兑换：买新书（6分）", redeem.note)
        assertEquals(1, redeem.status)
        vm.approveRewardRedemption(reward.id, redeem.id, "👍")
        // Waits for billData to become Triple(6, 6, 0) after approval; the 6 points earned are all
        // spent on this 6-point reward.
        settle { vm.billData.value == Triple(6, 6, 0) }
        assertEquals("👍", kidDao.getRecordById(redeem.id)!!.reaction)
        assertEquals(1, kidDao.getReward(reward.id)!!.redeemedCount)
        // With the balance spent, a second request is refused and writes nothing.
        vm.redeemReward(childId, reward, context)
        // There is no state change to wait for here, so the looper is run, the test sleeps 200 ms
        // and runs it again before counting records.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, kidDao.getRewardRecords(childId).size)
    }

    /**
     * Creates the family and waits for its two members and its five default tasks, then adds a
     * 4-point task; returns the child id and that task.
     */
    private fun familyWithTask(): Pair<Long, KidTaskEntity> {
        vm.createFamily("Mia", 8, "妈妈") {}
        settle { vm.selectedChildId.value != null && vm.members.value.size == 2 && vm.tasks.value.size == 5 }
        return vm.selectedChildId.value!! to createdTask("阅读", "📖", 4)
    }

    /**
     * Adds an evening task and returns it once the tasks flow lists it by name.
     */
    private fun createdTask(name: String, icon: String, score: Int): KidTaskEntity {
        vm.createTask(name, icon, score, "evening")
        settle { vm.tasks.value.any { it.name == name } }
        return vm.tasks.value.first { it.name == name }
    }

    /** Submits [task] for the child as the check-in screen does; returns its record once stored. */
    private fun submitted(task: KidTaskEntity, childId: Long, note: String = ""): KidRecordEntity {
        vm.submitTask(task, 1, note, null)
        // The record is keyed by task, child and today's date, so it is looked up directly in the
        // database.
        settle { runBlocking { kidDao.getRecord(task.id, childId, vm.getTodayDate()) } != null }
        return runBlocking { kidDao.getRecord(task.id, childId, vm.getTodayDate())!! }
    }

    @Test
    fun rejectedTaskIsLoggedAndCanBeResubmitted() = runBlocking {
        val (childId, task) = familyWithTask()
        val record = submitted(task, childId)
        // Rejection sets status 3 and writes a log carrying the reason, which
        // getRejectedCountByTask then counts.
        vm.rejectRecordWithReason(record.id, "字太潦草")
        settle { runBlocking { kidDao.getRecordById(record.id)!!.status == 3 && kidDao.getLogsByTask(childId, task.id).first().isNotEmpty() } }
        assertEquals(1, vm.getRejectedCountByTask(childId, task.id).first())
        assertEquals("字太潦草", kidDao.getLogsByTask(childId, task.id).first().single().reason)
        // Resubmitting a rejected task puts the same record back to pending.
        vm.submitTask(task, 1, "重写了", null)
        settle { runBlocking { kidDao.getRecordById(record.id)!!.status } == 1 }
        assertEquals("重写了", kidDao.getRecordById(record.id)!!.note)
    }

    @Test
    fun savingsTargetIsTheRewardCostAndReplacesTheOldOne() = runBlocking {
        val (childId, _) = familyWithTask()
        vm.createReward("乐高", 80, 0, 0, 0)
        vm.createReward("贴纸", 10, 0, 0, 0)
        settle { vm.rewards.value.count { it.name in setOf("乐高", "贴纸") } == 2 }
        val (lego, sticker) = vm.rewards.value.first { it.name == "乐高" } to vm.rewards.value.first { it.name == "贴纸" }
        vm.startSavings(childId, lego, context)
        settle { runBlocking { kidDao.getActiveSavings(childId) }?.rewardId == lego.id }
        // The savings target is the reward's cost of 80 points.
        assertEquals(80, kidDao.getActiveSavings(childId)!!.targetScore)
        vm.startSavings(childId, sticker, context)
        settle { runBlocking { kidDao.getActiveSavings(childId) }?.rewardId == sticker.id }
        // Starting savings for another reward replaces the old one, so one savings row is left in
        // all.
        assertEquals(1, kidDao.getAllSavingsSync().size)
    }

    @Test
    fun familyMessageGetsAParentReplyInTheKidsHistory() = runBlocking {
        val (childId, _) = familyWithTask()
        val mom = vm.members.value.first { it.role == "parent" }
        // The message is sent with surrounding spaces, which the stored note drops, and it is
        // stored as one of today's records.
        vm.sendFamilyMessage(childId, listOf(mom), " 今天想吃饺子 ")
        settle { vm.todayRecords.value.any { it.note.contains("💌") } }
        val message = vm.todayRecords.value.first { it.note.contains("💌") }
        assertEquals("💌 @妈妈：今天想吃饺子", message.note)
        vm.sendReply(message.id, "好的")
        // The parent's reply counts as one unread reply for the child.
        settle { vm.unreadReplyCount.value == 1 }
        // Loading the history lists the child's message and the reply under today's date, and also
        // marks the reply read in the view model and in the database.
        val history = vm.loadReplyHistory(childId, vm.todayRecords.value, vm.tasks.value, vm.members.value)
        assertEquals(listOf(vm.getTodayDate() to listOf("🧒 今天想吃饺子", "💬 妈妈：好的")), history)
        assertEquals(0, vm.unreadReplyCount.value)
        assertEquals(0, kidDao.getUnreadReplyCount(childId))
    }

    @Test
    fun approvingWithAWordStoresTheParentsWordAndUnlocksTheFirstBadge() = runBlocking {
        val (childId, task) = familyWithTask()
        val record = submitted(task, childId)
        // The approval card as KidApprovalScreen shows it: the parent types a word and taps 通过.
        compose.setContent {
            // TaskApprovalCardContent2 returns the card's content, which is invoked in the
            // Column's scope with empty text states, the card shown and this record.
            Column { TaskApprovalCardContent2(mutableStateOf(""), mutableStateOf(""), mutableStateOf(true), vm.members.collectAsState(), record, vm)(this) }
        }
        compose.onNodeWithText("想说的话").performTextInput("字写得真棒")
        compose.onNodeWithText("通过").performClick()
        // Approving writes the typed word as a reply and checks badges, so the wait covers both.
        settle { runBlocking { kidDao.getRepliesByRecord(record.id).first() }.isNotEmpty() && vm.badges.value.isNotEmpty() }
        assertEquals("妈妈：字写得真棒", kidDao.getRepliesByRecord(record.id).first().single().content)
        assertEquals(2, kidDao.getRecordById(record.id)!!.status)
        // The first approval unlocks only first_checkin.
        assertEquals(listOf("first_checkin"), vm.badges.value.map { it.badgeId })
    }

    @Test
    fun approvingWithAChosenWordAndNothingTypedSendsThatWord() = runBlocking {
        val (childId, task) = familyWithTask()
        val record = submitted(task, childId)
        // Nothing is typed but 真棒 is chosen; the action is built and invoked at once.
        app.ui.screens.ApproveRecordAndReply(vm, record, mutableStateOf(""), mutableStateOf(vm.members.value), mutableStateOf("真棒"), mutableStateOf(true))()
        settle { runBlocking { kidDao.getRepliesByRecord(record.id).first() }.isNotEmpty() }
        // The reply is prefixed with the parent's label 妈妈.
        assertEquals("妈妈：真棒", kidDao.getRepliesByRecord(record.id).first().single().content)
    }

    @Test
    fun oneOfSeveralTasksApprovedTodayDoesNotEarnTheAllDoneBadge() = runBlocking {
        val (childId, _) = familyWithTask()
        // A 60-point task joins the five default tasks and 阅读, making seven tasks in all.
        val task = createdTask("背单词", "📚", 60)
        vm.approveRecord(submitted(task, childId).id, 2)
        settle { vm.badges.value.isNotEmpty() }
        // A score of 60 counts for the day, but six of the seven tasks are still open.
        assertEquals(listOf("first_checkin", "score_50"), vm.badges.value.map { it.badgeId })
    }

    @Test
    fun spotCheckOfAMasteredMistakeRecordsAPass() = runBlocking {
        val (childId, _) = familyWithTask()
        // A mistake that is already mastered, with a streak of 3.
        val id = kidDao.insertMistake(com.norrano.zltx.data.local.KidMistakeEntity(familyId = vm.currentFamily.value!!.id, memberId = childId, subject = "数学", errorType = "粗心", content = "3+4=8", reviewStatus = "mastered", correctStreak = 3))
        val shown = mutableStateOf(true)
        app.ui.screens.SpotCheckMistakeAction(vm, kidDao.getMistakeById(id)!!, shown)()
        settle { runBlocking { kidDao.getReviewLogsByMistakes(listOf(id)) }.isNotEmpty() }
        assertTrue(kidDao.getReviewLogsByMistakes(listOf(id)).single().isCorrect)
        // A pass keeps the mistake mastered, raises the streak from 3 to 4 and closes the check by
        // setting shown to false.
        assertEquals("mastered" to 4, kidDao.getMistakeById(id)!!.let { it.reviewStatus to it.correctStreak })
        assertFalse(shown.value)
    }

    @Test
    fun familyCreatedOnOneInstallIsJoinedWithItsCodeOnASecondInstall() = runBlocking {
        val tokens = TokenManager(context)
        // use closes StandIn when the block ends; both installs share one TokenManager.
        StandIn(tokens).use { standIn ->
            fun install(db: com.norrano.zltx.data.local.AppDatabase, sync: KidSyncManager) =
                KidViewModel(db.kidDao(), syncRepository(standIn.api, db, context), standIn.api, sync, context).also { store.put("kid${db.hashCode()}", it) }
            assertTrue(UserRepository(standIn.api, tokens).registerSimple("mama", "abc123").isSuccess)
            val db1 = inMemoryDatabase()
            val sync1 = KidSyncManager(db1.kidDao(), db1.kidSyncMapDao(), context)
            // Starting lastSyncAt at 0 means any change to it marks the first push.
            sync1.lastSyncAt = 0L
            var code = ""
            val first = install(db1, sync1)
            first.createFamily("Mia", 8, "妈妈") { code = it }
            // The new family with its default tasks is pushed once the created page shows.
            settle { sync1.lastSyncAt != 0L }
            // A child and a task added afterwards are pushed as well.
            var pushedAt = sync1.lastSyncAt
            first.addChild("Leo", 6)
            settle { sync1.lastSyncAt != pushedAt }
            pushedAt = sync1.lastSyncAt
            first.createTask("阅读", "📖", 4, "evening")
            settle { sync1.lastSyncAt != pushedAt }

            // A second install, signed in as another family member, joins with the code.
            assertTrue(UserRepository(standIn.api, tokens).registerSimple("baba", "abc123").isSuccess)
            val db2 = inMemoryDatabase()
            val second = install(db2, KidSyncManager(db2.kidDao(), db2.kidSyncMapDao(), context))
            var result: Pair<Boolean, String>? = null
            // The result is asserted right after each call, so the callback has run by the time
            // joinFamily returns; an unknown code is refused.
            second.joinFamily("我", 0, true, "爸爸", "zzzzzz") { ok, msg -> result = ok to msg }
            assertEquals(false to "邀请码无效", result)
            // The code in lower case is still accepted.
            second.joinFamily("我", 0, true, "爸爸", code.lowercase()) { ok, msg -> result = ok to msg }
            assertEquals(true to "已加入家庭！", result)
            assertEquals(code, second.currentFamily.value!!.familyCode)
            assertEquals(setOf("Mia", "Leo"), second.children.value.map { it.name }.toSet())
            assertEquals(setOf("妈妈", "爸爸"), second.members.value.filter { it.role == "parent" }.map { it.roleLabel }.toSet())
            // The second install receives the five default tasks and the later 阅读, in that order.
            assertEquals(listOf("按时起床", "整理书包", "阅读30分钟", "练琴/练习", "刷牙洗脸", "阅读"), db2.kidDao().getAllTasksSync().map { it.name })
            // Clearing the store before closing both databases stops the view models' loops first.
            store.clear()
            db1.close(); db2.close()
        }
    }
}
