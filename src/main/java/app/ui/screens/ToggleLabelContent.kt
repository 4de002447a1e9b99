/*
 * Label for an expand toggle. It reads "收起" (collapse) while expanded and "+ 添加清单事项" (add
 * checklist item) otherwise, drawn at 13sp in the primary color.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

private fun toggleLabelContent(expanded: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
    Text(
        if (expanded.value) "收起" else "+ 添加清单事项",
        fontSize = 13.sp,
        color = MaterialTheme.colorScheme.primary
    )
}
