package com.norrano.zltx.viewmodel

import com.norrano.zltx.model.Event

/**
 * Puts pinned events before unpinned ones by comparing b against a, because true ranks above
 * false.
 */
class DatePinnedComparator : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int = b.isPinned.compareTo(a.isPinned)
}
