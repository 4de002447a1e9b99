/*
 * Draws one small padded label whose color shows whether it is the entry selected in a shared
 * index state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SelectableLabelText(
    index: Int,
    label: String,
    selectedIndexState: MutableIntState,
) {
    // Reading intValue here subscribes the label to the index state, so each label recomposes when
    // the selection moves. Only the label whose index equals the stored value gets onPrimary, and
    // all others get onSurfaceVariant.
    val textColor = if (selectedIndexState.intValue == index) {
        MaterialTheme.colorScheme.onPrimary
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }

    Text(
        text = label,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
        color = textColor,
        fontSize = 12.sp,
    )
}
