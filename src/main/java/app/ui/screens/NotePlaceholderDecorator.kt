/*
 * Decoration box for a note text field that shows a faded hint while the note is empty.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp

class NotePlaceholderDecorator(
    private val noteState: MutableState<String>
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The hint is drawn before the inner field in the same top-start Box, so the field
            // lies on top of it; the hint disappears as soon as the note has any character.
            if (noteState.value.isEmpty()) {
                Text(
                    text = "补充说明...",
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                    fontSize = 16.sp
                )
            }
            innerTextField()
        }
    }
}
