/*
 * Click handler that adds tasks from one template for one member, then posts a confirmation
 * message naming the template into shared UI state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import com.norrano.zltx.viewmodel.KidViewModel

class AddTaskTemplateAction(val viewModel: KidViewModel, val template: KidTaskTemplateEntity, val member: KidMemberEntity, val message: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        viewModel.createTasksFromTemplates(listOf(template), member.id)
        message.value = "已添加「${template.name}」"
    }
}
