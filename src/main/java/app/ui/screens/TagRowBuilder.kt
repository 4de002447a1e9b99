/*
 * Fills a lazy list with one TagItemContent per string, and every item is given the same
 * selected-value state.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

private class TagRowBuilder(
    private val items: List<String>,
    private val selectedState: MutableState<String>
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(invoke: androidx.compose.foundation.lazy.LazyListScope) {
        invoke.items(items.size) { index ->
            TagItemContent(items[index], selectedState)
        }
    }
}
