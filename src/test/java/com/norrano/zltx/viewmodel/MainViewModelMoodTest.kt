package com.norrano.zltx.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.voice.AudioRecorder
import app.voice.VoiceFeatureRepository
import auth.TokenManager
import com.norrano.zltx.data.local.inMemoryDatabase
import com.norrano.zltx.data.remote.ApiService
import com.norrano.zltx.data.remote.KidSyncManager
import com.norrano.zltx.data.remote.SyncRepository
import com.norrano.zltx.data.remote.VoiceApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainViewModelMoodTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = inMemoryDatabase()
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
    private val api = retrofit.create(ApiService::class.java)
    private val sync = SyncRepository(
        api, db.todoDao(), db.simpleTodoDao(), db.habitDao(), db.giftDao(), db.timeCapsuleDao(), db.shiftGroupDao(),
        db.shiftDefinitionDao(), db.shiftMemberDao(), db.shiftRecordDao(), db.shiftPatternDao(), db.eventDao(),
        db.categoryDao(), db.userActionLogDao(), db, context)
    private val tokens = TokenManager(context)
    private val voiceApi = retrofit.create(VoiceApiService::class.java)
    private val vm = MainViewModel(
        api, context, db.todoDao(), db.eventDao(), db.categoryDao(), db.habitDao(), db.simpleTodoDao(), db,
        db.giftDao(), sync, KidSyncManager(db.kidDao(), db.kidSyncMapDao(), context),
        VoiceFeatureRepository(voiceApi, tokens), tokens, AudioRecorder(context), voiceApi)

    @After fun close() = db.close()

    /** Runs the main looper (viewModelScope) until [check] holds. */
    private fun settle(check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        error("view model did not finish")
    }

    private fun notes() = vm.moodRecords.value.map { it.note }

    @Test
    fun addPinAndDeleteMoodRecords() {
        vm.addMoodRecord("😊", "晴天")
        settle { notes() == listOf("晴天") }
        vm.addMood("加班")
        settle { notes().size == 2 }
        assertEquals("😊", vm.moodRecords.value.single { it.note == "晴天" }.mood)

        val ids = vm.moodRecords.value.map { it.id }.toSet()
        vm.batchPinMoodRecords(ids, true)
        settle { vm.moodRecords.value.all { it.pinned } }

        vm.deleteMoodRecord(vm.moodRecords.value.single { it.note == "加班" })
        settle { notes() == listOf("晴天") }
        vm.batchDeleteMoodRecords(ids)
        settle { notes().isEmpty() }
        // Deletes are soft: the rows stay for sync, marked deleted.
        assertEquals(2, runBlocking { db.habitDao().getMoodsChangedSince(0L) }.count { it.deleted })
    }
}
