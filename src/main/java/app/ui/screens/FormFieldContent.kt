package app.ui.screens

import androidx.compose.runtime.Composable

/**
 * Passes the raw Long color, the label and the enabled flag to drawLegendItem unchanged.
 */
private class FormFieldContent(
    private val colorValue: Long,
    private val label: String,
    private val enabled: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        drawLegendItem(colorValue, label, enabled)
    }
}
