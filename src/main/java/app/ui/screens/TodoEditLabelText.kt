/*
 * Draws a 13sp label with 10dp horizontal and 6dp vertical padding. Its color follows the shared
 * flag: onPrimary when true and onSurfaceVariant when false.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TodoEditLabelText(flagState: MutableState<Boolean>) {
    Text(
        text = "",
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
        color = if (flagState.value) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 13.sp,
    )
}
