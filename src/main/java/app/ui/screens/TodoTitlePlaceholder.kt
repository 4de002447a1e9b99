package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class TodoTitlePlaceholder(private val title: MutableState<String>) {
        @Composable operator fun invoke(innerTextField: @Composable () -> Unit) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // The hint hides as soon as the title holds any character, even a space.
                if (title.value.isEmpty()) {
                        Text(
                                text = "输入待办事项名称",
                                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                                fontSize = 16.sp
                        )
                }
                // This is called after the hint so the input is drawn above it, and a
                // BasicTextField decoration box must call innerTextField exactly once.
                innerTextField()
        }
}
}
