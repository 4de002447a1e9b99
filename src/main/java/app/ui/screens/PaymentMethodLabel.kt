/*
 * Composable that centers a bold white label inside a box.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * 결제 수단 라벨
 */
@Composable
fun PaymentMethodLabel(label: String) {
    // With no modifier, the box takes the size of its text unless the parent sets a minimum size,
    // and the text then stays centered.
    Box(contentAlignment = Alignment.Center) {
        Text(
            label,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
