/*
 * Writes the captured string into the captured state when invoked, replacing any earlier value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetStringAction3(private val state: MutableState<String>, private val value: String) : Function0<Unit> {
    override fun invoke() {
        this.state.value = value
    }
}
