/*
 * Shows one filter chip labeled "全部" that reflects a shared nullable selection, and whose click
 * action is ClearTextAction built around that same state.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun LazyItemScope.FilterChipItem(selectedState: MutableState<String?>) {
    // The chip shows as selected only while no value is chosen, that is, while the state holds
    // null.
    val selected = selectedState.value == null
    FilterChip(
        selected = selected,
        onClick = remember { ClearTextAction(selectedState) },
        label = { Text("全部") }
    )
}
