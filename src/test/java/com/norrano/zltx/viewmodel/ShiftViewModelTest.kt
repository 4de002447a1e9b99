/*
 * Tests ShiftViewModel against an in-memory database in two ways: pattern generation over a fixed
 * five-day range, and the shift calendar screen's same-day conflict dialog, driven through Compose
 * semantics. The view model is built directly from the five shift DAOs. This file's own settle
 * idles the main looper between polls, because viewModelScope work and the generate callback run
 * there. Both tests first wait for the built-in two-member template, then read its shift
 * definitions and members from the DAOs.
 */
package com.norrano.zltx.viewmodel

import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.screens.ShiftCalendarScreen
import com.norrano.zltx.data.local.ShiftRecordEntity
import com.norrano.zltx.data.local.ShiftPatternEntity
import com.norrano.zltx.data.local.inMemoryDatabase
import java.time.YearMonth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShiftViewModelTest {
    private val db = inMemoryDatabase()
    /**
     * Built by hand from the DAOs rather than through mainViewModel.
     */
    private val vm = ShiftViewModel(db.shiftGroupDao(), db.shiftDefinitionDao(), db.shiftMemberDao(), db.shiftRecordDao(), db.shiftPatternDao())

    /**
     * An empty rule, because the content is set on an activity launched inside the test.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @After fun close() = db.close()

    /** Runs the main looper (viewModelScope) until [check] gives a value. */
    private fun <T : Any> settle(check: suspend () -> T?): T {
        // Up to 500 rounds 10 ms apart, about five seconds, before failing.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // A non-null result ends the wait and becomes the return value.
            runBlocking { check() }?.let { return it }
            Thread.sleep(10)
        }
        error("view model did not finish")
    }

    private fun generate(groupId: Long, pattern: ShiftPatternEntity, overwrite: Boolean): Pair<Boolean, Int> {
        var result: Pair<Boolean, Int>? = null
        // The range is 1 to 5 March 2025 inclusive, five days; the callback's success flag and
        // count are captured for settle to poll.
        vm.batchGenerateFromPattern(groupId, pattern, "2025-03-01", "2025-03-05", overwrite) { ok, n -> result = ok to n }
        return settle { result }
    }

    /**
     * Each March record's shift id, in date order.
     */
    private fun shiftIds(groupId: Long) = runBlocking { db.shiftRecordDao().getByMonth(groupId, "2025-03-01", "2025-03-31") }
        .sortedBy { it.date }.map { it.shiftId }

    @Test
    fun patternCyclesOverTheRangeAndOverwritesOnlyWhenAsked() {
        // The built-in "两班倒" template (白班, 夜班, 休息 and two members) is created on first start.
        val group = settle { db.shiftGroupDao().getAll().find { it.name == "两班倒" }?.takeIf { db.shiftMemberDao().getByGroup(it.id).size == 2 } }
        val shifts = runBlocking { db.shiftDefinitionDao().getByGroup(group.id) }.map { it.id }
        val member = runBlocking { db.shiftMemberDao().getByGroup(group.id) }.first()
        // orderJson lists the definitions' ids as a JSON array in the DAO's order, so the pattern
        // cycles through all three.
        val pattern = ShiftPatternEntity(groupId = group.id, memberId = member.id, name = "轮班", orderJson = shifts.joinToString(",", "[", "]"))

        assertEquals(true to 5, generate(group.id, pattern, overwrite = false))
        // Five days over a three-shift cycle: 0, 1, 2, then 0 and 1 again.
        assertEquals(listOf(shifts[0], shifts[1], shifts[2], shifts[0], shifts[1]), shiftIds(group.id))

        // A second run without overwrite over days that already have records creates nothing and
        // reports false.
        assertEquals(false to 0, generate(group.id, pattern, overwrite = false))
        // With overwrite, a one-shift pattern replaces all five days.
        assertEquals(true to 5, generate(group.id, pattern.copy(orderJson = "[${shifts[2]}]"), overwrite = true))
        assertEquals(List(5) { shifts[2] }, shiftIds(group.id))
        // An empty order reports false and 0, even with overwrite.
        assertEquals(false to 0, generate(group.id, pattern.copy(orderJson = "[]"), overwrite = true))
    }

    @Test
    fun confirmingTheSameDayConflictOverwritesTheRecord() {
        val group = settle { db.shiftGroupDao().getAll().find { it.name == "两班倒" }?.takeIf { db.shiftMemberDao().getByGroup(it.id).size == 2 } }
        val shifts = runBlocking { db.shiftDefinitionDao().getByGroup(group.id) }
        val member = vm.getMembersSync(group.id).first()
        // Day 1 of the current month, so the cell labelled "1" in the calendar is this date.
        val day = YearMonth.now().atDay(1).toString()
        // The existing record with the first shift, which the save below conflicts with.
        runBlocking { db.shiftRecordDao().insert(ShiftRecordEntity(groupId = group.id, memberId = member.id, shiftId = shifts[0].id, date = day)) }
        // The shift calendar as its route shows it, in a plain activity (the test manifest has none of its own).
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Registers ComponentActivity with the package manager so that ActivityScenario can launch
        // it.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        val screen = ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent { ShiftCalendarScreen(group.id, vm) } }

        // Tap the day (not its record), pick another shift for the same member, save, and confirm the
        // overwrite. The controls' click actions run directly: the dialog is taller than the test screen.
        compose.onNodeWithText("1").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasText(shifts[1].name) and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("保存").performSemanticsAction(SemanticsActions.OnClick)
        // Waits up to five seconds for the conflict dialog before confirming it.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("当天已有排班", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("确定").performSemanticsAction(SemanticsActions.OnClick)

        // Polls until the day has exactly one record and it carries the second shift, showing the
        // old record was replaced rather than joined.
        val records = settle { db.shiftRecordDao().getByMonth(group.id, day, day).takeIf { it.singleOrNull()?.shiftId == shifts[1].id } }
        screen.close()
        assertEquals(member.id, records.single().memberId)
        // The overwrite leaves no swap name on the record.
        assertEquals(null, records.single().swapWithName)
    }
}
