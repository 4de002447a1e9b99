/*
 * Click handler that saves a trimmed, non-blank subject name for kidId and subjectId, adds it to
 * the shown names and clears the input; blank input changes nothing.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidSubjectConfigEntity
import com.norrano.zltx.viewmodel.KidViewModel

class AddSubjectAction(
    private val viewModel: KidViewModel,
    private val kidId: Long,
    private val subjectId: Long,
    private val nameInput: MutableState<String>,
    private val subjectNames: MutableState<List<String>>
) : () -> Unit {
    override fun invoke() {
        if (nameInput.value.isNotBlank()) {
            val name = nameInput.value.trim()
            viewModel.insertSubjectConfig(
                KidSubjectConfigEntity(0L, kidId, subjectId, name, "")
            )
            // distinct stops a repeated name from showing twice, though insertSubjectConfig still
            // runs for it.
            subjectNames.value = (subjectNames.value + name).distinct()
            nameInput.value = ""
        }
    }
}
