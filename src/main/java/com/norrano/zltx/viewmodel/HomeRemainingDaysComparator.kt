package com.norrano.zltx.viewmodel

import com.norrano.zltx.model.Event

/**
 * Orders by a primary comparator first. Where it reports 0, events with a smaller
 * getRemainingDaysNumber from the model come earlier.
 */
class HomeRemainingDaysComparator(private val primary: Comparator<Event>, private val model: MainViewModel) : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int {
        val cmp = primary.compare(a, b)
        return if (cmp != 0) cmp else compareValues(model.getRemainingDaysNumber(a), model.getRemainingDaysNumber(b))
    }
}
