/*
 * Renders a text button that sets the shared expanded flag to false when clicked.
 */
package app.ui.screens

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ApprovalButtonContent(
    private val isExpanded: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // remember keeps one click lambda across recompositions, because the captured state object
        // stays the same.
        val onClick = remember { { isExpanded.value = false } }
        TextButton(onClick = onClick, content = { Text("关闭") })
    }
}
