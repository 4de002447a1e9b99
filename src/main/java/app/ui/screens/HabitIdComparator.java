/*
 * Orders habits so those whose id is not in the given set come before those whose id is in it;
 * within each group the result is 0.
 */
package app.ui.screens;

import com.norrano.zltx.model.Habit;

import java.util.Comparator;
import java.util.Set;

import kotlin.comparisons.ComparisonsKt;

public final class HabitIdComparator<T> implements Comparator {
    public final Set ids;

    public HabitIdComparator(Set set) {
        this.ids = set;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        Habit habit = (Habit) left;
        Habit otherHabit = (Habit) right;
        Set set = this.ids;
        // Example: left in the set and right not gives compareValues(true, false) = 1, so the left
        // habit sorts after the right one.
        return ComparisonsKt.compareValues(Boolean.valueOf(!set.contains(otherHabit.getId())), Boolean.valueOf(!set.contains(habit.getId())));
    }
}
