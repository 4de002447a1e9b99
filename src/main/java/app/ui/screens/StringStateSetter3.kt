/*
 * Text change callback that stores each new string in the state exactly as given.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 将输入的文本写入状态。
 */
private class StringStateSetter3(
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        textState.value = text
    }
}
