/*
 * Dialog confirm action: keeps the templates whose ids are in the selected set, in template list
 * order, passes them with the member's id to the view model, then closes the dialog.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import com.norrano.zltx.viewmodel.KidViewModel

private class CreateTasksAction(
    private val member: KidMemberEntity?,
    private val templates: State<List<KidTaskTemplateEntity>>,
    private val selectedIds: MutableState<Set<Long>>,
    private val viewModel: KidViewModel,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val selected = templates.value.filter { it.id in selectedIds.value }
        // With a null member no tasks are created, but the dialog still closes below.
        member?.let { viewModel.createTasksFromTemplates(selected, it.id) }
        showDialog.value = false
    }
}
