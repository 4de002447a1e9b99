/*
 * Renders the string at a lazy-list index as a round chip. Clicking hands that item and the shared
 * selected state to a StateSetAction, and the chip is highlighted while the state equals its item.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp

class ChipItem(val items: List<String>, val selectedState: MutableState<String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        // The click action is remembered and keyed on the item, so recomposition reuses it until a
        // different string sits at this index.
        val chipModifier = Modifier
            .size(36.dp)
            .clickable(
                onClick = androidx.compose.runtime.remember(item) { StateSetAction(item, selectedState) }
            )
        Surface(
            modifier = chipModifier,
            shape = RoundedCornerShape(18.dp),
            color = if (selectedState.value == item) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
        ) { Box(contentAlignment = Alignment.Center) { Text(item, fontSize = 18.sp) } }
    }
}
