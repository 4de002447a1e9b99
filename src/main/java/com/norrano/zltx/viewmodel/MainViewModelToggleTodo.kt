package com.norrano.zltx.viewmodel

import androidx.lifecycle.viewModelScope
import app.reminder.schedule.TodoAlarmScheduler
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.notification.TodoReminderReceiver
import kotlinx.coroutines.launch

/** 待办提醒闹钟 */
val MainViewModel.todoReminderScheduler: TodoAlarmScheduler
    get() = TodoAlarmScheduler(appContext)

/** 勾选待办：切换其完成状态 */
fun MainViewModel.toggleTodo(todo: TodoEntity) = toggleTodoComplete(todo.id, !todo.isCompleted)

/** 完成待办（循环待办推进到下一次） */
fun MainViewModel.completeTodo(id: String) = toggleTodoComplete(id, true)

/** 切换待办完成状态 */
fun MainViewModel.toggleTodoComplete(id: String, completed: Boolean) {
    viewModelScope.launch {
        if (completed) {
            val todo = todoDao.getById(id)
            if (todo != null && todo.repeatRule != 0) {
                // Calculate next due date from the current todo
                val nextDueDate = TodoReminderReceiver.RecurrenceCalculator.nextDueDate(
                    todo.dueDate,
                    todo.repeatRule,
                    todo.repeatInterval,
                    todo.repeatDaysMask,
                    todo.repeatOrdinal,
                    todo.repeatWeekday,
                    todo.isLastDay,
                    todo.repeatEndDate,
                    false,
                    todo.isLunar
                )
                if (nextDueDate != null) {
                    // More recurrences remain: update dueDate in-place, do NOT mark complete
                    val updatedTodo = todo.copy(dueDate = nextDueDate)
                    todoDao.update(updatedTodo)
                    todoReminderScheduler.scheduleTodo(updatedTodo)
                    // Completion is cleared with a null time, so the same row stays open for the
                    // next occurrence rather than being closed.
                    todoDao.updateCompletion(id, false, null)
                } else {
                    // No more recurrences: mark as completed
                    todoReminderScheduler.cancelTodoAlarms(id)
                    todoDao.updateCompletion(id, true, System.currentTimeMillis())
                }
            } else {
                // Non-recurring or missing todo: cancel alarm and mark completed
                todoReminderScheduler.cancelTodoAlarms(id)
                todoDao.updateCompletion(id, true, System.currentTimeMillis())
            }
        } else {
            todoDao.updateCompletion(id, false, null)
            // Reschedule alarm on uncomplete
            val todo = todoDao.getById(id)
            if (todo != null) {
                todoReminderScheduler.scheduleTodo(todo)
            }
        }
        syncRepository.markDirty("todos")
        // Read again after all writes; a missing row logs an empty title.
        val todo = todoDao.getById(id)
        val todoTitle = todo?.title ?: ""
        logAction("todo", if (completed) "complete" else "uncomplete", id, "待办「$todoTitle」${if (completed) "已完成" else "取消完成"}")
        refreshAllTodoData()
        syncTodoWidgetCache()
    }
}
