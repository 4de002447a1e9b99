package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Passes the Long color as a Color, the label and the enabled flag to drawLegendItem unchanged.
 */
private class FormFieldContent(
    private val colorValue: Long,
    private val label: String,
    private val enabled: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        drawLegendItem(Color(colorValue), label, enabled)
    }
}
