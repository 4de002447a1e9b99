package app.widget

import android.content.Context
import android.util.Log
import com.norrano.eventplanner.DatabaseHolder
import com.norrano.zltx.data.local.AppDatabase
import com.norrano.zltx.notification.TodoReminderReceiver
import kotlinx.coroutines.runBlocking

/**
 * Helper for setting or clearing a todo's completion state.
 */
class TodoCompletionJob(
    private val context: Context,
    private val markDone: Boolean,
    private val todoId: String
) {
    fun run() {
        try {
            val db = DatabaseHolder.getDatabase(context)
            runBlocking {
                completeTodo(db, markDone, todoId)
            }
        } catch (e: Exception) {
            Log.e("TodoCompletionJob", "Failed to update completion for todo $todoId", e)
            throw e
        }
    }

    /**
     * Mark a todo as complete.  Handles recurrence: if the todo has a repeat
     * rule and should be rescheduled, update its due date instead of
     * actually marking it done.
     */
    private suspend fun completeTodo(
        db: AppDatabase,
        markDone: Boolean,
        todoId: String
    ) {
        val todoDao = db.todoDao()
        
        if (markDone) {
            val todo = todoDao.getById(todoId)
            if (todo != null && todo.repeatRule != 0) {
                val nextDueMs = TodoReminderReceiver.RecurrenceCalculator.nextDueDate(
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
                
                if (nextDueMs != null) {
                    val rescheduled = todo.copy(dueDate = nextDueMs)
                    // Writes the copied row with the new dueDate. The updateCompletion call after
                    // it forces completion to false with a null time, even if the stored row was
                    // marked done.
                    todoDao.update(rescheduled)
                    // Keep the rescheduled todo open
                    todoDao.updateCompletion(todoId, false, null)
                    // Returning here keeps the done marking below from running.
                    return
                }
            }
            // If no repeat rule or no next date, mark as done
            todoDao.updateCompletion(todoId, true, System.currentTimeMillis())
        } else {
            // Unmark as done
            todoDao.updateCompletion(todoId, false, null)
        }
    }
}
