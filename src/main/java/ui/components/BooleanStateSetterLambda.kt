/*
 * Adapts a MutableState<Boolean> into a (Boolean) -> Unit callback that writes each received value
 * into that state.
 */
package ui.components

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class BooleanStateSetterLambda(
    private val state: MutableState<Boolean>,
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        state.value = value
    }
}
