/*
 * Draws a 12 sp label inside a row, with its colour chosen by whether the given text is empty.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class TextButtonLabel(private val text: String) {
    @Composable
    operator fun RowScope.invoke() {
        val label = if (text.isEmpty()) "" else ""
        Text(
            text = label,
            color = if (text.isEmpty()) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 12.sp
        )
    }
}
