/*
 * Callback that switches the held boolean state on each time it runs.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 将状态设为 true。
 */
class ShowStateAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = true
    }
}
