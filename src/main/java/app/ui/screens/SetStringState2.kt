/*
 * Setter callback that assigns each string it receives to the held string state unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetStringState2(
    private val stringState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(stringValue: String) {
        stringState.value = stringValue
    }
}
