/*
 * Private row composable that draws a small white label with a play or pause symbol in front of
 * it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * 습관 상태 버튼 내용
 */
@Composable
private fun RowScope.HabitStatusButtonContent(label: String, paused: Boolean) {
    // A paused habit shows the play symbol and a running one shows the pause symbol, so the icon
    // is always the opposite of the current state.
    val icon = if (paused) "▶" else "⏸"
    Text(
        "$icon $label",
        color = Color.White,
        fontSize = 11.sp
    )
}
