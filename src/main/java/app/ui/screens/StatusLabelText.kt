/*
 * Renders a 13 sp label with 12 by 6 dp padding. It uses onPrimary when highlighted, for text on a
 * primary-colored background, and onSurfaceVariant otherwise.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 文本标签
 */
class StatusLabelText(private val text: String, private val highlighted: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = if (highlighted) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp
        )
    }
}
