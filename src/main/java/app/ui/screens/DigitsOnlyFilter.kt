/*
 * Text-change callback that keeps only digits and dots before writing the text into the state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 숫자와 소수점만 허용하는 입력 필터
 */
class DigitsOnlyFilter(private val valueState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // For example, "a1.5b" is stored as "1.5", and empty input stores an empty string.
        val filtered = it.filter { ch -> ch.isDigit() || ch == '.' }
        valueState.value = filtered
    }
}
