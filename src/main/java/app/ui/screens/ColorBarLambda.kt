/*
 * Provides one shared lazy-list item lambda that renders YearProgressCard with a fixed hex color
 * string.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ui.components.YearProgressCard

internal object ColorBarLambda {
    val instance: @Composable (LazyItemScope.() -> Unit) = {
        YearProgressCard(color = "#4A7FE8")
    }
}
