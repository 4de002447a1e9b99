/*
 * Click action that sets both held Boolean states to true, the first before the second.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class ShowTwoFlagsAction(
    private val firstFlag: MutableState<Boolean>,
    private val secondFlag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        firstFlag.value = true
        secondFlag.value = true
    }
}
