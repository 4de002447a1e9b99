/*
 * Sorts Triples by their second component, largest first; that component is cast to Number and
 * narrowed with intValue before the comparison.
 */
package app.ui.screens;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

public final class TripleSecondIntComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((Number) ((Triple) right).component2()).intValue(), ((Number) ((Triple) left).component2()).intValue());
    }
}
