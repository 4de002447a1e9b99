/*
 * Composable that draws the step level as bold 12sp text in the theme's onPrimary color, centered
 * in a Box. For example, level 3 shows "3".
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** 단계 번호 배지 안의 숫자 텍스트. */
private class StepNumberLabel(
    private val level: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The Box has no size modifier, so it takes its size from the text and the caller's
        // constraints, and centering only shows when those constraints are larger than the text.
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            Text(
                level.toString(),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
