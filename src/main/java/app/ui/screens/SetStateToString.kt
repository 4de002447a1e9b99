package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 문자열 상태를 고정값으로 세팅하는 클릭 액션
 */
class SetStateToString(
    private val valueState: MutableState<String>,
    private val value: String
) : () -> Unit {
    override fun invoke() {
        // The value is fixed at construction, so repeated clicks write the same string.
        valueState.value = value
    }
}
