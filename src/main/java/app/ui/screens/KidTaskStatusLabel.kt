/*
 * Centers a single status mark. When pending, it shows "待审" in small 11 sp text in the
 * tertiary-container content color. Otherwise it shows a larger 18 sp check mark in the
 * primary-container content color.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun KidTaskStatusLabel(pending: Boolean) {
    Box(contentAlignment = Alignment.Center) {
        Text(
            text = if (pending) "待审" else "✓",
            color = if (pending) MaterialTheme.colorScheme.onTertiaryContainer
                    else MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = if (pending) 11.sp else 18.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
