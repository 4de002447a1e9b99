/*
 * Renders one task template card for a lazy list index and wires the card's select, detail and
 * optional add callbacks to the shared states and KidViewModel.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import com.norrano.zltx.viewmodel.KidViewModel

internal class LazyTaskTemplateItem(
    private val templates: List<KidTaskTemplateEntity>,
    private val member: KidMemberEntity?,
    private val expandedState: MutableState<KidTaskTemplateEntity?>,
    private val viewModel: KidViewModel,
    private val selectedState: MutableState<KidTaskTemplateEntity?>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Index must lie within templates, or the lookup throws.
        val template:KidTaskTemplateEntity = templates[index]
        // remember keyed on template keeps one SelectTemplateAction across recompositions until
        // the template at this index changes.
        val function:SelectTemplateAction = remember(template) { SelectTemplateAction(expandedState,template)
        }
        TemplateCard(
            template = template,
            onSelect =function,
            onDetail = TemplateDetailAction(viewModel,template),
            onAdd = member?.let {
                AddTaskTemplateAction(viewModel, template, it, selectedState)},
        )
        return
    }

}
