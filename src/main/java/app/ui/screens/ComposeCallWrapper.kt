/*
 * Invoking this object as a composable draws a ChecklistRow with the stored label and enabled
 * flag.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

class ComposeCallWrapper(
    private val label: String,
    private val enabled: Boolean,
    private val changedBits: Int,
) {
    @Composable
    operator fun invoke() {
        ChecklistRow(label, enabled)
    }
}
