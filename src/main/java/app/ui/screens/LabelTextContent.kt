/*
 * Draws a circle avatar showing the given text, with the Long turned into a Compose Color for its
 * color.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable

private class LabelTextContent(
    private val text: String,
    private val color: Long
) {
    @Composable
    fun invoke() {
        CircleAvatar(initial = text, color = Color(color))
    }
}
