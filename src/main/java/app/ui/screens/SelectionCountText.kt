/*
 * Shows the number of selected ids at 14sp inside a row, or an empty string when nothing is
 * selected. It recomposes whenever the shared set changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.SelectionCountText(selectedIds: MutableState<Set<Long>>) {
    Text(
        text = if (selectedIds.value.isNotEmpty()) {
            "" + selectedIds.value.size + ""
        } else {
            ""
        },
        fontSize = 14.sp,
    )
}
