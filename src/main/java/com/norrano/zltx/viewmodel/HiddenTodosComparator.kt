package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.TodoEntity
import java.time.LocalDate

// Todos that are completed or overdue sort after the others
class HiddenTodosComparator(private val today: LocalDate) : Comparator<TodoEntity> {
    override fun compare(a: TodoEntity, b: TodoEntity): Int {
        // A null or non-ISO due date is caught and counts as not overdue.
        val aDate = try { LocalDate.parse(a.dueDate) } catch (e: Exception) { null }
        val bDate = try { LocalDate.parse(b.dueDate) } catch (e: Exception) { null }
        val aDone = a.isCompleted || (aDate != null && aDate.isBefore(today))
        val bDone = b.isCompleted || (bDate != null && bDate.isBefore(today))
        return aDone.compareTo(bDone)
    }
}
