/*
 * Turns a label and row content into a no-argument composable by passing both to FormRow.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class LabeledRowContent(
    private val label: String,
    private val content: @Composable RowScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = FormRow(label, content)
}
