package com.norrano.zltx.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import com.google.gson.Gson
import com.norrano.eventplanner.R
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.notification.TodoReminderReceiver
import app.reminder.schedule.TodoAlarmScheduler
import app.widget.TodoCompletionJob
import com.norrano.eventplanner.DatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TodoWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            // Options are queried but not used here
            appWidgetManager.getAppWidgetOptions(appWidgetId)
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int, newOptions: Bundle
    ) {
        updateWidget(context, appWidgetManager, appWidgetId)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            "com.norrano.zltx.widget.TOGGLE_TODO" -> {
                val todoId = intent.getStringExtra("todo_id") ?: return
                // The extra carries the row's current state, so the new state is its inverse. A
                // missing extra counts as not completed, so the tap becomes a completion.
                val newCompleted = !intent.getBooleanExtra("completed", false)

                try {
                    val gson = Gson()
                    val prefs = context.getSharedPreferences("app_todos_cache", Context.MODE_PRIVATE)
                    // With no cached list there is nothing to toggle, and returning here also
                    // skips the widget refresh and the database work below.
                    val json = prefs.getString("todos_json", null) ?: return
                    val type = com.google.gson.reflect.TypeToken.getParameterized(List::class.java, TodoEntity::class.java).type
                    val todos: MutableList<TodoEntity> = gson.fromJson(json, type) ?: return
                    val idx = todos.indexOfFirst { it.id == todoId }
                    // An id that is not in the cache leaves the JSON untouched, but the code still
                    // falls through to the refresh and the background job.
                    if (idx >= 0) {
                        val item = todos[idx]

                        val updated: TodoEntity
                        if (newCompleted && item.repeatRule != 0) {
                            val nextDue = TodoReminderReceiver.RecurrenceCalculator.nextDueDate(
                                item.dueDate, item.repeatRule, item.repeatInterval,
                                item.repeatDaysMask, item.repeatOrdinal,
                                item.repeatWeekday, item.isLastDay, item.repeatEndDate,
                                false, item.isLunar
                            )
                            if (nextDue != null) {
                                updated = item.copy(dueDate = nextDue)
                            } else {
                                updated = item.copy(isCompleted = true, completedAt = System.currentTimeMillis())
                            }
                        } else {
                            updated = item.copy(isCompleted = newCompleted, completedAt = if (newCompleted) System.currentTimeMillis() else null)
                        }

                        todos[idx] = updated
                        // apply() writes to disk asynchronously, but the in-memory preferences
                        // change at once, so the refresh below already reads the new list.
                        prefs.edit().putString("todos_json", gson.toJson(todos)).apply()
                    }
                } catch (_: Exception) {
                    return
                }

                TodoWidgetUpdater.refreshAll(context)

                // The database work runs off the main thread after the widget already shows the
                // new state. Any exception in it is swallowed.
                CoroutineScope(Dispatchers.IO).launch {
                    val appCtx = context.applicationContext
                    try {
                        TodoCompletionJob(appCtx, newCompleted, todoId).run()
                        val todo = DatabaseHolder.getDatabase(appCtx).todoDao().getById(todoId)
                        if (todo != null && !todo.isCompleted) {
                            TodoAlarmScheduler(appCtx).scheduleTodo(todo)
                        } else {
                            TodoAlarmScheduler(appCtx).cancelTodoAlarms(todoId)
                        }
                    } catch (_: Exception) {}
                }
            }
            "com.norrano.zltx.widget.OPEN_DETAIL" -> {
                val todoId = intent.getStringExtra("todo_id") ?: return
                val detailIntent = Intent(context, TodoDetailActivity::class.java).apply {
                    putExtra("todo_id", todoId)
                    // NEW_TASK is needed because a receiver's context has no activity task to
                    // start into.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(detailIntent)
            }
        }
    }

    companion object TodoWidgetUpdater {
        fun refreshAll(context: android.content.Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, TodoWidget::class.java))
            // This makes each widget's list factory reload its data before the views are rebuilt
            // below.
            appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.widget_todo_list)
            for (id in ids) {
                appWidgetManager.getAppWidgetOptions(id)
                updateWidget(context, appWidgetManager, id)
            }
        }

        fun updateWidget(context: android.content.Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_todo)

            // A missing key and unparseable JSON both give an empty list, so the widget still
            // renders, with blank counters.
            val todos = try {
                val gson = Gson()
                val prefs = context.getSharedPreferences("app_todos_cache", Context.MODE_PRIVATE)
                val json = prefs.getString("todos_json", null)
                if (json == null) emptyList()
                else {
                    val type = com.google.gson.reflect.TypeToken.getParameterized(List::class.java, TodoEntity::class.java).type
                    gson.fromJson<List<TodoEntity>>(json, type) ?: emptyList()
                }
            } catch (_: Exception) { emptyList() }

            val pendingCount = todos.count { !it.isCompleted && !it.isHidden }
            val completedCount = todos.count { it.isCompleted && !it.isHidden }

            // A zero count shows an empty counter rather than "0".
            if (pendingCount > 0) {
                views.setTextViewText(R.id.widget_todo_count, pendingCount.toString())
            } else {
                views.setTextViewText(R.id.widget_todo_count, "")
            }

            if (completedCount > 0) {
                views.setTextViewText(R.id.widget_todo_completed_count, "\u00b7 已完成 $completedCount")
            } else {
                views.setTextViewText(R.id.widget_todo_completed_count, "")
            }

            val serviceIntent = Intent(context, TodoWidgetService::class.java).apply {
                putExtra("appWidgetId", appWidgetId)
                // The intent, with its appWidgetId extra, is encoded into its own data URI. Intent
                // equality ignores extras, so this keeps each widget's service intent distinct.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
            views.setRemoteAdapter(R.id.widget_todo_list, serviceIntent)
            views.setEmptyView(R.id.widget_todo_list, R.id.widget_todo_empty)

            val toggleIntent = Intent(context, TodoWidget::class.java)
            // Using the widget id as the request code keeps one PendingIntent per widget.
            // FLAG_MUTABLE lets each row's fill-in intent add the action and extras that onReceive
            // dispatches on.
            val togglePending = PendingIntent.getBroadcast(
                context, appWidgetId, toggleIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            views.setPendingIntentTemplate(R.id.widget_todo_list, togglePending)
            // Every rebuild scrolls the list back to its top.
            views.setScrollPosition(R.id.widget_todo_list, 0)

            val addIntent2 = Intent(context, TodoAddActivity::class.java)
            val addPending = PendingIntent.getActivity(
                context, appWidgetId, addIntent2,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.widget_todo_add_btn, addPending)
            views.setOnClickPendingIntent(R.id.widget_todo_add_btn_text, addPending)
            views.setOnClickPendingIntent(R.id.widget_todo_title_add, addPending)

            // updateAppWidget replaces the widget's whole view set, so every binding above must be
            // set again on each call.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
