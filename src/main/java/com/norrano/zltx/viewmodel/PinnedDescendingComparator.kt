package com.norrano.zltx.viewmodel

import com.norrano.zltx.model.Event

/**
 * Places pinned events first by comparing b.isPinned against a.isPinned, reversing natural Boolean
 * order.
 */
class PinnedDescendingComparator : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int = b.isPinned.compareTo(a.isPinned)
}
