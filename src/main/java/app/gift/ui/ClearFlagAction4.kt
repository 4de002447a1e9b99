/*
 * Zero-argument callback that writes false into the Boolean state it holds.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class ClearFlagAction4(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
