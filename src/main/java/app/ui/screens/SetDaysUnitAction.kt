/*
 * Sets the unit state to "days" when invoked, overwriting whatever unit was chosen before.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetDaysUnitAction(
    private val unitState: MutableState<String>
): () -> Unit {
    override fun invoke(
    ) {
        unitState.value = "days"
    }

}
