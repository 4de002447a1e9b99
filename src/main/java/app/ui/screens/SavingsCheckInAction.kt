/*
 * Confirm handler for a savings check-in: it records the parsed amount and the note for the habit,
 * closes the dialog, and then passes the view model's encouragement text to the callback.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

class SavingsCheckInAction(
    private val amountText: MutableState<String>,
    private val note: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val habit: Habit,
    private val viewModel: MainViewModel,
    private val onEncouragement: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Text that does not parse as a number, including empty text, is recorded as 0.0.
        val amt = amountText.value.toDoubleOrNull() ?: 0.0
        viewModel.checkInSavings(habit.id, amt, note.value)
        showDialog.value = false
        onEncouragement(viewModel.getEncouragement(habit.id))
    }
}
