/*
 * Sorts ErrorTypeStat values by count in descending order, since the right argument's count is
 * compared first.
 */
package app.ui.screens;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ErrorTypeCountComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((ErrorTypeStat) right).getCount(), ((ErrorTypeStat) left).getCount());
    }
}
