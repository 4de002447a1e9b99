/*
 * Lazy-list item content showing a section header titled 平台奖励 with the record count. An empty list
 * still shows the header, with a count of zero.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norrano.zltx.data.local.KidRecordEntity

class RecordListContent(
    private val records: List<KidRecordEntity>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SectionHeader("平台奖励", records.size, Color(0xFFEF9F27))
    }
}
