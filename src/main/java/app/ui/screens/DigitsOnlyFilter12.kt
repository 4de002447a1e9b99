package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Example: "12a34567" keeps "1234567", then "123456", so non-digits do not shorten the result.
 */
internal fun DigitsOnlyFilter12(
    inputState: MutableState<String>
): (String) -> Unit = { newValue: String ->
    // 先只保留数字，再截取前 6 位
    val filtered = newValue.filter { it.isDigit() }
        .take(6)
    inputState.value = filtered
}
