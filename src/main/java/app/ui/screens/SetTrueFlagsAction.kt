/*
 * Callback that sets both boolean states to true, the first before the second.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetTrueFlagsAction(val firstFlag: MutableState<Boolean>, val secondFlag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        firstFlag.value = true
        secondFlag.value = true
    }
}
