/*
 * Stores text-field input with every character except digits and '.' removed.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class DecimalOnlyFilter(
    private val valueState: MutableState<String>,
) : kotlin.Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(s: String): kotlin.Unit {
        StringBuilder().also { builder ->
            s.forEach {
                // Only single characters are checked, not the number's shape, so "1a2.3.b" stores
                // "12.3."; Char.isDigit also accepts non-ASCII decimal digits.
                it.takeIf { char -> char.isDigit() || char == '.' }
                    ?.apply { builder.append(this) }
            }
        }.toString().apply { valueState.value = this }
        return Unit
    }
}
