/*
 * Holds a mood record, an optional title, and edit and delete callbacks, all fixed at
 * construction, and renders them as a note grid card when invoked in composition.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.norrano.zltx.model.MoodRecord

class MoodRecordContent(record: MoodRecord, title: String?, onEdit: (() -> Unit)?, onDelete: () -> Unit) {
    private val record: MoodRecord
    private val title: String?
    private val onEdit: (() -> Unit)?
    private val onDelete: () -> Unit

    init {
        this.record = record
        this.title = title
        this.onEdit = onEdit
        this.onDelete = onDelete
    }

    @Composable
    operator fun invoke() {
        MoodNoteGridCard(record, title, onEdit, onDelete)
    }
}
