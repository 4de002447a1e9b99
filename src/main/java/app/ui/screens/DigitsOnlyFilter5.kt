/*
 * Stores only the digits of each input into the state, keeping their order.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 数字过滤函数
 * 
 * 用途：过滤输入文本，只保留数字字符
 */
class DigitsOnlyFilter5(
    val digitsState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        digitsState.value = buildString {
            for (ch in it) {
                // isDigit also accepts non-ASCII Unicode digits; "a1b2" stores "12".
                if (ch.isDigit()) {
                    this.append(ch)
                }
            }
        }
    }
}
