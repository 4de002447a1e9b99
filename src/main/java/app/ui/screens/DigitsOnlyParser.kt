/*
 * Parses typed text into an int state, e.g. "a1b2c3d4" keeps "123" and stores 123, while text with
 * no digits stores 0.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

/**
 * 只保留输入中的数字，最多取前三位，解析失败时写入 0。
 */
private class DigitsOnlyParser(
    private val digitsState: MutableIntState
) : (String) -> Unit {
    override fun invoke(input: String) {
        val digits = input.filter { it.isDigit() }.take(3)
        digitsState.intValue = digits.toIntOrNull() ?: 0
    }
}
