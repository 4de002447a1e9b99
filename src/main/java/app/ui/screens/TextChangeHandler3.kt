/*
 * Writes each new text into the state unchanged, overwriting the previous value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 文本变化处理函数
 *
 * 用途：将输入框的新文本写入状态
 */
class TextChangeHandler3(
    val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        textState.value = text
    }
}
