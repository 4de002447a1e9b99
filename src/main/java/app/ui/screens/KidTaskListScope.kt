/*
 * Builds the lazy list content for one kid's task templates: one row per template, followed by a
 * single footer. The template list, kid, selection state, view model and note text are passed
 * unchanged to the per-row builder.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import com.norrano.zltx.viewmodel.KidViewModel

internal class KidTaskListScope(
    private val tasks: List<KidTaskTemplateEntity>,
    private val kid: KidMemberEntity,
    private val selectedTask: MutableState<KidTaskTemplateEntity?>,
    private val viewModel: KidViewModel,
    private val noteText: MutableState<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // When ID_SELECTOR is null, the key stays null and Compose keys the rows by position
        // instead.
        p1.items(
            count = tasks.size,
            key = KidTaskTemplateIdSelector.ID_SELECTOR?.let { IndexedItemMapper13(selector = it, list = tasks) },
            contentType = IndexedMapper2(provider = NullResultAction.INSTANCE, list = tasks),
            itemContent = LazyTaskTemplateItem(tasks, kid, selectedTask, viewModel, noteText)
        )
        // The footer is added after all task rows, so it always ends the list, even when tasks is
        // empty.
        p1.item(
            key = null,
            contentType = null,
            content = SharedComposables.listFooter
        )
    }
}
