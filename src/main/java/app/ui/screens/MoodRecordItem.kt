/*
 * Holds every input for one mood record entry and, when invoked as a composable, passes them all
 * unchanged to moodNoteCard. It adds no state or logic of its own.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.model.MoodRecord

/**
 * 情绪记录列表项.
 */
class MoodRecordItem(
    private val record: MoodRecord,
    private val note: String,
    private val onClick: () -> Unit,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val onEdit: () -> Unit,
    private val onRemove: () -> Unit
) {
    @Composable
    operator fun invoke() {
        moodNoteCard(
            record = record,
            note = note,
            onClick = onClick,
            isSelected = isSelected,
            isEnabled = isEnabled,
            onEdit = onEdit,
            onRemove = onRemove
        )
    }
}
