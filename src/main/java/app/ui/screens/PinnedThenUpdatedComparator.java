/*
 * Sorts mood records by the pinned comparator first and, only when that ties, by update time, with
 * the most recently updated first.
 */
package app.ui.screens;

import com.norrano.zltx.model.MoodRecord;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PinnedThenUpdatedComparator<T> implements Comparator {
    public final Comparator pinnedComparator;

    public PinnedThenUpdatedComparator(PinnedComparator pinnedComparator) {
        this.pinnedComparator = pinnedComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        int compare = this.pinnedComparator.compare(left, right);
        if (compare != 0) {
            return compare;
        }
        // updatedAt is boxed to Long for compareValues; comparing right before left makes larger
        // timestamps sort earlier, for example 200 before 100.
        return ComparisonsKt.compareValues(Long.valueOf(((MoodRecord) right).getUpdatedAt()), Long.valueOf(((MoodRecord) left).getUpdatedAt()));
    }
}
