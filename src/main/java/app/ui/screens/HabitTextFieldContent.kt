/*
 * Draws a full-width, single-line outlined text field whose text is read from and written back to
 * the caller's MutableState, so the caller owns the value.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun HabitTextFieldContent(textState: MutableState<String>) {
    OutlinedTextField(
        value = textState.value,
        onValueChange = remember { StateSetter(textState) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("习惯名称") },
        singleLine = true
    )
}
