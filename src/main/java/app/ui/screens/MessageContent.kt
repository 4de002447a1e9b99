/*
 * Draws a message as the empty-state placeholder: a full-width box with 24 dp vertical padding and
 * the text centred in a muted 13 sp style.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Returns the placeholder wrapped in a lambda, so it can be passed where a composable content slot
 * is expected.
 */
fun MessageContent(
    text: String
): @Composable () -> Unit = {
    emptyPlaceholder(text)
}

/** The grey, centred line a card or list shows when it has nothing to show. */
@Composable
fun emptyPlaceholder(text: String) {
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
    }
}
