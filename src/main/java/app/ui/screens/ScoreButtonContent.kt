/*
 * Approve-button label placed in a row: white text with a check mark and the task's score.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidTaskEntity

@Composable private fun RowScope.ScoreButtonContent(task: KidTaskEntity) {
    // A task score of 5 renders as "✓ 确认通过 +5"; weight 500 is medium weight.
    Text("✓ 确认通过 +${task.score}", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight(500))
}
