package app.ui.screens

import androidx.compose.runtime.Composable

@Composable
fun ButtonContentWrapper(
    label: String,
    enabled: Boolean,
    duration: Long,
    onClick: () -> Unit,
    changed: Int
) {
    // Label, enabled, duration and onClick go to PriorityChip in that order.
    PriorityChip(
        label,
        enabled,
        duration,
        onClick
    )
}
