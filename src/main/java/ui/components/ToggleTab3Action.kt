/*
 * Flips index 3 in the shared set, assigning a new set so readers recompose; for example {3}
 * becomes an empty set and back.
 */
package ui.components

import androidx.compose.runtime.MutableState

class ToggleTab3Action(
    private val selectedTabs: MutableState<Set<Int>>
) : () -> Unit {
    override fun invoke() {
                selectedTabs.value = if (selectedTabs.value.contains(3)) {
                    selectedTabs.value - 3
                } else {
                    selectedTabs.value + 3
                }
            }
}
