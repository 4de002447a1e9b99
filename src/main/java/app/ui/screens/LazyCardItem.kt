/*
 * Adapts a badge list to a lazy-list item callback that ignores the scope, looks the badge up by
 * index and shows it in a full-width card; an out-of-range index throws.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util2.KidBadge

@Composable
internal fun LazyCardItem(
    items: List<KidBadge>
): @Composable (LazyItemScope, Int) -> Unit = { _, index ->
    val item = items[index]
    Card(
        modifier = Modifier.fillMaxWidth(),
        content = { BadgeCard(item.icon, item.name, item.desc, true) }
    )
}
