/*
 * Adds a subject-config entry from the user's typed name. It inserts an entity through the view
 * model, appends a matching entity to the on-screen list, then clears the input.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidSubjectConfigEntity
import com.norrano.zltx.viewmodel.KidViewModel

class AddSubjectConfigAction(
    private val viewModel: KidViewModel,
    private val kidId: Long,
    private val familyId: Long,
    private val category: String,
    private val nameInput: MutableState<String>,
    private val configs: MutableState<List<KidSubjectConfigEntity>>
) : () -> Unit {

    override fun invoke() {
        // Blank or whitespace-only input does nothing, so no empty entry is created.
        if (nameInput.value.isNotBlank()) {
            // Trimming means input "  typo " is stored as "typo".
            val name = nameInput.value.trim()
            val entity = KidSubjectConfigEntity(
                memberId = kidId,
                familyId = familyId,
                subject = category,
                errorType = name
            )
            viewModel.insertSubjectConfig(entity)
            // The shown list gets the entry right away, without reloading anything from the view
            // model.
            configs.value = configs.value + KidSubjectConfigEntity(
                memberId = kidId,
                familyId = familyId,
                subject = category,
                errorType = name
            )
            nameInput.value = ""
        }
    }
}
