/*
 * Toggles whether id 7 is in the selected-ids set. It replaces the state with a new set instead of
 * mutating the old one, so observers see the change.
 */
package ui.components

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ToggleSetLambda(
    private val selectedIdsState: MutableState<Set<Int>>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        selectedIdsState.value =
            if (selectedIdsState.value.contains(7)) {
                selectedIdsState.value - 7
            } else {
                selectedIdsState.value + 7
            }
    }
}
