/*
 * Builds a decoration for a text field, matching the shape of BasicTextField's decorationBox. It
 * shows a faded placeholder while the shared text state is empty and always draws the inner field.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class DescriptionFieldDecorator(
    private val textState: androidx.compose.runtime.MutableState<String>
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Box(contentAlignment = androidx.compose.ui.Alignment.TopStart) {
            // textState is read on each recomposition, so the placeholder disappears once text is
            // entered and comes back when the text is cleared.
            if (textState.value.isEmpty()) {
                Text(
                    text = "补充说明...",
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                    fontSize = 16.sp
                )
            }
            // It is drawn after the placeholder, so inside the top-start Box the editable field
            // sits on top of the hint.
            innerTextField()
        }
    }
}
