/*
 * Clears the selected date and bumps a refresh counter, so state changes even if the date was
 * already null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import java.time.LocalDate

class ResetDateSelection(
    private val refreshCounter: MutableState<Int>,
    private val selectedDate: MutableState<LocalDate?>
): () -> Unit {
    override fun invoke() {
        refreshCounter.value += 1
        selectedDate.value = null
    }
}
