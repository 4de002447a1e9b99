/*
 * Sets flag to true on each call and never clears it.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetTrueAction16(
    val flag: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        flag.value = true
    }
}
