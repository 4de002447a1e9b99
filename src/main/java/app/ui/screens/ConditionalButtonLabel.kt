/*
 * Renders a Text whose content is chosen by a shared Boolean state, so changing that state
 * elsewhere recomposes the label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ConditionalButtonLabel(
    private val labelVisible: androidx.compose.runtime.MutableState<Boolean>
) {
    @Composable
    operator fun invoke(receiver: RowScope) {
        Text(
            if (labelVisible.value) "" else ""
        )
    }
}
