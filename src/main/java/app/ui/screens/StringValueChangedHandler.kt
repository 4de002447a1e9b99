/*
 * A value-change callback that overwrites the captured text state with each new string it is
 * given.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class StringValueChangedHandler(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        textState.value = it
    }
}
