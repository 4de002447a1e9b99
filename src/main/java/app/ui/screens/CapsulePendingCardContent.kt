/*
 * Draws the inside of a time capsule card as one padded row holding the capsule's title, a status
 * line and its open date in small faded text. The caller supplies the pending flag and daysLeft;
 * nothing here works them out from the date.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.TimeCapsuleEntity

@Composable
fun ColumnScope.CapsulePendingCardContent(
    entity: TimeCapsuleEntity,
    pending: Boolean,
    daysLeft: Int
) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this text column all of the row's leftover width.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = entity.title,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(2.dp))
                // When pending is true the text is fixed and daysLeft is ignored; otherwise the
                // count is printed exactly as passed, so 0 or -2 appear unchanged.
                val statusText = if (pending) "已就绪" else "距离开启还有 $daysLeft 天"
                // Checked in order: pending gives primary; otherwise daysLeft of 3 or less (3, 0,
                // -1) gives error, and 4 or more gives onSurface.
                val statusColor = if (pending)
                    MaterialTheme.colorScheme.primary
                else
                    if (daysLeft <= 3) MaterialTheme.colorScheme.error
                    else MaterialTheme.colorScheme.onSurface
                Text(text = statusText, color = statusColor, fontSize = 12.sp)
                Spacer(Modifier.height(2.dp))
                // openDate is shown exactly as stored, in onSurfaceVariant at half opacity.
                Text(
                    text = entity.openDate,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                    fontSize = 11.sp
                )
            }
        }
    }
