/*
 * Callback that clears the given Boolean state flag by setting it to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class ResetFlagAction3(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
