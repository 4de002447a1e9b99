/*
 * A callback object that clears a boolean Compose state by writing false each time it is invoked.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

private class CloseFlagAction(
    private val flag: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        flag.value = false
    }
}
