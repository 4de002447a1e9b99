/*
 * Invoking writes into the caller's shared MutableState, so any readers of it recompose.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

// 将文字状态清空
class ClearTextAction5(
    private val textState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        textState.value = ""
    }
}
