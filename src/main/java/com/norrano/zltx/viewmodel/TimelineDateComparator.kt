package com.norrano.zltx.viewmodel

import app.ui.screens.TimelineItem

/** 타임라인 항목을 날짜 내림차순(최신 순)으로 정렬한다. */
class TimelineDateComparator : Comparator<TimelineItem> {
    /**
     * The arguments are swapped (b before a) to sort newest first.
     */
    override fun compare(a: TimelineItem, b: TimelineItem): Int = compareValues(b.date, a.date)
}
