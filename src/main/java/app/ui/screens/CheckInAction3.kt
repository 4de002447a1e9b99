package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

/** Confirm of the counter sheet: uses one count while any is left, then closes the sheet. */
class CheckInAction3(
    private val remainingCount: Int,
    private val viewModel: MainViewModel,
    private val habit: Habit,
    private val showConfirmDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (remainingCount > 0) viewModel.checkIn(habit.id)
        showConfirmDialog.value = false
    }
}
