package app.gift.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScopeLabelContent(scope: RowScope, text: String, subText: String, tint: Color) {
    // Delegates to StatCard with the text, sub-text and tint unchanged.
    StatCard(text, subText, tint)
}
