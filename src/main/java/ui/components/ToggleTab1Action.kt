/*
 * Flips index 1 in the shared set, assigning a new set so readers recompose; for example {0}
 * becomes {0, 1} and back.
 */
package ui.components

import androidx.compose.runtime.MutableState

class ToggleTab1Action(
    private val selectedTabs: MutableState<Set<Int>>
) : () -> Unit {
    override fun invoke() {
                selectedTabs.value = if (selectedTabs.value.contains(1)) {
                    selectedTabs.value - 1
                } else {
                    selectedTabs.value + 1
                }
            }
}
