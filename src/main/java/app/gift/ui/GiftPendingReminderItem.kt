/*
 * Draws a list row telling the user that reminders are off, with a button that turns them back on.
 * Because it extends LazyItemScope, it must be called inside a lazy list item. It reads no state
 * itself, so it shows the same text whatever the view model's reminder flag holds.
 */
package app.gift.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.GiftViewModel

@Composable
fun LazyItemScope.GiftPendingReminderItem(
    viewModel: GiftViewModel
) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all the width the button leaves over, which pushes the
            // button to the row's end.
            Text(
                text = "○ 提醒已关闭",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                modifier = Modifier.weight(1f)
            )
            // This row can only enable reminders. A new action is built on each recomposition, and
            // it only turns returnReminderEnabled on.
            TextButton(onClick = ReminderEnableAction(viewModel)) {
                Text(
                    text = "重新开启",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp
                )
            }
        }
    }
