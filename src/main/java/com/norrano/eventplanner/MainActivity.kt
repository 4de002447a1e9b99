/*
 * Main activity. On creation it stores the launch intent, sends a device ping and a sync, and
 * keeps the splash screen up while loading. It then asks for notification permission, schedules a
 * daily reminder worker and creates a notification channel before composing themed content. Later
 * intents are pushed into currentIntent so the composed content can react to them. Each resume
 * fetches feature flags for a logged-in user, archives expired events, refreshes both widgets and,
 * under the SCHEDULED strategy, rechecks dark mode.
 */
package com.norrano.eventplanner

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationManagerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.norrano.zltx.data.remote.ApiService
import com.norrano.zltx.data.remote.DevicePingRequest
import com.norrano.zltx.data.remote.SyncRepository
import com.norrano.zltx.notification.ReminderWorker
import com.norrano.zltx.viewmodel.MainViewModel
import com.norrano.zltx.widget.CountdownWidget
import com.norrano.zltx.widget.TodoWidget
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : BaseMainActivity() {

    @Inject lateinit var apiService: ApiService
    @Inject lateinit var syncRepository: SyncRepository

    val viewModel: MainViewModel by viewModels()

    /** The newest intent (launch or onNewIntent), as state, so the navigation reacts to a new one. */
    val currentIntent = mutableStateOf<Intent?>(null)

    /**
     * Registered in a field initializer so it exists before the activity starts, as the Activity
     * Result API requires; the result callback is empty, so a denial changes nothing here.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splash screen library
        // expects.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        currentIntent.value = intent

        // 上报设备 ping（设备 ID 首次生成后保存）
        // Null when no user is loaded yet; the ping is then sent without a user. Read here on the main
        // thread: the view model's lazy is not thread-safe, and a first read from the IO thread racing the
        // main thread's made a second view model that replaced (and cleared) the activity's own.
        val userId = viewModel.currentUser.value?.id
        // The IO dispatcher keeps the preference read and the network call off the main thread;
        // any exception, including one from the ping, is ignored.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val prefs = getSharedPreferences("device_prefs", MODE_PRIVATE)
                // The ID is generated once and persisted with an asynchronous apply, so later
                // launches reuse the same value.
                val deviceId = prefs.getString("device_id", null)
                    ?: UUID.randomUUID().toString().also {
                        prefs.edit().putString("device_id", it).apply()
                    }
                apiService.devicePing(DevicePingRequest(deviceId, userId))
            } catch (_: Exception) {
                // 网络失败时忽略
            }
        }
        // Runs on the lifecycle scope's main dispatcher; any exception from sync is swallowed so
        // startup carries on.
        lifecycleScope.launch { try { syncRepository.sync() } catch (_: Exception) {} }

        // The splash stays visible as long as isLoading is true; the condition is checked again
        // before each frame is drawn.
        splashScreen.setKeepOnScreenCondition { viewModel.isLoading.value }

        // 通知权限：API 33+ 且通知未开启时申请
        if (Build.VERSION.SDK_INT >= 33) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // 每日提醒检查任务
        val reminderRequest = PeriodicWorkRequestBuilder<ReminderWorker>(1, TimeUnit.DAYS).build()
        // KEEP leaves an already enqueued worker with this name in place, so relaunching the app
        // does not reset its daily schedule.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "reminder_check_worker",
            ExistingPeriodicWorkPolicy.KEEP,
            reminderRequest,
        )

        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val prefs = getSharedPreferences("reminder_settings", MODE_PRIVATE)

        // 创建家庭日报通知渠道
        val channel = NotificationChannel(
            "kid_daily_report", "家庭日报", NotificationManager.IMPORTANCE_LOW
        ).apply { description = "每日家庭习惯概况" }
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)

        setContent {
            // 暗色模式策略变化时刷新；按时间段时每分钟再查（DarkModeRefreshLoop）
            LaunchedEffect(viewModel.darkModeStrategy.value) { viewModel.refreshDarkMode(); DarkModeRefreshLoop(this@MainActivity) }
            app.theme.DateCountdownTheme(
                darkTheme = viewModel.isDarkTheme,
                style = viewModel.currentTheme.value,
            ) {
                MainActivityContent(
                    activity = this@MainActivity,
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest intent, and the state update then
        // recomposes whatever reads currentIntent.
        setIntent(intent)
        currentIntent.value = intent
    }

    override fun onResume() {
        super.onResume()
        // 回前台时拉取 feature flags
        if (viewModel.isLoggedIn) {
            // Fetched on every resume, but only when logged in, in a coroutine that is cancelled
            // if the activity is destroyed.
            lifecycleScope.launch { viewModel.featureFlagManager.fetchFeatureFlags() }
        }
        viewModel.checkAndArchiveExpiredEvents()
        // 刷新桌面 Widget
        CountdownWidget.WidgetUpdater.updateAll(this)
        TodoWidget.TodoWidgetUpdater.refreshAll(this)
        // SCHEDULED 策略下回前台时立即刷新暗色模式
        if (viewModel.darkModeStrategy.value == MainViewModel.DarkModeStrategy.SCHEDULED) {
            viewModel.refreshDarkMode()
        }
    }
}
