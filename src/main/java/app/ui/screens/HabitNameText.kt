/*
 * Draws a habit title as padded, medium-weight orange text inside a column.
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

@Composable
fun ColumnScope.HabitNameText(title: String) {
    // The colour is a fixed ARGB literal, so it ignores the theme colour scheme and does not
    // change in dark mode.
    Text(
        text       = title,
        color      = Color(0xFFF57C00),
        fontSize   = 14.sp,
        fontWeight = FontWeight.Medium,
        modifier   = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
    )
}
