/*
 * Builds a composable glyph for the view mode: "list" shows one symbol, any other value shows the
 * other, in onBackground colour at 18sp.
 */
package com.norrano.eventplanner

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal fun ViewModeIconText(
    viewMode: String
): @Composable () -> Unit = {
    Text(
        text = if (viewMode == "list") "▣" else "▤",
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = 18.sp
    )
}
