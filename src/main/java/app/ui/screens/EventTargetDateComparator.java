/*
 * Sorts events by target date in ascending order; with Kotlin's compareValues a null target date
 * counts as smallest and sorts first.
 */
package app.ui.screens;

import com.norrano.zltx.model.Event;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class EventTargetDateComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((Event) left).getTargetDate(), ((Event) right).getTargetDate());
    }
}
