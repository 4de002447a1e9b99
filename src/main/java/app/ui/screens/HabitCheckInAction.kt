/*
 * Confirms a timed habit check-in from dialog input. It reads the typed duration and note, records
 * the check-in through the view model, closes the dialog and passes the habit's encouragement text
 * to onResult.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

internal class HabitCheckInAction(
    private val inputState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val dialogVisible: MutableState<Boolean>,
    private val habit: Habit,
    private val viewModel: MainViewModel,
    private val onResult: (String) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        // Input that is not a whole number, such as 12.5 or empty text, becomes 0. A value of 0 or
        // below changes nothing, so the dialog stays open.
        val duration = inputState.value.toIntOrNull() ?: 0
        if (duration > 0) {
            viewModel.checkInTimedWithDuration(habit.id, duration, noteState.value)
            dialogVisible.value = false
            val encouragement = viewModel.getEncouragement(habit.id)
            onResult(encouragement)
        }
    }
}
