/*
 * Invoking it stores the captured month in showMonthProvider, recomposing every reader of that
 * state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

internal class SetIntStateAction6(
    private val showMonthProvider: MutableIntState,
    private val month: Int
) : () -> kotlin.Unit {
    override operator fun invoke() {
        showMonthProvider.intValue = month
    }
}
