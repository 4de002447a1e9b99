package app.gift.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the giver detail screen: delete dialog, quick-record buttons and the record menu. */
object GiftIcons {
    val confirmButtonLabel: @Composable RowScope.() -> Unit = { Text("删除") }
    val cancelButtonLabel: @Composable RowScope.() -> Unit = { Text("取消") }
    val dialogTitle: @Composable () -> Unit = { Text("删除记录") }
    val buttonContent1: @Composable RowScope.() -> Unit = { Text("送礼") }
    val buttonContent2: @Composable RowScope.() -> Unit = { Text("请客") }
    val buttonContent3: @Composable RowScope.() -> Unit = { Text("帮忙") }
    val primaryActionLabel: @Composable () -> Unit = { Text("编辑") }
    val secondaryActionLabel: @Composable () -> Unit = { Text("删除") }
}
