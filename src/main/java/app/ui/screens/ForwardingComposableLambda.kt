/*
 * Wraps a label and flag as a composable lambda that draws a ChecklistSubRow.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

class ForwardingComposableLambda(
    val text: String,
    val changedFlags: Int,
    val enabled: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ChecklistSubRow(label = text, satisfied = enabled)
    }
}
