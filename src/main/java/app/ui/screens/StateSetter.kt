/*
 * Callback that writes each incoming string, unchanged, into the given mutable string state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 문자열 상태 세터
 */
class StateSetter(private val valueState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        valueState.value = it
    }
}
