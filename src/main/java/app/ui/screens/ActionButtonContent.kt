/*
 * Holds a button's title, subtitle, enabled flag and click handler, and passes them unchanged to
 * ActionButton when invoked in composition.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

class ActionButtonContent(
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ActionButton(
            title = title,
            subtitle = subtitle,
            enabled = enabled,
            onClick = onClick
        )
    }
}
