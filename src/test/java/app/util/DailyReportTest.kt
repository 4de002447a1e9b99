/*
 * Robolectric test of the daily report path. It schedules the report for a child with 2 of 5 items
 * done and checks the repeating alarm: daily interval, hour 7, in the future. It then feeds the
 * alarm's saved intent to DailyReportReceiver and checks the one posted notification's text.
 */
package app.util

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrano.zltx.util.DailyReportReceiver
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyReportTest {

    @Test
    fun dailyAlarmAtSevenPostsTheChildsReport() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        scheduleDailyReport(context, "小明", 2, 5)

        // The non-null assertion fails the test at once if nothing was scheduled.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY))
        // When the test runs after 7:00, this requires the next day's 7:00 rather than today's.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())

        DailyReportReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)
        // single() fails on zero notifications or more than one.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // "android.text" is the notification's main text extra.
        assertEquals("小明 已完成 2/5 项", posted.extras.getString("android.text"))
    }
}
