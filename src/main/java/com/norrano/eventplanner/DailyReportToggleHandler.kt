/*
 * Handles the daily report switch: the new value goes first to the Compose state and then to the
 * view model. Turning it on schedules the report for the first child; turning it off cancels the
 * matching broadcast and its alarm.
 */
package com.norrano.eventplanner

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.util.scheduleDailyReport
import com.norrano.zltx.util.DailyReportReceiver
import com.norrano.zltx.viewmodel.KidViewModel

internal class DailyReportToggleHandler(
    private val dailyReportEnabled: MutableState<Boolean>,
    private val viewModel: KidViewModel,
    private val context: Context
) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {
        // The UI state is set first, so the switch redraws at once, before any scheduling work
        // runs.
        dailyReportEnabled.value = enabled
        viewModel.setDailyReportEnabled(enabled)
        if (enabled) {
            // The report is for the first child; with no child it is scheduled under the fallback name.
            val primary = viewModel.children.value.firstOrNull()
            // The last argument is the current task count; with three tasks it passes 3, and the
            // third argument is always 0.
            scheduleDailyReport(
                context,
                primary?.name ?: "宝贝",
                0,
                viewModel.tasks.value.size
            )
        } else {
            val primary = viewModel.children.value.firstOrNull()
            // Here a missing child falls back to an empty name, not to the name used when
            // scheduling.
            val name = primary?.name ?: ""
            val intent = Intent(context, DailyReportReceiver::class.java)
            // The request code is the hash of the name plus "daily", so with no child it is the
            // hash of "daily" alone.
            val pi = PendingIntent.getBroadcast(
                context, (name + "daily").hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            pi.cancel()
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // AlarmManager.cancel removes any alarm whose intent matches this one, beyond
            // cancelling the PendingIntent itself.
            alarmManager.cancel(pi)
        }
    }
}
