/*
 * Renders the timeline item at a lazy list index by wrapping TimelineItemRow in a Column.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class TaskTemplateListItem(private val items: List<TimelineItem>) {
   @Composable
    operator fun LazyItemScope.invoke(index: Int) {
       // Index must lie within items, or the lookup throws.
       val item:TimelineItem = items[index]
            Column { TimelineItemRow(
                item = item
            ) }
       return
    }

}
