/*
 * Sets the button label from selected, and its color to the theme's primary color when selected is
 * true or to a fixed opaque color otherwise.
 */
package app.gift.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.GiftHomeButtonLabel(selected: Boolean) {
        val label = "".takeIf { selected } ?: ""
        val color = if (selected) MaterialTheme.colorScheme.primary else Color(0xFFE24B4A)
        Text(text = label, color = color)
    }
