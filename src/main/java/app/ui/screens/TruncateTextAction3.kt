/*
 * Keeps at most the first 20 characters of the input; shorter text passes through unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 截断到前 20 字符再写入 MutableState。
 */
private class TruncateTextAction3(private val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        text.value = it.take(20)
    }
}
