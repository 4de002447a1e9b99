/*
 * Click handler that starts the captured habit's timer through the view model; when restart is
 * true, cancelTimer is called first.
 */
package app.ui.screens

import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

class HabitTimerAction(
    private val restart: Boolean,
    private val viewModel: MainViewModel,
    private val habit: Habit
) : () -> Unit {
    override fun invoke() {
        if (restart) viewModel.cancelTimer()
        viewModel.startTimer(habit.id)
    }
}
