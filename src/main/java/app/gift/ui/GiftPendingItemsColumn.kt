/*
 * Shows pending gift records as a collapsible section: a full-width button with the record count,
 * then one ManagedItem per record only while the section is open. The open flag is local state,
 * created here and shared by the button label, the click handler and the list condition.
 */
package app.gift.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.viewmodel.GiftViewModel

@Composable
fun GiftPendingItemsColumn(viewModel: GiftViewModel, records: List<GiftRecordWithBook>) {
        Spacer(modifier = Modifier.height(12.dp))
        // Starts collapsed. remember keeps the flag across recompositions, but it resets when this
        // composable leaves the composition.
        val expanded = remember { mutableStateOf(false) }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            TextButton(
                onClick = remember { ToggleBooleanAction(expanded) },
                modifier = Modifier.fillMaxWidth(),
                content = { GiftPendingCountLabel(records, expanded) }
            )
            // With an empty list, opening the section still shows only the count button.
            if (expanded.value) {
                for (giftRecordWithBook in records) {
                    ManagedItem(viewModel, giftRecordWithBook)
                }
            }
        }
    }
