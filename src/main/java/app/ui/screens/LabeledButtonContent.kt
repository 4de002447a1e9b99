/*
 * Forwards its title, subtitle, enabled flag and click callback unchanged to LabeledButton.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

@Composable
fun LabeledButtonContent(title: String, subtitle: String, enabled: Boolean, onClick: () -> Unit) {
    LabeledButton(title = title, subtitle = subtitle, enabled = enabled, onClick = onClick)
}
