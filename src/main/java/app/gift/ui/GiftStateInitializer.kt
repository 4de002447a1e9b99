/*
 * A callable that resets three caller-supplied Compose states to fixed values: status, action and
 * visibility.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class GiftStateInitializer : () -> Unit {
	constructor(
		statusState: MutableState<String>,
		actionState: MutableState<String>,
		visibleState: MutableState<Boolean>,
	) {
		this.statusState = statusState
		this.actionState = actionState
		this.visibleState = visibleState
	}
	private val statusState: MutableState<String>
	private val actionState: MutableState<String>
	private val visibleState: MutableState<Boolean>
	/**
	 * Each write recomposes the composables that read that state, and repeated calls leave the
	 * same values.
	 */
	override fun invoke() {
		statusState.value = "PRESENT"
		actionState.value = "GIVE"
		visibleState.value = true
	}
}
