package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.TodoEntity

class HiddenTodosDueDateComparator(private val primary: Comparator<TodoEntity>) : Comparator<TodoEntity> {
    override fun compare(a: TodoEntity, b: TodoEntity): Int {
        val cmp = primary.compare(a, b)
        // Ties sort by the raw due-date string, not by the parsed date.
        return if (cmp != 0) cmp else compareValues(a.dueDate, b.dueDate)
    }
}
