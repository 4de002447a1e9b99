package app.gift.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Menu entry labels of a record card. */
object GiftBookCardStrings {
    val editItemText: @Composable () -> Unit = { Text("编辑") }
    val deleteItemText: @Composable () -> Unit = { Text("删除") }
}
