/*
 * Shows a compact warning that lists the gift records held in the view model's
 * duplicateCheckResult, followed by two buttons. The message is rebuilt from that list on each
 * recomposition. Both buttons hand the decision back to GiftViewModel: one dismisses the duplicate
 * dialog, and the other dismisses it and forces the pending confirmation through.
 */
package app.gift.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
fun DuplicateRecordWarningContent(viewModel: GiftViewModel) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header line comes first, then one line per duplicate record, so an empty result
        // shows only the header.
        val msg = buildString {
            append("本礼簿已有同名记录:")
            viewModel.duplicateCheckResult.forEach { gift ->
                append("\n${gift.giverName}")
                // Null or blank nicknames are skipped, so no empty parentheses appear.
                if (!gift.nickname.isNullOrBlank()) {
                    append("(${gift.nickname})")
                }
                if (gift.relationTag != null) {
                    append(" · ${relationLabel(gift.relationTag)}")
                }
                // The amount is shown divided by 100 with the 元 suffix, so a stored 50000 reads as
                // 500.
                append(" · ${gift.amount / 100}元")
            }
        }
        Text(
            msg,
            color = MaterialTheme.colorScheme.onErrorContainer,
            fontSize = 11.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            TextButton(onClick = { viewModel.dismissDuplicateDialog() }) {
                Text("点错了",
                    fontSize = 11.sp,
                    maxLines = 1,
                    softWrap = false,)
            }
            // Calls dismissDuplicateAndForceConfirm instead of the plain dismiss used by the
            // button above.
            TextButton(onClick = { viewModel.dismissDuplicateAndForceConfirm() }) {
                Text("继续添加", fontSize = 11.sp,
                    maxLines = 1,
                    softWrap = false,)
            }
        }
    }
}
