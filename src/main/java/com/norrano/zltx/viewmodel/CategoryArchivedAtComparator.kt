/*
 * Orders events by archivedAt descending, treating a missing archivedAt as 0 so those events fall
 * to the end.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.model.Event

class CategoryArchivedAtComparator : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int = (b.archivedAt ?: 0L).compareTo(a.archivedAt ?: 0L)
}
