package com.norrano.eventplanner

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.util2.PinLockManager
import com.tencent.bugly.crashreport.CrashReport
import com.norrano.zltx.data.remote.SyncRepository
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class DateCountdownApplication : BaseDateCountdownApplication() {

    /**
     * Read in onResume only after an isInitialized check, so a resume before injection skips the
     * signal instead of throwing.
     */
    @Inject lateinit var syncRepository: SyncRepository

    override fun onCreate() {
        super.onCreate()
        // Bugly 崩溃上报
        try {
            CrashReport.initCrashReport(
                applicationContext,
                "YOUR_BUGLY_APP_ID",
                false
            )
        } catch (e: Throwable) {
            // Bugly 初始化失败不影响主流程
        }
        // Initialize PinLockManager prefs once
        synchronized(PinLockManager) {
            // Assigned only while still unset (reading an unset lateinit throws), so an instance
            // set earlier is kept and never replaced.
            if (runCatching { PinLockManager.prefs }.isFailure) {
                PinLockManager.prefs = applicationContext.getSharedPreferences(
                    "privacy_space", MODE_PRIVATE
                )
            }
        }

        // Remaining init is posted to the main looper
        Handler(Looper.getMainLooper()).post(AppInitializer(this))

        // The process-wide owner resumes when the app as a whole comes to the foreground, not on
        // every activity resume.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // 回前台时发出 resume 信号
                if (::syncRepository.isInitialized) {
                    // tryEmit never suspends here; whether the signal is kept with no collector
                    // depends on the flow's buffer.
                    syncRepository.appResumeSignal.tryEmit(Unit)
                }
            }
        })
    }
}
