/*
 * A no-argument callback that writes its fixed value into the given integer state each time it
 * runs.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import kotlin.jvm.functions.Function0

internal class SetIntValueAction3(
    private val intState: MutableIntState,
    private val value: Int,
) : Function0<Unit> {
    override fun invoke() {
        intState.intValue = value
    }
}
