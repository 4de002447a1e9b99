/*
 * Click handler that sets the shared step state to 2.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class SelectStepTwo(
    private val step: MutableIntState
) : () -> Unit {
    override fun invoke() {
        step.intValue = 2
    }
}
