/*
 * Bundles a label, a value and a color into a composable lambda that renders them through
 * CompactDetailItem when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class LabeledValueContent(
    private val label: String,
    private val value: String,
    private val color: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CompactDetailItem(label, value, color)
    }
}
