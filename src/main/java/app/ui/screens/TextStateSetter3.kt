/*
 * A one-argument function object that writes each received string into its MutableState.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class TextStateSetter3(val state: MutableState<String>) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        state.value = it
    }
}
