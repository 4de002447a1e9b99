package com.norrano.zltx.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norrano.eventplanner.DatabaseHolder
import com.norrano.zltx.data.local.AppDatabase
import com.norrano.zltx.model.toEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.reminder.schedule.CapsuleScheduler
import app.reminder.schedule.EventAlarmScheduler
import app.reminder.schedule.TodoAlarmScheduler
import com.norrano.zltx.widget.CountdownWidget

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        if (action == Intent.ACTION_BOOT_COMPLETED ||
            action == Intent.ACTION_MY_PACKAGE_REPLACED ||
            action == "android.intent.action.QUICKBOOT_POWERON" ||
            action == "com.huawei.intent.action.QUICKBOOT_POWERON"
        ) {
            // goAsync keeps the broadcast alive after onReceive returns; finish must be called
            // once, or the system treats the broadcast as still running.
            val pending = goAsync()
            CoroutineScope(Dispatchers.IO).launch {
                val db = DatabaseHolder.getDatabase(context)
                try {
                    // Reschedule event alarms and refresh the widget
                    val events = db.eventDao().getAllSync().map { it.toEvent() }
                    EventAlarmScheduler(context).rescheduleAll(events)
                    CountdownWidget.WidgetUpdater.updateAll(context)
                    // Reschedule todo reminder alarms
                    rescheduleTodoReminders(context, db)
                    // Reschedule time capsule unlock alarms
                    rescheduleCapsuleAlarms(context, db)
                    LunarReminderAlarmReceiver.schedule(context)
                } catch (e: Exception) {}
                finally {
                    pending.finish()
                }
            }
        }
    }

    private suspend fun rescheduleTodoReminders(context: Context, db: AppDatabase) {
        try {
            val todoDao = db.todoDao()
            val scheduler = TodoAlarmScheduler(context)
            val incomplete = todoDao.getAllUncompletedSync()
            for (entity in incomplete.filter { it.dueDate != null }) {
                scheduler.scheduleTodo(entity)
            }
        } catch (e: Exception) {}
    }

    private suspend fun rescheduleCapsuleAlarms(context: Context, db: AppDatabase) {
        try {
            val capsules = db.timeCapsuleDao().getActiveForReschedule()
            CapsuleScheduler(context).scheduleAll(capsules)
        } catch (e: Exception) {}
    }
}
