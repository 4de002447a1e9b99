/*
 * Callback that sets the shared Boolean state to false each time it runs.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

class SetFalseAction2(val flagState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        flagState.value = false
    }
}
