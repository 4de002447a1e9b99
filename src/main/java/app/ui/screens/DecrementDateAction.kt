/*
 * Moves a shared date state back one day each time the action is invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import java.time.LocalDate

private class DecrementDateAction(
    private val dateState: MutableState<LocalDate>
) : () -> Unit {
    override fun invoke() {
        dateState.value = dateState.value.minusDays(1)
    }
}
