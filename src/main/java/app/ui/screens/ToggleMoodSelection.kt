/*
 * Toggles this record's id in the selected-id set, so {1, 2} with id 2 gives {1}. Set minus and
 * plus build a new set, so the state is replaced rather than changed in place.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.MoodRecord

/**
 * 切换情绪记录的选中状态.
 */
class ToggleMoodSelection(
    private val selectedIds: MutableState<Set<Long>>,
    private val record: MoodRecord
) : () -> Unit {
    override operator fun invoke() {
        selectedIds.value = if (selectedIds.value.contains(record.id)) {
            selectedIds.value - record.id
        } else {
            selectedIds.value + record.id
        }
    }
}
