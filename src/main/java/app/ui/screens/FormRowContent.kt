/*
 * Shows a full-width lazy row with 8dp gaps, centered vertically, whose items PresetBackgroundRow
 * adds for the shared title state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.FormRowContent(title: MutableState<String>) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The builder from PresetBackgroundRow(title) is run against this LazyRow's scope to add
        // items.
        PresetBackgroundRow(title)(this)
    }
}
