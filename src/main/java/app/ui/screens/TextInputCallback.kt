package app.ui.screens

import androidx.compose.runtime.MutableState

/** 文本输入回调 / Callback for text input */
internal class TextInputCallback(private val inputState: MutableState<String>) : (String) -> Unit {
    /** 更新输入值 / Updates the input value */
    override fun invoke(value: String) {
        // Replaces the whole text on every change, so state always holds the latest input.
        inputState.value = value
    }
}
