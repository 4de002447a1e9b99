/*
 * Callback that sets the shared Boolean state to false each time it runs.
 */
package app.gift.ui

private class ClearFlagAction3(
    val flag: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
