/*
 * Click action that opens the route made of "habit_detail/" followed by the habit's id, through
 * navigateWithFrequency with an empty builder.
 */
package app.ui.screens

import com.norrano.zltx.model.Habit
import androidx.navigation.NavController
import app.util2.navigateWithFrequency

internal class HabitDetailNavAction(
    private val navController: NavController,
    private val habit: Habit
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateWithFrequency("habit_detail/" + habit.id) {}
    }
}
