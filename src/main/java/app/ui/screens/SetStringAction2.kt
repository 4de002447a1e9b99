/*
 * Callback that writes its fixed text into the string state on every invocation.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 将固定的文本写入状态。
 */
private class SetStringAction2(
    private val value: String,
    private val state: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
