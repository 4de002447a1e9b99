/*
 * Builds lazy-list content with one row per sentence, each drawn by a TemplateOptionItem bound to
 * the shared selected state.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

internal class SentenceRowBuilder(
    private val sentences: List<String>,
    private val selected: MutableState<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.apply {
            // Rows are addressed by index into sentences, and an empty list gives no rows.
            items(sentences.size) { idx ->
                TemplateOptionItem(
                    options = sentences,
                    selected = selected
                ).invoke(this, idx)

            }
        }
    }
}
