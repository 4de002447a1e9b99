/*
 * Shows a text button labelled 取消 whose click handler is SetFalseStateAction, built over the
 * shared isExpanded state.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class FeatureSwitchTextButton(val isExpanded: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // remember has no keys, so the handler built on first composition keeps the isExpanded it
        // captured then.
        val onClick = remember { SetFalseStateAction(state = this.isExpanded) }
        TextButton(
            onClick = onClick,
            content = { Text("取消") }
        )
    }
}
