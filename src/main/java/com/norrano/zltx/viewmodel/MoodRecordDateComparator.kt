package com.norrano.zltx.viewmodel

import com.norrano.zltx.model.MoodRecord

/**
 * Sorts mood records by date descending, so the latest date comes first.
 */
class MoodRecordDateComparator : Comparator<MoodRecord> {
    override fun compare(a: MoodRecord, b: MoodRecord): Int = compareValues(b.date, a.date)
}
