/*
 * Fills a dropdown with four fixed sort modes, each a stored key paired with its display label.
 * Every item's click handler is an ApplySortAndLoadBook built from the view model, that mode, the
 * current sort and the shared menu state.
 */
package app.gift.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.GiftViewModel

// ============================================
// 排序菜单内容（DropdownMenu ColumnScope 扩展）
// ============================================
@Composable
fun ColumnScope.SortMenuContent(
    viewModel: GiftViewModel,
    currentSort: String,
    menuExpanded: MutableState<Boolean>
) {
    // The order of this list is the order in which the options appear in the menu.
    listOf(
        "entry_order" to "录入顺序",
        "amount" to "金额大小",
        "name" to "姓名排序",
        "duplicate" to "重名检测"
    ).forEach { (mode, label) ->
        DropdownMenuItem(
            text = { Text(label) },
            onClick = ApplySortAndLoadBook(viewModel, mode, currentSort, menuExpanded)
        )
    }
}
