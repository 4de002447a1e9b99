/*
 * Composable wrapper that delegates to drawCheckInCalendar with the view model and habit list
 * given at construction.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * Renders habit calendar
 */
class HabitListRenderer(
    private val viewModel: MainViewModel,
    private val habits: List<Habit>,
    private val changedFlags: Int
) {
    @Composable
    fun invoke() {
        // The habit list is fixed per instance, so showing a different list needs a new renderer.
        drawCheckInCalendar(viewModel, habits)
    }

}
