package app.ui.screens

import androidx.compose.runtime.MutableState

class DigitsOnlyFilter7(
    private val valueState: MutableState<String>,
) : kotlin.Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(it: kotlin.String): kotlin.Unit {
        // Truncates to six characters before filtering, so "12a456" stores "12456".
        valueState.value = it.take(6).filter {
            it.isDigit()
        }
        return Unit
    }
}
