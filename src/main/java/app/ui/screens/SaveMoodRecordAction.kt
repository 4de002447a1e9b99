/*
 * Finishes the mood dialog. The current mood and note are saved only when the note has text; the
 * submitting flag and the dialog flag change afterwards either way.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel

class SaveMoodRecordAction(
    private val noteState: MutableState<String>,
    private val moodState: MutableState<String>,
    private val isSubmitting: MutableState<Boolean>,
    private val isDialogOpen: MutableState<Boolean>,
    private val viewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        val emojis = moodEmojis
        // A blank or whitespace-only note saves nothing, yet the dialog still closes below.
        if (noteState.value.isNotBlank()) viewModel.addMoodRecord(
            moodState.value,
            noteState.value
        )
        isSubmitting.value = true
        isDialogOpen.value = false
    }
}
