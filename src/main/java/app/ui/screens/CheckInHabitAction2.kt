/*
 * Records a habit check-in from the dialog's input and closes the dialog. It then passes the view
 * model's encouragement text, fetched after the check-in, to the callback.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

internal class CheckInHabitAction2(
    private val quantityState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val dialogVisibleState: MutableState<Boolean>,
    private val habit: Habit,
    private val viewModel: MainViewModel,
    private val onEncouragement: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Empty or non-numeric input such as "abc" falls back to the habit's target quantity,
        // while "2.5" gives 2.5.
        val qty = quantityState.value.toDoubleOrNull() ?: habit.targetQuantity
        viewModel.checkInWithQuantity(habit.id, qty, noteState.value)
        dialogVisibleState.value = false
        val enc = viewModel.getEncouragement(habit.id)
        onEncouragement(enc)
    }
}
