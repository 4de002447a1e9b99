/*
 * Composable lambda that renders a habitStreakCard for one habit, handing the MainViewModel
 * through as the card's hvm argument.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

private class HabitItemContent(
    private val habit: Habit,
    private val viewModel: MainViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        habitStreakCard(
            habit = habit,
            hvm = viewModel
        )
    }

}
