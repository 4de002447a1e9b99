/*
 * No-argument callback that empties a text state and sets its companion visibility flag to false
 * in a single call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 입력 초기화 클릭 핸들러
 */
class ClearInputAction(
    private val textState: MutableState<String>,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        textState.value = ""
        visibleState.value = false
    }
}
