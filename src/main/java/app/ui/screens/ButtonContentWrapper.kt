/*
 * Forwards the label, enabled flag, duration color and click handler to PriorityChip in that
 * order; changed is not passed on.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun ButtonContentWrapper(
    label: String,
    enabled: Boolean,
    duration: Color,
    onClick: () -> Unit,
    changed: Int
) {
    PriorityChip(
        label,
        enabled,
        duration,
        onClick
    )
}
