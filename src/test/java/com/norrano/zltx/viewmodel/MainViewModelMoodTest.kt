/*
 * Tests MainViewModel's mood records: adding, pinning in a batch, and deleting singly and in a
 * batch, on an in-memory database that is closed after each test. The view model is built with
 * Retrofit services on a loopback base URL.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.inMemoryDatabase
import com.norrano.zltx.data.remote.ApiService
import com.norrano.zltx.data.remote.VoiceApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainViewModelMoodTest {
    private val db = inMemoryDatabase()
    /**
     * Retrofit needs a base URL to build the services; the loopback address keeps any call on this
     * machine.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
    private val vm = mainViewModel(db, retrofit.create(ApiService::class.java), retrofit.create(VoiceApiService::class.java))

    @After fun close() = db.close()

    private fun notes() = vm.moodRecords.value.map { it.note }

    @Test
    fun addPinAndDeleteMoodRecords() {
        vm.addMoodRecord("😊", "晴天")
        settle { notes() == listOf("晴天") }
        // addMood takes only a note, so the mood text is checked only on the first record.
        vm.addMood("加班")
        settle { notes().size == 2 }
        assertEquals("😊", vm.moodRecords.value.single { it.note == "晴天" }.mood)

        // Both ids are kept so that the batch calls below act on the same two records.
        val ids = vm.moodRecords.value.map { it.id }.toSet()
        vm.batchPinMoodRecords(ids, true)
        settle { vm.moodRecords.value.all { it.pinned } }

        vm.deleteMoodRecord(vm.moodRecords.value.single { it.note == "加班" })
        settle { notes() == listOf("晴天") }
        // The batch includes the id already deleted above; the soft-deleted count below still
        // comes to two.
        vm.batchDeleteMoodRecords(ids)
        settle { notes().isEmpty() }
        // Deletes are soft: the rows stay for sync, marked deleted.
        assertEquals(2, runBlocking { db.habitDao().getMoodsChangedSince(0L) }.count { it.deleted })
    }
}
