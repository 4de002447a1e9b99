package com.norrano.zltx.viewmodel

import com.norrano.zltx.model.Event

/**
 * Wraps a primary event comparator. On a tie (0), it falls back to ascending comparison of the
 * model's getRemainingDaysNumber for each event.
 */
class HomeRemainingDaysSecondComparator(private val primary: Comparator<Event>, private val model: MainViewModel) : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int {
        val cmp = primary.compare(a, b)
        return if (cmp != 0) cmp else compareValues(model.getRemainingDaysNumber(a), model.getRemainingDaysNumber(b))
    }
}
