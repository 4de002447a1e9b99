/*
 * Kotlin Grouping over mood records, keyed by each record's mood, for use with Grouping operations
 * such as eachCount.
 */
package app.ui.screens;

import com.norrano.zltx.model.MoodRecord;

import java.util.Iterator;

import kotlin.collections.Grouping;

public final class MoodGrouping implements Grouping {

    public final Iterable source;

    public MoodGrouping(Iterable iterable) {
        this.source = iterable;
    }

    @Override // kotlin.collections.Grouping
    public final Object keyOf(Object element) {
        return ((MoodRecord) element).getMood();
    }

    @Override // kotlin.collections.Grouping
    public final Iterator<MoodRecord> sourceIterator() {
        // Takes a new iterator on each call, so the grouping can be aggregated again as long as
        // the source can be iterated more than once.
        return this.source.iterator();
    }
}
