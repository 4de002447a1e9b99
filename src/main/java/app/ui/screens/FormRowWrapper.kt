/*
 * Adapts a title and a RowScope content lambda into a no-argument composable that forwards both to
 * FormRow.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * 表单行包装组件
 */
class FormRowWrapper(
    private val title: String,
    private val content: @Composable RowScope.() -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        FormRow(label = title, content = content)
    }
}
