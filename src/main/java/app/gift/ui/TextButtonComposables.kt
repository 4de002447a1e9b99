package app.gift.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the gift home screen: book menu icon, record button and the delete-book dialog. */
object TextButtonComposables {
    val moreIcon: @Composable () -> Unit = menuIconContent
    val fabText: @Composable RowScope.() -> Unit = { Text("记一笔") }
    val dialogTitle: @Composable () -> Unit = { Text("删除礼簿") }
    val deleteLabel: @Composable RowScope.() -> Unit = { Text("删除") }
}
