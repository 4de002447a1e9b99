package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Sets the given flag to true.
 */
internal class SetTrueAction2(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Repeated calls leave the flag true. Nothing here resets it.
        flag.value = true
    }
}
