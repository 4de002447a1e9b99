/*
 * Puts records with the greater pinned value first by comparing right before left; for a Boolean
 * flag, pinned records come before unpinned ones.
 */
package app.ui.screens;

import com.norrano.zltx.model.MoodRecord;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PinnedComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((MoodRecord) right).getPinned(), ((MoodRecord) left).getPinned());
    }
}
