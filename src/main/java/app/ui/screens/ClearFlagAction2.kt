/*
 * Click action that sets the shared visibility state to false.
 */
package app.ui.screens

private class ClearFlagAction2(private val visibleState: androidx.compose.runtime.MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
    }
}
