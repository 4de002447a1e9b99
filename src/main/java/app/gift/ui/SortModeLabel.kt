/*
 * Shows a short label for the view model's current sort mode inside a row.
 */
package app.gift.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.GiftViewModel

@Composable
fun RowScope.SortModeLabel(viewModel: GiftViewModel) {
    Text(
        when (viewModel.sortMode) {
            "amount" -> "金额大小"
            "name" -> "姓氏排序"
            "duplicate" -> "重名检测"
            else -> "录入顺序"
        },
        fontSize = 11.sp
    )
}
