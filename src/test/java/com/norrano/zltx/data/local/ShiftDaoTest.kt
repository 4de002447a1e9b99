/*
 * Checks the shift group, member, definition, record and pattern DAOs on a fresh database per
 * test. The main focus is how soft deletes and id replacement look to the counts and changed-since
 * queries that sync reads.
 */
package com.norrano.zltx.data.local

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShiftDaoTest {
    private val db = inMemoryDatabase()

    @After fun close() = db.close()

    @Test
    fun groupCountsAndMemberOrderFollowSoftDeletes() = runBlocking {
        val group = db.shiftGroupDao().insert(ShiftGroupEntity(name = "ward", colorHex = "#fff"))
        val members = db.shiftMemberDao()
        members.insert(ShiftMemberEntity(id = 7, groupId = group, name = "b", sortOrder = 1))
        members.insert(ShiftMemberEntity(id = 3, groupId = group, name = "a", sortOrder = 1))
        members.insert(ShiftMemberEntity(id = 9, groupId = group, name = "c", sortOrder = 0))
        // Members are ordered by sortOrder, then id: c (0) comes first, then a (id 3) before b (id
        // 7), both at 1.
        assertEquals(listOf("c", "a", "b"), members.getByGroupFlow(group).first().map { it.name })
        assertEquals(3, db.shiftGroupDao().getMemberCount(group))

        val defs = db.shiftDefinitionDao()
        val day = defs.insert(ShiftDefinitionEntity(groupId = group, name = "day", startTime = "8", endTime = "16", colorHex = "#0"))
        db.shiftRecordDao().insert(ShiftRecordEntity(groupId = group, memberId = 3, shiftId = day, date = "2026-01-01"))
        // One record uses the day shift, so its record count is 1.
        assertEquals(1, defs.getRecordCountByShift(day))

        members.deleteByGroup(group)
        db.shiftPatternDao().insert(ShiftPatternEntity(groupId = group, memberId = 3, name = "p", orderJson = "[]"))
        db.shiftPatternDao().deleteByGroup(group)
        // deleteByGroup soft-deletes: the group's count drops to 0.
        assertEquals(0, members.getCountByGroup(group))
        // getChangedSince(0) still lists all three members, each flagged deleted.
        assertEquals(3, members.getChangedSince(0L).count { it.deleted })
        // Patterns deleted by group no longer come back from getByGroup.
        assertEquals(emptyList<ShiftPatternEntity>(), db.shiftPatternDao().getByGroup(group))
    }

    /** Deleting a group's members and patterns after the last push is pushed on the next sync. */
    @Test
    fun groupSoftDeletesAreChangedSinceTheLastPush() = runBlocking {
        val group = db.shiftGroupDao().insert(ShiftGroupEntity(name = "ward", colorHex = "#fff"))
        // Rows are stamped one hour ago (3,600,000 ms), and the last push is set one minute ago
        // (60,000 ms).
        val hourAgo = System.currentTimeMillis() - 3_600_000
        db.shiftMemberDao().insert(ShiftMemberEntity(groupId = group, name = "a", updatedAt = hourAgo))
        db.shiftPatternDao().insert(ShiftPatternEntity(groupId = group, memberId = 1, name = "p", orderJson = "[]", updatedAt = hourAgo))
        val lastPush = System.currentTimeMillis() - 60_000

        db.shiftMemberDao().deleteByGroup(group)
        db.shiftPatternDao().deleteByGroup(group)
        // Each delete must stamp updatedAt with the current time. Left at an hour ago, the rows
        // would fall before lastPush and the lists would be empty.
        assertEquals(listOf(true), db.shiftMemberDao().getChangedSince(lastPush).map { it.deleted })
        assertEquals(listOf(true), db.shiftPatternDao().getChangedSince(lastPush).map { it.deleted })
    }

    /** Sync pulls rows back with their ids: inserting an existing id replaces the row. */
    @Test
    fun pulledGroupAndDefinitionReplaceTheirRows() = runBlocking {
        val group = db.shiftGroupDao().insert(ShiftGroupEntity(name = "ward", colorHex = "#fff"))
        // Same id as the first insert, so the group is renamed rather than duplicated.
        db.shiftGroupDao().insert(ShiftGroupEntity(id = group, name = "ward 2", colorHex = "#fff"))
        assertEquals(listOf("ward 2"), db.shiftGroupDao().getAll().map { it.name })

        val defs = db.shiftDefinitionDao()
        val day = defs.insert(ShiftDefinitionEntity(groupId = group, name = "day", startTime = "8", endTime = "16", colorHex = "#0"))
        // Same id as the day definition, so it becomes early with the new times.
        defs.insert(ShiftDefinitionEntity(id = day, groupId = group, name = "early", startTime = "6", endTime = "14", colorHex = "#0"))
        assertEquals(listOf("early"), defs.getByGroup(group).map { it.name })
    }
}
