/*
 * Writes the fixed value into state on every call, so calling it again changes nothing further.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetIntStateAction5(
    val value: Int,
    val state: MutableState<Int>
) : () -> Unit {
    override operator fun invoke() {
        state.value = value
    }
}
