/*
 * Captures a label, an enabled flag, a selection flag and a click handler. Invoking it renders an
 * AdvanceDayChip with exactly those captured values, so each invocation draws the same chip.
 */
package ui.components

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

internal class AppBottomSheetRecomposeLambda(
    private val label: String,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : Lambda<Unit>(2) {

    @Composable
    operator fun invoke() {
        AdvanceDayChip(
            label = label,
            enabled = enabled,
            selected = selected,
            onClick = onClick
        )
    }
}
