/*
 * Deletes a subject's config through the view model, then removes that subject from the local list
 * state so the UI updates.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.KidViewModel

class DeleteSubjectAction(
    private val viewModel: KidViewModel,
    private val kidId: Long,
    private val subject: String,
    private val subjectsState: MutableState<List<String>>
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteSubjectConfig(kidId, subject)
        // Every entry equal to the subject is dropped, including duplicates.
        subjectsState.value = subjectsState.value.filter { it != subject }
    }
}
