/*
 * Hides a view by setting the held boolean state to false on each call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class DismissFlagAction2(
    private val visibleState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        visibleState.value = false
    }
}
