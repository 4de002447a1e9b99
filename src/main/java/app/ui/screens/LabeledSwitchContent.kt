/*
 * Thin composable that passes its label, checked value and callback unchanged to SwitchFormRow.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

@Composable
fun LabeledSwitchContent(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    SwitchFormRow(label, checked, onCheckedChange)
}
