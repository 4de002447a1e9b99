/*
 * Handles the check-in dialog's submit by parsing the typed amount and saving it with the note for
 * this habit through the view model. It then hides the dialog and runs the dismiss callback, in
 * that order.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

class CheckInSubmitAction(private val viewModel: MainViewModel, private val habit: Habit, private val onDismiss: () -> Unit, private val amountText: MutableState<String>, private val noteText: MutableState<String>, private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Unparseable amount counts as zero
        val amount = amountText.value.toDoubleOrNull() ?: 0.0
        viewModel.checkInSavings(habit.id, amount, noteText.value)
        showDialog.value = false
        onDismiss()
    }
}
