/*
 * Click handler that records the chosen habit's id before opening the dialog, so the dialog sees
 * the selection already set.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Habit

class HabitSelectAction2(
    private val habit: Habit,
    private val selectedId: MutableState<Long?>,
    private val showDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        selectedId.value = habit.id
        showDialog.value = true
    }
}
