package app.ui.screens

import app.nav.Navigator
import app.routes.RouteBuilder
import app.util2.RouteNavigator
import com.norrano.zltx.model.Habit

/**
 * Opens the habit_detail route built from this habit's id.
 */
class HabitDetailNavigation(
    private val navigator: Navigator,
    private val habit: Habit
) : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate(navigator, RouteBuilder.build("habit_detail/", habit.id))
    }
}
