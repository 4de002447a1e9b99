/*
 * Writes true into a shared boolean state on every call; repeated calls leave it true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetTrueAction12(
    private val flagState: MutableState<Boolean>,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        flagState.value = true
        return Unit
    }
}
