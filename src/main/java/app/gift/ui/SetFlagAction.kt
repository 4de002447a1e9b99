/*
 * Zero-argument callback that writes true into the Boolean state it holds.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class SetFlagAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
