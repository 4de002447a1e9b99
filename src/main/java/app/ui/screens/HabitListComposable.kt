/*
 * Composable wrapper that holds the habits, their Long log values and the view model, and renders
 * checkInStats with them when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

class HabitListComposable(
    private val habits: List<Habit>,
    private val habitLogs: List<Long>,
    private val viewModel: MainViewModel
) {
    @Composable
    operator fun invoke() {
        checkInStats(habits, habitLogs, viewModel)
    }
}
