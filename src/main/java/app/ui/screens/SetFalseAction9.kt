/*
 * Invoking writes false into the shared state held since construction.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

// 简单的布尔值变更赋值类
class SetFalseAction9(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
