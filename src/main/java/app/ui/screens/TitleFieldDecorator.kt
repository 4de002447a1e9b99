/*
 * Decoration for a title text field that layers a placeholder under the editable field while the
 * title in titleState is empty.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp

@Composable
fun TitleFieldDecorator(
    titleState: MutableState<String>,
    innerTextField: @Composable () -> Unit
) {
    Box(contentAlignment = Alignment.TopStart) {
        // 占位文字：仅当标题为空时显示
        if (titleState.value.isEmpty()) {
            Text(
                text = "输入事件标题",
                fontSize = 16.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
            )
        }
        // The field is drawn after the placeholder, so in the Box it sits on top at the same
        // top-start position.
        innerTextField()
    }
}
