/*
 * Flips index 0 in the shared set, assigning a new set so readers recompose; for example {1, 3}
 * becomes {0, 1, 3} and back.
 */
package ui.components

import androidx.compose.runtime.MutableState

class ToggleTab0Action(
    private val selectedTabs: MutableState<Set<Int>>
) : () -> Unit {
    override fun invoke() {
                selectedTabs.value = if (selectedTabs.value.contains(0)) {
                    selectedTabs.value - 0
                } else {
                    selectedTabs.value + 0
                }
            }
}
