/*
 * Callable action that hides UI by writing false to the shared visibility state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class DismissVisibleAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
	override fun invoke() {
		visibleState.value = false
	}
}
