package app.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norrano.zltx.model.MoodRecord
import c.j_2
import e.a_2

/**
 * One list row. The state holders are passed whole, not as values, so the row's callbacks can
 * write back to them.
 */
@Composable
internal fun LazyItemScope.MoodRecordItemContent(
    record: MoodRecord,
    text: MutableState<String>,
    context: Context,
    launcher: j_2<Intent, a_2>,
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
        // its id is in selectedIds.
        MoodNoteCard(
            record = record,
            selectedIcon = text.value,
            onEdit = EditMoodRecordAction(
                record = record,
                context = context,
                launcher = launcher,
                selectedRecord = selectedRecord
            ),
            isExpanded = isExpanded.value,
            isSelected = selectedIds.value.contains(record.id),
            onSelectChange = ToggleMoodSelection(
                selectedIds = selectedIds,
                record = record
            ),
            onClick = SelectMoodRecordAction(
                record = record,
                isExpanded = isExpanded,
                selectedIds = selectedIds
            )
        )

    }
}
