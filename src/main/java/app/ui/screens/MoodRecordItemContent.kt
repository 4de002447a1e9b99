package app.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norrano.zltx.model.MoodRecord
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

/**
 * One list row. The state holders are passed whole, not as values, so the row's callbacks can
 * write back to them.
 */
@Composable
internal fun LazyItemScope.MoodRecordItemContent(
    record: MoodRecord,
    text: MutableState<String>,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    selectedRecord: MutableState<MoodRecord?>,
    isExpanded: MutableState<Boolean>,
    selectedIds: MutableState<Set<Long>>
) {
    // animateItem lets the enclosing lazy list animate this row when it is added, removed or
    // moved.
    Box(
        modifier = Modifier.animateItem(),
        contentAlignment = Alignment.TopStart
    ) {
        // isSelected is worked out from the shared id set. A record counts as selected only while
        // its id is in selectedIds; in selection mode (isExpanded) a click toggles it, otherwise
        // it opens the record in the editor.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (isExpanded.value) {
                Checkbox(
                    checked = selectedIds.value.contains(record.id),
                    onCheckedChange = { ToggleMoodSelection(selectedIds = selectedIds, record = record)() }
                )
            }
            MoodNoteCard(
                onClick = if (isExpanded.value) ToggleMoodSelection(selectedIds = selectedIds, record = record)
                else EditMoodClickAction(record, context, launcher, selectedRecord),
                record = record,
                text = text.value
            )
        }

    }
}
