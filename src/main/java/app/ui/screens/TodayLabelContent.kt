/*
 * Supplies row content that shows the "今天" label at 14sp and medium weight, colored with the
 * theme's primary color when enabled and with onSurface at 0.38 alpha when disabled.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class TodayLabelContent(private val disabled: Boolean) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            "今天", fontSize = 14.sp, fontWeight = FontWeight.Medium,
            color = if (disabled) MaterialTheme.colorScheme.onSurface.copy(0.38f) else MaterialTheme.colorScheme.primary
        )
    }
}
