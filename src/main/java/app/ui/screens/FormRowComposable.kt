/*
 * Holds a string state and, when invoked inside a RowScope, draws a full-width LazyRow that
 * scrolls horizontally. Its items are spaced 8 dp apart and centred vertically, and
 * PresetBackgroundRow2, bound to that state, supplies them.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FormRowComposable(
    private val state: MutableState<String>
) {
    @Composable
    operator fun RowScope.invoke() {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
            content = remember { PresetBackgroundRow2(state) }
        )
    }
}
