/*
 * Sorts events by archivedAt, newest first; a null time counts as 0, sorting after positive times.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.model.Event

class ArchivedAtDescendingComparator : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int = (b.archivedAt ?: 0L).compareTo(a.archivedAt ?: 0L)
}
