/*
 * Passes the title and row content straight through to FormRow, adding nothing else.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * 调用 FormRow 的标题 + 内容包装 composable。
 */
@Composable
private fun TitledContentWrapper(title: String, content: @Composable RowScope.() -> Unit) {
    FormRow(title, content = content)
}
