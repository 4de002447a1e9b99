/*
 * Draws a row of three clickable chips that together act as a selector over two shared states: an
 * int index and a boolean flag. On each recomposition, every chip's color is worked out from those
 * states. Clicking a chip writes back to the same states, which triggers recomposition and
 * recolors the row. The chips sit in a nested Row inside the caller's RowScope, 6 dp apart and
 * aligned to the top.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.components.ThemeHelper

class FormRowContent2(
    private val indexState: MutableIntState,
    private val checkedState: MutableState<Boolean>
) {
    /**
     * The first chip gets the primary color only while the index is 0 and the flag is false; the
     * second gets it whenever the index is non-zero; the third whenever the flag is true. The
     * second and third can both use it at once.
     */
    @Composable
    operator fun RowScope.invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The click lambda is remembered without keys, so it is built once and reused across
            // recompositions; it holds the state objects rather than their values.
            Surface(
                modifier = Modifier.clickable(onClick = remember { DismissAndResetAction(indexState, checkedState) }),
                shape = RoundedCornerShape(8.dp),
                color = if (checkedState.value || indexState.intValue != 0) {
                    ThemeHelper.surfaceVariantColor(MaterialTheme)
                } else {
                    MaterialTheme.colorScheme.primary
                }
            ) { FixedDateLabel(indexState, checkedState).invoke() }

            // The flag is cleared before index 1 is set, so after this click only the second chip
            // is primary.
            Surface(
                modifier = Modifier.clickable(onClick = remember { { checkedState.value = false; indexState.intValue = 1 } }),
                shape = RoundedCornerShape(8.dp),
                color = if (indexState.intValue != 0) {
                    MaterialTheme.colorScheme.primary
                } else {
                    ThemeHelper.surfaceVariantColor(MaterialTheme)
                }
            ) { ItemIndexLabel(indexState).invoke() }

            Surface(
                modifier = Modifier.clickable(onClick = remember { EnableAndResetAction(indexState, checkedState) }),
                shape = RoundedCornerShape(8.dp),
                color = if (checkedState.value) {
                    MaterialTheme.colorScheme.primary
                } else {
                    ThemeHelper.surfaceVariantColor(MaterialTheme)
                }
            ) { TodoEditLabelText(checkedState) }
        }
    }
}
