/*
 * Stores each new string in the shared state exactly as given, with no filtering or trimming.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetStringValue(
    private val stringState: MutableState<String>,
) : kotlin.Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(it: String): kotlin.Unit {
        stringState.value = it
        return Unit
    }
}
