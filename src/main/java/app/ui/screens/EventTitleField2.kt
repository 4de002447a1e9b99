/*
 * Decoration box for a title text field that draws a faded placeholder beneath the editable text
 * while the title is empty.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp

/**封装标题输入框，标题为空时显示提示文本*/
@Composable
private fun EventTitleField2(
        titleState: MutableState<String>,
        innerTextField: @Composable () -> Unit
) {
    Box(contentAlignment = Alignment.TopStart) {
        // Reading titleState.value here makes the hint recompose away on the first typed character
        // and return once the field is cleared.
        if (titleState.value.isEmpty()) {
            Text(
                    text = "输入事件标题",
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                    fontSize = 16.sp
            )
        }
        // Drawn after the placeholder, so the editable text and cursor sit on top of it in the
        // same top-start corner.
        innerTextField()
    }
}
