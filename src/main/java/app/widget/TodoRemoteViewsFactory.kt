package app.widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.google.gson.Gson
import com.norrano.eventplanner.R
import com.norrano.zltx.data.local.TodoEntity

/**
 * Rows of the todo widget list, read from the same cache as TodoWidget (app_todos_cache/todos_json).
 * Hidden todos are left out, open ones come first. Tapping the mark toggles the todo, tapping the
 * title opens its detail; both go to TodoWidget through the list's PendingIntent template.
 */
class TodoRemoteViewsFactory(private val context: Context) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Replaced only by onDataSetChanged and onDestroy; getCount and getViewAt read whatever list
     * is current.
     */
    private var todos: List<TodoEntity> = emptyList()

    /**
     * Nothing to set up here, because the host calls onDataSetChanged before asking for rows.
     */
    override fun onCreate() {}

    override fun onDataSetChanged() {
        // A missing key, malformed JSON or any other exception yields an empty list, so the widget
        // shows no rows.
        todos = try {
            val prefs = context.getSharedPreferences("app_todos_cache", Context.MODE_PRIVATE)
            val json = prefs.getString("todos_json", null)
            if (json == null) emptyList()
            else {
                val type = com.google.gson.reflect.TypeToken.getParameterized(List::class.java, TodoEntity::class.java).type
                (Gson().fromJson<List<TodoEntity>>(json, type) ?: emptyList())
                    .filter { !it.isHidden }
                    .sortedBy { it.isCompleted }
            }
        } catch (_: Exception) { emptyList() }
    }

    override fun onDestroy() {
        todos = emptyList()
    }

    override fun getCount(): Int = todos.size

    override fun getViewAt(position: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_todo_item)
        // If the count and the list drift apart, an index past the end gets a blank row rather
        // than an exception.
        val todo = todos.getOrNull(position) ?: return views
        // The completion flag alone picks which mark is shown.
        views.setTextViewText(R.id.widget_todo_item_check, if (todo.isCompleted) "\u2611" else "\u2610")
        views.setTextViewText(R.id.widget_todo_item_title, todo.title)
        views.setTextViewText(R.id.widget_todo_item_due, todo.dueDate ?: "")
        // The fill-in intent is merged into the list's template. It carries the id and the current
        // completed state, so the receiver knows which way to toggle.
        views.setOnClickFillInIntent(
            R.id.widget_todo_item_check,
            Intent("com.norrano.zltx.widget.TOGGLE_TODO")
                .putExtra("todo_id", todo.id)
                .putExtra("completed", todo.isCompleted)
        )
        views.setOnClickFillInIntent(
            R.id.widget_todo_item_title,
            Intent("com.norrano.zltx.widget.OPEN_DETAIL").putExtra("todo_id", todo.id)
        )
        return views
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Ids are positions and not stable, so the host cannot keep a row's identity across a reorder
     * after a toggle.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = false
}
