/*
 * Decorates a text field by stacking a faded placeholder under the real input while the shared
 * text is empty. Both are aligned top-start.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

@Composable
fun TextFieldCommonComponents(innerTextField: @Composable () -> Unit, text: MutableState<String>) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Placeholder shown only while the field is empty
        if (text.value.isEmpty()) {
            // Half alpha on the muted color keeps the placeholder clearly fainter than typed text.
            Text(
                "",
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                fontSize = 16.sp
            )
        }
        // It is drawn after the placeholder, so the input sits on top of it.
        innerTextField()
    }
}
