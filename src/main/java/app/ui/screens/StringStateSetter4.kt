/*
 * A callback that stores each string it receives in the captured text state, replacing the
 * previous one.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class StringStateSetter4(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        textState.value = it
    }
}
