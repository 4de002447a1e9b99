/*
 * Click action that resets the held Boolean state to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class HideFlagAction4(
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
