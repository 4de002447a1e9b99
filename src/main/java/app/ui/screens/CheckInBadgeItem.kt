/*
 * Fills a lazy-list slot with a centred hint that completing a check-in earns badges.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object CheckInBadgeItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Full width plus 24dp padding lets Alignment.Center place the hint in the middle of the
        // row rather than at its start.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // onSurfaceVariant tones the hint down against the surface and marks it as secondary
            // text.
            Text("完成打卡获得徽章", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
        }
    }
}
