/*
 * Asks the view model for the selected kid's streak day count, and stores it through a callback.
 * Nothing happens while no kid is selected.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.norrano.zltx.viewmodel.KidViewModel

private suspend fun LoadStreakDays(
    kidIdState: State<Long?>,
    viewModel: KidViewModel,
    streakDays: MutableIntState
) {
    kidIdState.value?.let { kidId ->
        viewModel.getStreakDays(kidId) { days -> streakDays.intValue = days }
    }
}
