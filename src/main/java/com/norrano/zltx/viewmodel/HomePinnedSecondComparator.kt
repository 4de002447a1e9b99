package com.norrano.zltx.viewmodel

import com.norrano.zltx.model.Event

/**
 * Orders events so pinned ones precede the rest, comparing b's flag against a's.
 */
class HomePinnedSecondComparator : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int = b.isPinned.compareTo(a.isPinned)
}
