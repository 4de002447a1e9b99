package app.ui.screens

import androidx.compose.runtime.MutableState

class DigitsOnlyFilter7(
    private val valueState: MutableState<String>,
) : kotlin.Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(it: kotlin.String): kotlin.Unit {
        // Filters before truncating to six characters, so "12a4567" stores "124567".
        valueState.value = it.filter {
            it.isDigit()
        }.take(6)
        return Unit
    }
}
