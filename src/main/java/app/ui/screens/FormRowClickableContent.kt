/*
 * Draws a form row's content: a label that opens an expanded state when tapped, followed by a
 * trailing arrow icon. The label is drawn in the normal text color once a value is chosen, and in
 * the muted variant color while the value is still null.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

private class FormRowClickableContent(
    private val label: String,
    private val valueState: MutableState<String?>,
    private val expandedState: MutableState<Boolean>
) {
    @Composable
    fun RowScope.invoke() {
        // Only the label is clickable, and it takes the remaining row width through weight;
        // tapping sets expandedState to true but never sets it back to false.
        Text(
            label,
            modifier = Modifier
                .weight(1f)
                .clickable { expandedState.value = true },
            color = if (valueState.value != null) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp
        )
        // The arrow is decorative, with no content description, and is not clickable itself.
        Icon(
            Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )

    }
}
