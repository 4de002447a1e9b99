/*
 * Draws one filter chip for options[index], shown as selected when the shared state holds that
 * same string; its click action wraps the state and the option, remembered per option.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
private fun LazyItemScope.FilterChipItem(options: List<String>, selected: MutableState<String>, index: Int) {
    // index must lie within options, otherwise this lookup throws IndexOutOfBoundsException.
    val opt = options[index]
    val isSelected = selected.value == opt
    FilterChip(
        selected = isSelected,
        onClick = remember(opt) { SetStateValueAction(selected, opt) },
        label = { Text(opt) },
    )
}
