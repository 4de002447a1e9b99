package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Example: "12a34567" keeps "12a345", then "12345", so non-digits shorten the result.
 */
internal fun DigitsOnlyFilter12(
    inputState: MutableState<String>
): (String) -> Unit = { newValue: String ->
    // 先截取前 6 个字符，再只保留其中的数字
    val filtered = newValue.take(6)
        .filter { it.isDigit() }
    inputState.value = filtered
}
