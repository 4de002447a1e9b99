package com.norrano.zltx.viewmodel

import com.norrano.zltx.model.Event

/**
 * Sorts pinned events ahead of unpinned ones: with a pinned and b not, the result is -1.
 */
class HomePinnedComparator : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int = b.isPinned.compareTo(a.isPinned)
}
