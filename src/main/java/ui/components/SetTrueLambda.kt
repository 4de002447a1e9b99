/*
 * A zero-argument callback that sets the given Boolean state to true, so repeated calls leave it
 * true.
 */
package ui.components

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SetTrueLambda(
    private val state: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        state.value = true
    }
}
