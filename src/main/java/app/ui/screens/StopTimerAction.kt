/*
 * Ends a habit timer from its dialog. It stops the view model's timer with the current timer text
 * and closes the dialog. It then fetches an encouragement string for the habit and hands it to
 * onEncouragement.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

internal class StopTimerAction(
    private val viewModel: MainViewModel,
    private val onEncouragement: (String) -> Unit,
    private val habit: Habit,
    private val timerText: MutableState<String>,
    private val dialogVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        viewModel.stopTimer(timerText.value)
        dialogVisible.value = false
        val encouragement = viewModel.getEncouragement(habit.id)
        onEncouragement(encouragement)
    }
}
