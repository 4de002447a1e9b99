/*
 * Draws a title line as medium-weight 14sp text in a fixed ARGB colour within a ColumnScope. The
 * text is fixed at construction, so a different title needs a new instance.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class CardTitleText(private val text: String) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Padding of 16dp sideways and 10dp vertically insets the title within its column.
        Text(
            text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            color = Color(0xFFF57C00),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
