package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Content of the filter chip row: a leading chip followed by one chip per entry. */
internal class TagStripContent(
    private val query: MutableState<String>,
    private val items: State<List<String>>,
) : LazyListScope.() -> Unit {
    /**
     * The leading chip always comes first, so an option's list position is its index plus one.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = FilterChipItem(query))
        val options = items.value
        // A null key makes items keyed by position.
        scope.items(options.size, null, IndexedContentType(NullResultLambda4, options), FilterChipItem2(options, query))
    }
}
