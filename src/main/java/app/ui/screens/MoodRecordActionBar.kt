/*
 * Draws the bottom bar for multi-selection of mood records, working on a shared set of selected
 * ids. The visible records decide what select-all toggles, while allRecords is searched to learn
 * each selected id's pinned flag. Pinning acts on the whole selection and then empties it.
 * Deleting only raises the expanded flag for the caller to act on. The pin and delete buttons are
 * disabled while nothing is selected.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.MoodRecord
import com.norrano.zltx.viewmodel.MainViewModel

@Composable
internal fun MoodRecordActionBar(
    records: List<MoodRecord>,
    selectedIds: MutableState<Set<Long>>,
    allRecords: List<MoodRecord>,
    viewModel: MainViewModel,
    expanded: MutableState<Boolean>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only ids in the visible records take part in select-all, so selections outside this list
        // are left alone.
        val allIds = records.map { it.id }.toSet()
        // An empty records list gives false here, and pressing the button then adds an empty set,
        // leaving the selection unchanged.
        val isAllSelected = allIds.isNotEmpty() && allIds.all { selectedIds.value.contains(it) }

        // 全选 / 取消全选
        TextButton(
            onClick = {
                if (isAllSelected) {
                    // Removes only the visible ids. With records {1,2} and selection {1,2,5}, this
                    // leaves {5}.
                    selectedIds.value = selectedIds.value - allIds
                } else {
                    // Set union keeps existing ids, so selection {2,5} with records {1,2} becomes
                    // {1,2,5}.
                    selectedIds.value = selectedIds.value + allIds
                }
            }
        ) {
            Icon(Icons.Filled.SelectAll, contentDescription = null)
            Spacer(Modifier.width(4.dp))
            Text(if (isAllSelected) "取消全选" else "全选")
        }

        // 选中数量
        Text(
            text = "${selectedIds.value.size}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp
        )

        // 批量置顶
        val anySelected = selectedIds.value
        // An id missing from allRecords counts as unpinned, so a single unknown id makes allPinned
        // false.
        val allPinned = anySelected.isNotEmpty() && anySelected.all { id -> allRecords.find { it.id == id }?.pinned == true }
        // The button unpins only when every selected record is pinned. With 3 pinned and 4 not,
        // selection {3,4} gives toPin true and both get pinned.
        val toPin = !allPinned
        // toPin is captured during composition, so the click uses the label's current meaning.
        // Clearing the selection afterward also resets the count to 0.
        TextButton(
            onClick = {
                viewModel.batchPinMoodRecords(selectedIds.value, toPin)
                selectedIds.value = emptySet()
            },
            enabled = selectedIds.value.isNotEmpty()
        ) {
            Icon(Icons.Filled.PushPin, contentDescription = null)
            Spacer(Modifier.width(4.dp))
            Text(if (toPin) "置顶" else "取消置顶")
        }

        // Sets the flag only and deletes nothing here, and it stays disabled while the selection
        // is empty.
        TextButton(
            onClick = { expanded.value = true },
            enabled = selectedIds.value.isNotEmpty()
        ) {
            Icon(Icons.Filled.Clear, contentDescription = null)
            Spacer(Modifier.width(4.dp))
            Text("删除")
        }
    }
}
