/*
 * Composable lambda object that renders one QuickAddChip, passing the stored description through
 * as the chip's icon argument.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

private class ActionItemContent(
    private val label: String,
    private val description: String,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        QuickAddChip(
            label = label,
            icon = description,
            onClick = onClick
        )
    }

}
