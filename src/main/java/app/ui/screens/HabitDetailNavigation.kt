/*
 * Click handler that navigates to "habit_detail/<id>" for the captured habit through
 * navigateWithFrequency, passing an empty options block.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency
import com.norrano.zltx.model.Habit

class HabitDetailNavigation(
    private val navigator: NavController,
    private val habit: Habit
) : () -> Unit {
    override fun invoke() {
        navigator.navigateWithFrequency("habit_detail/${habit.id}") {}
    }
}
