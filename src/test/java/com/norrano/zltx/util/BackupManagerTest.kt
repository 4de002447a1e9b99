/*
 * Checks how BackupManager.parseBackup reads its input: a JSON object keeps its own backupVersion,
 * events and readMessageIds, while a bare JSON array of events is wrapped as a version 1 backup.
 * An empty array, or text that is not JSON, yields null.
 */
package com.norrano.zltx.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackupManagerTest {
    private val manager = BackupManager()

    @Test
    fun readsFullBackupAndWrapsLegacyEventListAsVersion1() {
        val full = manager.parseBackup(
            """{"backupVersion":5,"events":[{"id":2,"title":"纪念日","loopType":"WEEKLY"}],"readMessageIds":["m1"]}"""
        )!!
        assertEquals(5, full.backupVersion)
        assertEquals("纪念日", full.events.single().title)
        assertEquals(setOf("m1"), full.readMessageIds)

        val legacy = manager.parseBackup("""[{"id":7,"title":"生日","targetDate":"2024-05-01","loopType":"MONTHLY"}]""")!!
        // The array carries no version field, so the 1 comes from parseBackup itself, while fields
        // such as targetDate and loopType pass through unchanged.
        assertEquals(1, legacy.backupVersion)
        val event = legacy.events.single()
        assertEquals(7L, event.id)
        assertEquals("2024-05-01", event.targetDate)
        assertEquals("MONTHLY", event.loopType)
    }

    @Test
    fun emptyLegacyListAndGarbageGiveNull() {
        assertNull(manager.parseBackup("[]"))
        assertNull(manager.parseBackup("not json"))
    }
}
