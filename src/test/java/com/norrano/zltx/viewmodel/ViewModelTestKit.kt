package com.norrano.zltx.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.voice.AudioRecorder
import app.voice.VoiceFeatureRepository
import auth.TokenManager
import com.norrano.zltx.data.local.AppDatabase
import com.norrano.zltx.data.remote.ApiService
import com.norrano.zltx.data.remote.KidSyncManager
import com.norrano.zltx.data.remote.SyncRepository
import com.norrano.zltx.data.remote.VoiceApiService
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

/** A service whose every call fails: the test has no server. */
inline fun <reified T> offline(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("offline: ${m.name}") } as T

/** The sync repository as Hilt builds it, on [db]. */
fun syncRepository(api: ApiService, db: AppDatabase, context: Context) = SyncRepository(
    api, db.todoDao(), db.simpleTodoDao(), db.habitDao(), db.giftDao(), db.timeCapsuleDao(), db.shiftGroupDao(),
    db.shiftDefinitionDao(), db.shiftMemberDao(), db.shiftRecordDao(), db.shiftPatternDao(), db.eventDao(),
    db.categoryDao(), db.userActionLogDao(), db, context)

/** MainViewModel as Hilt builds it, on [db]. */
fun mainViewModel(
    db: AppDatabase,
    api: ApiService = offline(),
    voiceApi: VoiceApiService = offline(),
    context: Context = ApplicationProvider.getApplicationContext(),
    tokens: TokenManager = TokenManager(context),
) = MainViewModel(
    api, context, db.todoDao(), db.eventDao(), db.categoryDao(), db.habitDao(), db.simpleTodoDao(), db, db.giftDao(),
    syncRepository(api, db, context), KidSyncManager(db.kidDao(), db.kidSyncMapDao(), context),
    VoiceFeatureRepository(voiceApi, tokens), tokens, AudioRecorder(context), voiceApi,
)

/** Runs the main looper until the view model's coroutines (resumed from Room's and OkHttp's threads) meet [cond]. */
fun settle(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met")
}
