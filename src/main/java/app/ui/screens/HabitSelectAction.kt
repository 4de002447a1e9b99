/*
 * Selecting a habit records its id as selected, turns loading off and sets the visibility flag. It
 * writes null to the pending id first and then sets it to this habit's id.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Habit

class HabitSelectAction(
    private val habit: Habit,
    private val selectedIdState: MutableState<Long?>,
    private val pendingIdState: MutableState<Long?>,
    private val loadingState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>
): () -> Unit {
    override fun invoke(
    ) {
        selectedIdState.value = habit.id
        pendingIdState.value = null
        loadingState.value = false
        visibleState.value = true
        pendingIdState.value = habit.id
    }

}
