/*
 * Lazy-list item renderer that takes the record at the given index, resolves its member's name
 * from the members state, and shows both in a MessageCard.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

class KidRecordItemContent(val records: List<KidRecordEntity>, val viewModel: KidViewModel, val members: State<List<KidMemberEntity>>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within records, or this lookup throws.
        val entity = records[index]
        // The first member whose id matches memberId supplies the name; when none matches, the
        // fixed fallback label is shown.
        val child = members.value.firstOrNull { it.id == entity.memberId }?.name ?: "未知"
        MessageCard(entity, child, viewModel)
    }
}
