/*
 * Stores incoming text in the shared state, keeping at most its first 50 characters.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

class TextLimitSetter2(val textState: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        textState.value = value.take(50)
    }
}
