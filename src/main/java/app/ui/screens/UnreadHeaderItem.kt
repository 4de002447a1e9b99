/*
 * Lazy-list header item that shows a section title with a fixed color and a count equal to the
 * size of the given record list.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norrano.zltx.data.local.KidRecordEntity

class UnreadHeaderItem(
    private val records: List<KidRecordEntity>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SectionHeader("未读留言", records.size, Color(0xFF534AB7))
    }
}
