/*
 * Turns the duration dialog's text into minutes, records a timed check-in with the note for
 * positive values, and closes the dialog either way.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

class CheckInDurationConfirm(
    private val durationInput: MutableState<String>,
    private val durationNote: MutableState<String>,
    private val showDurationDialog: MutableState<Boolean>,
    private val habit: Habit,
    private val viewModel: MainViewModel,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Inputs such as "abc", "" or "1.5" parse to null and become 0, so the check-in is
        // skipped; "-5" is skipped too.
        val mins = durationInput.value.toIntOrNull() ?: 0
        if (mins > 0) {
            viewModel.checkInTimedWithDuration(
                habit.id, mins, durationNote.value
            )
            onDone()
        }
        showDurationDialog.value = false
    }
}
