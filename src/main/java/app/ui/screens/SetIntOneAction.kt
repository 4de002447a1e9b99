/*
 * Invoking overwrites the shared counter with 1, whatever its previous value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

// 将整数状态设置为 1
class SetIntOneAction(
    private val intState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        intState.intValue = 1
    }
}
