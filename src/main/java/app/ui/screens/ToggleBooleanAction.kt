/*
 * Flips a shared Boolean on each call, so calls in a row alternate between true and false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ToggleBooleanAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
