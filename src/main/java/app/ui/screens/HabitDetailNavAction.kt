package app.ui.screens

import com.norrano.zltx.model.Habit
import app.util2.RouteNavigator

internal class HabitDetailNavAction(
    private val navController: m1.n_2,
    private val habit: Habit
) : Function0<Unit> {
    override fun invoke() {
        // The route is "habit_detail/" plus the id, e.g. id 42 gives habit_detail/42.
        RouteNavigator.navigate(navController, "habit_detail/" + habit.id)
    }
}
