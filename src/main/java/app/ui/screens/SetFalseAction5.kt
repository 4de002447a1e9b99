/*
 * Writes false into a shared boolean state on every call; repeated calls leave it false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFalseAction5(
    private val flagState: MutableState<Boolean>,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        flagState.value = false
        return Unit
    }
}
