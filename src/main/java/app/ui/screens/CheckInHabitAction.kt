/*
 * Click handler that checks in the captured habit through the view model, by id.
 */
package app.ui.screens

import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

class CheckInHabitAction(
    private val viewModel: MainViewModel,
    private val habit: Habit
) : () -> Unit {
    override fun invoke() { viewModel.checkIn(habit.id) }
}
