package app.ui.screens

import androidx.compose.runtime.Composable

@Composable
fun ScreenTextComposable(
    title: String,
    subtitle: String,
    changed: Int
) {
    // Title and subtitle go to InfoBadge in that order.
    InfoBadge(title, subtitle)
}
