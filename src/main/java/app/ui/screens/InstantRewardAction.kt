/*
 * Grants an instant reward of the chosen points, with a trimmed reason, to the selected child,
 * then closes the dialog and clears the reason.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norrano.zltx.viewmodel.KidViewModel

class InstantRewardAction(val points: MutableIntState, val reasonText: MutableState<String>, val dialogOpen: MutableState<Boolean>, val selectedChildId: State<Long?>, val viewModel: KidViewModel) :
    () -> Unit {
    override operator fun invoke() {
        // A blank reason does nothing and leaves the dialog open.
        if (reasonText.value.isBlank()) return
        // With no child selected the reward is skipped, and the dialog stays open with its text.
        selectedChildId.value?.let {
            viewModel.instantReward(it, reasonText.value.trim(), points.intValue)
            dialogOpen.value = false
            reasonText.value = ""
        }
    }
}
