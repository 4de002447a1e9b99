/*
 * A one-argument callback that replaces a String state's value with whatever text it receives.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class StringStateSetter6(
    private val textState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        textState.value = value
    }
}
