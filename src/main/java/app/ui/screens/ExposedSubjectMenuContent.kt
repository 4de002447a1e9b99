/*
 * Dropdown content listing a fixed set of subject labels. Each label and both states are passed to
 * SelectValueAndDismiss, which serves as that entry's click handler.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class ExposedSubjectMenuContent(
    private val selectedSubject: MutableState<String>,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val subjectPool = listOf("首页/倒数日", "待办", "打卡", "日历", "人情来往", "我的", "其他功能")
        subjectPool.forEach { item ->
            val select = remember(item) { SelectValueAndDismiss(item, selectedSubject, expanded) }
            DropdownMenuItem(text = { Text(item) }, onClick = select)
        }
    }
}
